/*
 * Forwards document (文档) operations to remote cms.doclist routes. Each method builds a
 * PostParamMap with the route, adds its arguments under fixed keys and sends it through the
 * inherited htmlIBaseService, keeping no state of its own. Ids, codes, states and the order value
 * go in with putParam, while maps and domain beans go through putParamToJson. Writes return an
 * HtmlJsonReBean. Reads use senReObject with a cast for one record, sendReSupObject for a page, or
 * getForList for a plain list.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsDoclistDomainBean;
import cn.com.qj.bff.domain.cms.CmsDoclistReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 文档信息内部服务类
 * 
 */
@Repository
public class CmsDoclistService extends SupperFacade {

	/**更新文档信息状态*/
	public HtmlJsonReBean updateDoclistState(Integer doclistId, Integer dataState, Integer oldDataState) {
		
        // The target state and the expected prior state are sent; unlike the auction-item state
        // update, no extra map is passed.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateDoclistState");
        pmap.putParam("doclistId", doclistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取文档信息信息*/
	public CmsDoclistReDomainBean getDoclistByCode(Map<String,Object> map) {
		
        // Despite the ByCode name, the lookup keys come only from the caller's map, not from
        // separate code arguments.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.getDoclistByCode");
        pmap.putParamToJson("map", map);
        return (CmsDoclistReDomainBean)htmlIBaseService.senReObject(pmap, CmsDoclistReDomainBean.class);		
	}

	/**查询文档信息分页*/
	public SupQueryResult<CmsDoclistReDomainBean> queryDoclistPage(Map<String,Object> map) {
		
        // Paging and filter criteria travel inside map; the result wraps CmsDoclistReDomainBean
        // rows.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.queryDoclistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsDoclistReDomainBean.class);		
	}

	/**根据文档信息ID发布文档信息*/
	public HtmlJsonReBean updateReleaseDoclist(Integer doclistId, String userCode, Integer dataState) {
		
        // Publishes by id, sending the acting userCode and the state to set alongside it.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateReleaseDoclist");
        pmap.putParam("doclistId", doclistId);
        pmap.putParam("userCode", userCode);
        pmap.putParam("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据文档目录编号得到文章或内容*/
	public List<CmsDoclistReDomainBean> getDoclistbyMenuCode(Map<String,Object> map) {
		
        // Returns a plain List through getForList rather than a SupQueryResult, so no paging data
        // comes back.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.getDoclistbyMenuCode");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.getForList(pmap, CmsDoclistReDomainBean.class);			
	}

	/**根据编号得到下一页信息*/
	public CmsDoclistReDomainBean getnextDoclist(Integer doclistId, String tenantCode) {
		
        // getnextDoclist and getPreDoclist send identical keys, so only the route decides the
        // direction; swapping the two routes would swap the results.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.getNextDoclist");
        pmap.putParam("doclistId", doclistId);
        pmap.putParam("tenantCode", tenantCode);
        return (CmsDoclistReDomainBean)htmlIBaseService.senReObject(pmap, CmsDoclistReDomainBean.class);		
	}

	/**根据编号得到上一页信息*/
	public CmsDoclistReDomainBean getPreDoclist(Integer doclistId, String tenantCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.getPreDoclist");
        pmap.putParam("doclistId", doclistId);
        pmap.putParam("tenantCode", tenantCode);
        return (CmsDoclistReDomainBean)htmlIBaseService.senReObject(pmap, CmsDoclistReDomainBean.class);		
	}

	/**根据ID删除文档信息信息*/
	public HtmlJsonReBean deleteDoclist(Integer doclistId) {
		
        // Deletes by numeric id only; no tenant code is sent.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.deleteDoclist");
        pmap.putParam("doclistId", doclistId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取文档信息信息*/
	public CmsDoclistReDomainBean getDoclist(Integer doclistId) {
		
        // The reply is cast to CmsDoclistReDomainBean, the class handed to senReObject.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.getDoclist");
        pmap.putParam("doclistId", doclistId);
        return (CmsDoclistReDomainBean)htmlIBaseService.senReObject(pmap, CmsDoclistReDomainBean.class);		
	}

	/**更新文档信息*/
	public HtmlJsonReBean updateDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) {

        // saveDoclist sends the bean under the same cmsDoclistDomainBean key, so only the route
        // tells update from save.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateDoclist");
        pmap.putParamToJson("cmsDoclistDomainBean", cmsDoclistDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**保存文档信息*/
	public HtmlJsonReBean saveDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.saveDoclist");
        pmap.putParamToJson("cmsDoclistDomainBean", cmsDoclistDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据文档目录编号发布文档*/
	public HtmlJsonReBean updateReleaseDoclistByMenuCode(String menuCode, String tenantCode) {
		
        // Publishes by menu code and tenant, sending no userCode or state, unlike
        // updateReleaseDoclist.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateReleaseDoclistByMenuCode");
        pmap.putParam("menuCode", menuCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据文档信息编号更新文档信息浏览量*/
	public HtmlJsonReBean updateBrowseByCode(Map<String, Object> map) {

        // The four count updates (browse, num, collection, share) share this exact shape,
        // forwarding map as given, so only their routes tell them apart.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateBrowseByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据文档信息编号更新文档信息数量*/
	public HtmlJsonReBean updateDoclistNumByCode(Map<String, Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateDoclistNumByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据文档信息编号更新文档信息收藏数量*/
	public HtmlJsonReBean updateCollectionNumberByCode(Map<String, Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateCollectionNumberByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据文档信息编号更新文档信息分享数量*/
	public HtmlJsonReBean updateSharerByCode(Map<String, Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateSharerByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据文档编号更新文档信息排序*/
	public HtmlJsonReBean updateDoclistSortByCode(String tenantCode, String doclistCode, Integer doclistOrder) {
		
        // Sets the order for one document by tenant and code; doclistOrder is sent as given, with
        // no range check here.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.doclist.updateDoclistSortByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("doclistCode", doclistCode);
        pmap.putParam("doclistOrder", doclistOrder);
        return htmlIBaseService.sendMesReBean(pmap);
	}


}
