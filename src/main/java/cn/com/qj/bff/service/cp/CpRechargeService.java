/*
 * Passes recharge records to remote recharge routes for save, get, update, delete, paged query and
 * state change. Each method builds a PostParamMap for its route, adds its arguments, and returns
 * whatever htmlIBaseService makes of the reply. Domain objects and maps are added with
 * putParamToJson; single IDs and states are added with putParam.
 */
package cn.com.qj.bff.service.cp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeDomain;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 充值内部服务类
 * 
 */
@Repository
public class CpRechargeService extends SupperFacade {

	/**保存充值*/
	public HtmlJsonReBean saveRecharge(CpRechargeDomain cpRechargeDomain) {

        // The domain goes under the key cpRechargeDomain, which updateRecharge also uses.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cp.recharge.saveRecharge");
        pmap.putParamToJson("cpRechargeDomain", cpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取充值信息*/
	public CpRechargeReDomain getRecharge(Integer rechargeId) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cp.recharge.getRecharge");
        pmap.putParam("rechargeId", rechargeId);
        // The reply is built as CpRechargeReDomain and cast, since senReObject is given only the
        // class.
        return (CpRechargeReDomain)htmlIBaseService.senReObject(pmap, CpRechargeReDomain.class);
	}

	/**更新充值*/
	public HtmlJsonReBean updateRecharge(CpRechargeDomain cpRechargeDomain) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cp.recharge.updateRecharge");
        pmap.putParamToJson("cpRechargeDomain", cpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据ID删除充值*/
	public HtmlJsonReBean deleteRecharge(Integer rechargeId) {

        // Only the ID is sent; the result comes back as an HtmlJsonReBean.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cp.recharge.deleteRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询充值分页*/
	public SupQueryResult<CpRechargeReDomain> queryRechargePage(Map<String,Object> map) {

        // The reply is a SupQueryResult page of CpRechargeReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cp.recharge.queryRechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CpRechargeReDomain.class);
	}

	/**更新充值状态（map：审核人、备注与环境信息，可为空）*/
	public HtmlJsonReBean updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String,Object> map) {

        // The new and old dataState travel together, so the remote route can tie the change to the
        // expected current state. The map is attached whether or not it is null.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cp.recharge.updateRechargeState");
        pmap.putParam("rechargeId", rechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
