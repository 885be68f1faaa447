/*
 * Sends a paged query for distribution goods purchase rights to one remote route and returns the
 * reply as a SupQueryResult of DisDgoodsBuyReDomain. The query map goes whole as the parameter
 * named map.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dis.DisDgoodsBuyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 分销商品购买权限内部服务类
 * 
 */
@Repository
public class DisDgoodsBuyService extends SupperFacade {

	/**查询分销商品购买权限分页*/
	public SupQueryResult<DisDgoodsBuyReDomain> queryDgoodsBuyPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("dis.dgoodsBuy.queryDgoodsBuyPage");
        pmap.putParamToJson("map", map);
        // The class argument decides the element type of the page.
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsBuyReDomain.class);
	}
}
