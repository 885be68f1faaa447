/*
 * Passes quotation (enquiry) requests to remote eq.auctionEnroll routes for single and batch save,
 * update, state change by ID or by code, get by code and paged query. Each method builds a
 * PostParamMap for its route, adds its arguments, and sends it through the inherited
 * htmlIBaseService. Both state updates attach the optional map only when it is not null. Records
 * are addressed either by numeric ID or by the pair of tenant code and quotation code.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollDomain;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 报价单（询价单）内部服务类
 * 
 */
@Repository
public class EqAuctionEnrollServiceRepository extends SupperFacade {

	/**新增报价单（连同商品）*/
	public HtmlJsonReBean saveAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionEnroll.saveAuctionEnroll");
        // The quotation and its goods travel in one domain object under the key
        // eqAuctionEnrollDomain.
        pmap.putParamToJson("eqAuctionEnrollDomain", eqAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**批量新增报价单（连同商品）*/
	public HtmlJsonReBean saveAuctionEnrollBatch(List<EqAuctionEnrollDomain> eqAuctionEnrollDomainList) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionEnroll.saveAuctionEnrollBatch");
        // The whole list goes as one parameter, so the batch is one remote call, not one call per
        // element.
        pmap.putParamToJson("eqAuctionEnrollDomainList", eqAuctionEnrollDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新报价单*/
	public HtmlJsonReBean updateAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionEnroll.updateAuctionEnroll");
        // The key is the same as on save; only the route differs.
        pmap.putParamToJson("eqAuctionEnrollDomain", eqAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**按ID更新报价单状态*/
	public HtmlJsonReBean updateAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState,
			Map<String,Object> map) {
		
        // The ID and both states go through putParam; the old state lets the remote side check the
        // current state before changing it.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionEnroll.updateAuctionEnrollState");
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // A null map is left out, so the request then has no map parameter at all.
        if (null != map) {
        	pmap.putParamToJson("map", map);
        }
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**按代码更新报价单状态*/
	public HtmlJsonReBean updateAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState,
			Integer oldDataState, Map<String,Object> map) {
		
        // This is the same as the ID-based update, but the record is found by tenantCode and
        // auctionEnrollCode, since a code on its own may not be unique across tenants.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionEnroll.updateAuctionEnrollStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionEnrollCode", auctionEnrollCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Again the map is added only when present.
        if (null != map) {
        	pmap.putParamToJson("map", map);
        }
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**按代码获取报价单（连同商品）*/
	public EqAuctionEnrollReDomain getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionEnroll.getAuctionEnrollByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionEnrollCode", auctionEnrollCode);
        // The reply is built as EqAuctionEnrollReDomain and cast; the method comment says it
        // includes the goods.
        return (EqAuctionEnrollReDomain)htmlIBaseService.senReObject(pmap, EqAuctionEnrollReDomain.class);
	}

	/**查询报价单分页*/
	public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionEnroll.queryAuctionEnrollPage");
        // The query map goes whole as a parameter named map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionEnrollReDomain.class);
	}
}
