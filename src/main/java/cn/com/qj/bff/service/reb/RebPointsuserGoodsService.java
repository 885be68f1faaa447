/*
 * Manages goods attached to user rebate settings through a remote batch insert, a paged query and
 * a delete by id. It has the same layout as RebPointsGoodsService, except that deletion here is by
 * row id rather than by rebate code.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsuserGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsuserGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户返利商品内部服务类
 * 
 */
@Repository
public class RebPointsuserGoodsService extends SupperFacade {

	/**批量新增用户返利商品*/
	public HtmlJsonReBean savePointsuserGoodsBatch(List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuserGoods.savePointsuserGoodsBatch");
        // The whole list goes in one request. This class offers no batch delete to pair with it;
        // removal goes through deletePointsuserGoods one id per call.
        pmap.putParamToJson("rebPointsuserGoodsDomainList", rebPointsuserGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询用户返利商品分页*/
	public SupQueryResult<RebPointsuserGoodsReDomain> queryPointsuserGoodsPage(Map<String,Object> map) {
		
        // The filter map is sent as one parameter, and paging details come back inside the
        // SupQueryResult.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuserGoods.queryPointsuserGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsuserGoodsReDomain.class);
	}

	/**删除用户返利商品*/
	public HtmlJsonReBean deletePointsuserGoods(Integer pointsuserGoodsId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuserGoods.deletePointsuserGoods");
        pmap.putParam("pointsuserGoodsId", pointsuserGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
