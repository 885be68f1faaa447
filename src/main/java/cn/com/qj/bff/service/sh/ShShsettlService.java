/*
 * Sends the filter map as JSON under "map" to the platform's paged settlement scheme query and
 * maps each row to ShShsettlReDomain.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算方案内部服务类
 * 
 */
@Repository
public class ShShsettlService extends SupperFacade {

	/**查询结算方案分页*/
	public SupQueryResult<ShShsettlReDomain> queryShsettlPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sh.shsettl.queryShsettlPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlReDomain.class);
	}
}
