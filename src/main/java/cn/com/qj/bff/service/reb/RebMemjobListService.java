/*
 * Reads and updates user rebate task target detail rows through two remote operations. One fetches
 * a row by id and casts the reply to RebMemjobListReDomain; the other sends a whole
 * RebMemjobListDomain to update its target number.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebMemjobListDomain;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;

import org.springframework.stereotype.Repository;

/**
 * 用户返利任务目标明细内部服务类
 * 
 */
@Repository
public class RebMemjobListService extends SupperFacade {

	/**获取任务目标明细*/
	public RebMemjobListReDomain getMemjobList(Integer memjobListId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.memjobList.getMemjobList");
        pmap.putParam("memjobListId", memjobListId);
        return (RebMemjobListReDomain)htmlIBaseService.senReObject(pmap, RebMemjobListReDomain.class);
	}

	/**更新任务目标数*/
	public HtmlJsonReBean updateMemjobListNum(RebMemjobListDomain rebMemjobListDomain) {
		
        // Only the operation name marks this as a number update; the full domain object is sent
        // under one key rather than just the number.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.memjobList.updateMemjobListNum");
        pmap.putParamToJson("rebMemjobListDomain", rebMemjobListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
