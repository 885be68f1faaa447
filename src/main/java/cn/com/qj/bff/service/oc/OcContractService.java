/*
 * Passes order (contract) requests to remote oc routes: two kinds of paged query, a lookup by
 * code, an update of the payment trade number, and a batch save and list of settlements. Each
 * method builds a PostParamMap for its route and sends it through the inherited htmlIBaseService.
 * The reply form depends on the method: a page, a single cast object, an HtmlJsonReBean or a plain
 * List.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单（合同）内部服务类
 * 
 */
@Repository
public class OcContractService extends SupperFacade {

	/**查询订单分页*/
	public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String,Object> map) {
		
        // This route is queryContractPageReDomain; the next method uses queryContractPage. Both
        // build OcContractReDomain pages from the same kind of map.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**查询订单分页*/
	public SupQueryResult<OcContractReDomain> queryContractPage(Map<String,Object> map) {

        // Only the route name differs from the method above.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**更新订单的支付流水号（map：contractBillcode、ptradeSeqno、tenantCode）*/
	public HtmlJsonReBean updateContractPtradeSeqno(Map<String,String> map) {

        // The three keys are read from the map one by one, and any missing key is sent as null. A
        // null map throws NullPointerException at the first get.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contract.updateContractPtradeSeqno");
        pmap.putParam("contractBillcode", map.get("contractBillcode"));
        pmap.putParam("ptradeSeqno", map.get("ptradeSeqno"));
        pmap.putParam("tenantCode", map.get("tenantCode"));
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据订单号获取订单*/
	public OcContractReDomain getContractOneByCode(Map<String,Object> map) {

        // Even though the method is named for a code lookup, the whole map is sent, so the code
        // must be inside the map.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contract.getContractOneByCode");
        pmap.putParamToJson("map", map);
        return (OcContractReDomain)htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
	}

	/**批量保存订单结算*/
	public HtmlJsonReBean saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractSettl.saveContractSettlBatch");
        // The list goes as one parameter, so all the settlements are saved in one remote call.
        pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据订单号查询订单结算*/
	public List<OcContractSettlDomain> queryContractSettlByContractCode(String tenantCode, String contractBillcode) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractSettl.queryContractSettlByContractCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        // getForList returns the settlements as a List of OcContractSettlDomain instead of a page.
        return htmlIBaseService.getForList(pmap, OcContractSettlDomain.class);
	}
}
