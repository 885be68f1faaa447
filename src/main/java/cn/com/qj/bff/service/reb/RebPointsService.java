/*
 * Remote gateway for the rebate program (points), its rules (pointsRule) and its settings
 * (pointsConf), plus cache refreshes and a push of cleared charges. Every method builds a
 * PostParamMap named for one operation, adds ids and states with putParam and domain objects or
 * filter maps with putParamToJson, and returns whatever the inherited htmlIBaseService gives back.
 * The three state-changing methods share one shape: id, new value, expected old value and an extra
 * map. No state is held between calls, so the order of calls is up to callers.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsConfDomain;
import cn.com.qj.bff.domain.reb.RebPointsConfReDomain;
import cn.com.qj.bff.domain.reb.RebPointsDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返利开启  使用比例内部服务类
 * 
 */
@Repository
public class RebPointsService extends SupperFacade {

	/**查询返利开启分页*/
	public SupQueryResult<RebPointsReDomain> queryPointsPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.queryPointsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsReDomain.class);
	}

	/**新增返利开启*/
	public HtmlJsonReBean savePoints(RebPointsDomain rebPointsDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.savePoints");
        pmap.putParamToJson("rebPointsDomain", rebPointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**刷新渠道返利规则缓存*/
	public HtmlJsonReBean queryPointsCache() {
		
        // The request carries nothing beyond the operation name, and despite the query prefix the
        // method returns only a status bean, not cache contents.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.queryPointsCache");
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**刷新用户返利设置缓存*/
	public HtmlJsonReBean queryPointsuserCache() {
		
        // Same parameterless shape as queryPointsCache, aimed at the per-user settings cache.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.queryPointsuserCache");
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据代码获取返利开启*/
	public RebPointsReDomain getPointsByCode(String tenantCode, String pointsCode) {
		
        // Looks up by tenant and rebate code; getPoints below does the same by numeric id, and
        // both return RebPointsReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.getPointsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("pointsCode", pointsCode);
        return (RebPointsReDomain)htmlIBaseService.senReObject(pmap, RebPointsReDomain.class);
	}

	/**获取返利开启*/
	public RebPointsReDomain getPoints(Integer pointsId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.getPoints");
        pmap.putParam("pointsId", pointsId);
        return (RebPointsReDomain)htmlIBaseService.senReObject(pmap, RebPointsReDomain.class);
	}

	/**更新返利开启*/
	public HtmlJsonReBean updatePoints(RebPointsDomain rebPointsDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.updatePoints");
        pmap.putParamToJson("rebPointsDomain", rebPointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**删除返利开启*/
	public HtmlJsonReBean deletePoints(Integer pointsId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.deletePoints");
        pmap.putParam("pointsId", pointsId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新返利开启状态*/
	public HtmlJsonReBean updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // The expected old state is sent next to the new one, e.g. a record last seen in state 0
        // and moved to state 1 sends dataState 1 and oldDataState 0; the extra map goes as one
        // separate parameter.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.updatePointsState");
        pmap.putParam("pointsId", pointsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新返利开启使用状态*/
	public HtmlJsonReBean updatePointsUstartState(Integer pointsId, Integer pointsUstart, Integer oldPointsUstart, Map<String,Object> map) {
		
        // Same pattern as updatePointsState, but for the usage flag pointsUstart instead of
        // dataState.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.updatePointsUstartState");
        pmap.putParam("pointsId", pointsId);
        pmap.putParam("pointsUstart", pointsUstart);
        pmap.putParam("oldPointsUstart", oldPointsUstart);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询返利规则分页*/
	public SupQueryResult<RebPointsRuleReDomain> queryPointsRulePage(Map<String,Object> map) {
		
        // Rule and setting operations are named under reb.pointsRule and reb.pointsConf rather
        // than reb.points, even though they are reached through this class.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsRule.queryPointsRulePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsRuleReDomain.class);
	}

	/**更新返利规则*/
	public HtmlJsonReBean updatePointsRule(RebPointsRuleDomain rebPointsRuleDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsRule.updatePointsRule");
        pmap.putParamToJson("rebPointsRuleDomain", rebPointsRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询返利设置分页*/
	public SupQueryResult<RebPointsConfReDomain> queryPointsConfPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsConf.queryPointsConfPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsConfReDomain.class);
	}

	/**更新返利设置*/
	public HtmlJsonReBean updatePointsConf(RebPointsConfDomain rebPointsConfDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsConf.updatePointsConf");
        pmap.putParamToJson("rebPointsConfDomain", rebPointsConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新返利设置状态*/
	public HtmlJsonReBean updatePointsConfState(Integer pointsConfId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // Same id, new state, old state and map shape as updatePointsState, keyed by pointsConfId.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsConf.updatePointsConfState");
        pmap.putParam("pointsConfId", pointsConfId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**费用核销推送费用系统*/
	public HtmlJsonReBean sendUpointsClearToFy(RebPointsDomain rebPointsDomain) {
		
        // Sends the whole rebate domain as one parameter for the charge-clearing push; the caller
        // gets back only a status bean.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.points.sendUpointsClearToFy");
        pmap.putParamToJson("rebPointsDomain", rebPointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
