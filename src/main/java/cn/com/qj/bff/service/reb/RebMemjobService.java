/*
 * Remote gateway for user rebate tasks: paged queries, saving and state changes. Each method wraps
 * its arguments in a PostParamMap named for the operation and returns the inherited
 * htmlIBaseService's reply. The two page queries take the same filter map and result type and
 * differ only in the operation they name.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebMemjobDomain;
import cn.com.qj.bff.domain.reb.RebMemjobReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户返利任务内部服务类
 * 
 */
@Repository
public class RebMemjobService extends SupperFacade {

	/**查询用户任务分页*/
	public SupQueryResult<RebMemjobReDomain> queryMemjobPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.memjob.queryMemjobPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebMemjobReDomain.class);
	}

	/**新增用户任务（含目标明细）*/
	public HtmlJsonReBean saveMemjob(RebMemjobDomain rebMemjobDomain) {
		
        // The task and whatever target details it holds go out together as one object under the
        // key rebMemjobDomain, so they are saved in a single request.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.memjob.saveMemjob");
        pmap.putParamToJson("rebMemjobDomain", rebMemjobDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询用户任务分页（childFlag 为 true 时带目标明细）*/
	public SupQueryResult<RebMemjobReDomain> queryMemjobReDomainPage(Map<String,Object> map) {
		
        // The map is passed through untouched, so any flag that controls child rows has to be put
        // in it by the caller.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.memjob.queryMemjobReDomainPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebMemjobReDomain.class);
	}

	/**更新用户任务状态*/
	public HtmlJsonReBean updateMemjobState(Integer memjobId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // Besides the id, new state and expected old state, an extra map is sent as one more
        // parameter; nothing here replaces a null map before sending.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.memjob.updateMemjobState");
        pmap.putParam("memjobId", memjobId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
