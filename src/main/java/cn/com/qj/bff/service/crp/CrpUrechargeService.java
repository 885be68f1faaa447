/*
 * Passes recharge-balance requests to two remote routes: a paged query that returns
 * CrpUrechargeReDomain and an update that returns an HtmlJsonReBean. Both build a PostParamMap and
 * send it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 充值余额内部服务类
 * 
 */
@Repository
public class CrpUrechargeService extends SupperFacade {

	/**查询充值余额分页*/
	public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String,Object> map) {
		
        // The query map goes whole as a parameter named map.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("crp.urecharge.queryCrpUrechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargeReDomain.class);
	}

	/**更新充值余额*/
	public HtmlJsonReBean updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) {
		
        // The domain goes under the key crpUrechargeDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("crp.urecharge.updateCrpUrecharge");
        pmap.putParamToJson("crpUrechargeDomain", crpUrechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
