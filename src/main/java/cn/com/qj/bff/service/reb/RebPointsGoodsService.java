/*
 * Manages rebate goods through three remote operations: a batch insert of a list, a paged query by
 * filter map, and a delete keyed by tenant and rebate code rather than by row id. Each returns the
 * inherited htmlIBaseService's reply.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返利商品内部服务类
 * 
 */
@Repository
public class RebPointsGoodsService extends SupperFacade {

	/**批量新增返利商品*/
	public HtmlJsonReBean savePointsGoodsBatch(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsGoods.savePointsGoodsBatch");
        // The whole list goes out as one request parameter, so even an empty list still produces a
        // remote call.
        pmap.putParamToJson("rebPointsGoodsDomainList", rebPointsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询返利商品分页*/
	public SupQueryResult<RebPointsGoodsReDomain> queryPointsGoodsPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsGoods.queryPointsGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsGoodsReDomain.class);
	}

	/**按返利代码删除返利商品*/
	public HtmlJsonReBean deletePointsGoodsByPointsCode(String tenantCode, String pointsCode) {
		
        // Deletion is keyed by the tenant and rebate code pair, unlike the id-based deletes in the
        // other rebate services; both codes are sent as separate plain parameters.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsGoods.deletePointsGoodsByPointsCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("pointsCode", pointsCode);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
