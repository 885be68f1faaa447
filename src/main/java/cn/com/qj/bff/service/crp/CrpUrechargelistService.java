/*
 * Sends one new recharge-balance ledger entry to a remote save route, as the parameter
 * crpUrechargelistDomain, and returns the HtmlJsonReBean that htmlIBaseService produces.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;

import org.springframework.stereotype.Repository;

/**
 * 充值余额流水内部服务类
 * 
 */
@Repository
public class CrpUrechargelistService extends SupperFacade {

	/**新增充值余额流水*/
	public HtmlJsonReBean saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("crp.urechargelist.saveCrpUrechargelist");
        pmap.putParamToJson("crpUrechargelistDomain", crpUrechargelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
