/*
 * Remote gateway for user rebate settings (pointsuser): create, read by id, update, delete, paged
 * query and state change. Each method puts its arguments into a PostParamMap named for the
 * operation and returns the inherited htmlIBaseService's reply. Writes return a status bean and
 * reads return RebPointsuserReDomain. Refreshing the matching cache is a separate call,
 * RebPointsService.queryPointsuserCache, and nothing here triggers it.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsuserDomain;
import cn.com.qj.bff.domain.reb.RebPointsuserReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户返利设置内部服务类
 * 
 */
@Repository
public class RebPointsuserService extends SupperFacade {

	/**新增用户返利设置*/
	public HtmlJsonReBean savePointsuser(RebPointsuserDomain rebPointsuserDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuser.savePointsuser");
        // The key rebPointsuserDomain names the whole object in the request; updatePointsuser
        // sends under the same key.
        pmap.putParamToJson("rebPointsuserDomain", rebPointsuserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取用户返利设置*/
	public RebPointsuserReDomain getPointsuser(Integer pointsuserId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuser.getPointsuser");
        pmap.putParam("pointsuserId", pointsuserId);
        // The id is sent as a plain parameter, and the reply is cast to the ReDomain class that
        // was asked for.
        return (RebPointsuserReDomain)htmlIBaseService.senReObject(pmap, RebPointsuserReDomain.class);
	}

	/**更新用户返利设置*/
	public HtmlJsonReBean updatePointsuser(RebPointsuserDomain rebPointsuserDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuser.updatePointsuser");
        pmap.putParamToJson("rebPointsuserDomain", rebPointsuserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**删除用户返利设置*/
	public HtmlJsonReBean deletePointsuser(Integer pointsuserId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuser.deletePointsuser");
        pmap.putParam("pointsuserId", pointsuserId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询用户返利设置分页*/
	public SupQueryResult<RebPointsuserReDomain> queryPointsuserPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuser.queryPointsuserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsuserReDomain.class);
	}

	/**更新用户返利设置状态*/
	public HtmlJsonReBean updatePointsuserState(Integer pointsuserId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // Same id, new state, expected old state and extra map shape as the state updates in
        // RebPointsService, keyed by pointsuserId.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsuser.updatePointsuserState");
        pmap.putParam("pointsuserId", pointsuserId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
