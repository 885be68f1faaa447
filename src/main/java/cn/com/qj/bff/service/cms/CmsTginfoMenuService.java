/*
 * Site menu calls to the platform through the inherited htmlIBaseService: a paged query, a single
 * save, and a replace flow. The replace flow runs four calls in order: it reads the old menus,
 * deletes them, saves the new batch, then updates the site. It stops at the first failure. If the
 * batch save fails after the delete, the old menus are sent back with the same batch call.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点栏目内部服务类
 * 
 */
@Repository
public class CmsTginfoMenuService extends SupperFacade {

	/**查询站点栏目分页*/
	public SupQueryResult<CmsTginfoMenuReDomain> queryTginfoMenuPage(Map<String,Object> map) {
		
        // The filter map goes to the platform as JSON under "map", and the page is mapped to
        // CmsTginfoMenuReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.tginfoMenu.queryTginfoMenuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsTginfoMenuReDomain.class);		
	}

	/**新增站点栏目*/
	public HtmlJsonReBean saveTginfoMenu(CmsTginfoMenuReDomain cmsTginfoMenuReDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.tginfoMenu.saveTginfoMenu");
        pmap.putParamToJson("cmsTginfoMenuReDomain", cmsTginfoMenuReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**替换站点下的栏目：删除站点原有栏目，批量新增新栏目（失败时补回原有栏目），再更新站点*/
	public HtmlJsonReBean repalaceNewMenu(List<CmsTginfoMenuReDomain> cmsTginfoMenuReDomainList, CmsTginfoReDomain cmsTginfoReDomain) {
		
        // One parameter map, holding tginfoCode and tenantCode, serves first as the query filter
        // and then as the delete request.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.tginfoMenu.deleteTginfoMenuByTginfoCode");
        pmap.putParam("tginfoCode", cmsTginfoReDomain.getTginfoCode());
        pmap.putParam("tenantCode", cmsTginfoReDomain.getTenantCode());
        // The old menus are read before the delete, because they cannot be restored once the
        // delete has run.
        SupQueryResult<CmsTginfoMenuReDomain> oldMenuResult = queryTginfoMenuPage(pmap);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        if (!htmlJsonReBean.isSuccess()) {
        	return htmlJsonReBean;
        }
        // The batch is sent only after the delete succeeds.
        pmap = new PostParamMap<String,Object>("cms.tginfoMenu.saveTginfoMenuBatch");
        pmap.putParamToJson("cmsTginfoMenuDomainList", cmsTginfoMenuReDomainList);
        htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        if (!htmlJsonReBean.isSuccess()) {
        	// On a failed batch, the same batch map is resent with the old list, and only when
        	// there was an old list. The outcome of this resend is ignored, and the original
        	// failure is returned.
        	if (null != oldMenuResult && ListUtil.isNotEmpty(oldMenuResult.getList())) {
        		pmap.putParamToJson("cmsTginfoMenuDomainList", oldMenuResult.getList());
        		htmlIBaseService.sendMesReBean(pmap);
        	}
        	return htmlJsonReBean;
        }
        // The site is updated only after the new menus are saved, and this result becomes the
        // method's result.
        pmap = new PostParamMap<String,Object>("cms.tginfo.updateTginfo");
        pmap.putParamToJson("cmsTginfoDomain", cmsTginfoReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
