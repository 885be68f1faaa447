/*
 * Contract sub-order calls to the platform through htmlIBaseService: a lookup by tenant and
 * sub-order code, an update of the payment serial number, and a batch save of detail lines. The
 * first two pass plain parameters. The batch list is sent as JSON.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 合同子订单内部服务类
 * 
 */
@Repository
public class OcContractSubService extends SupperFacade {

	/**根据子订单号获取子订单*/
	public OcContractSubReDomain getContractSubByCode(String tenantCode, String contractSubCode) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractSub.getContractSubByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractSubCode", contractSubCode);
        // senReObject returns a general type, so the result is cast to OcContractSubReDomain.
        return (OcContractSubReDomain)htmlIBaseService.senReObject(pmap, OcContractSubReDomain.class);
	}

	/**更新子订单的支付流水号*/
	public HtmlJsonReBean updateContracSubPate(String tenantCode, String contractSubCode, String ptradeSeqno) {

        // Links the sub-order to a payment through ptradeSeqno, keyed by tenant and sub-order
        // code.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractSub.updateContracSubPate");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractSubCode", contractSubCode);
        pmap.putParam("ptradeSeqno", ptradeSeqno);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**批量保存子订单明细*/
	public HtmlJsonReBean saveContractSublistBatch(List<OcContractSublistDomain> ocContractSublistDomainList) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractSublist.saveContractSublistBatch");
        pmap.putParamToJson("ocContractSublistDomainList", ocContractSublistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
