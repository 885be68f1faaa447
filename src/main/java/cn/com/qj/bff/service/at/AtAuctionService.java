/*
 * Wraps the remote calls for auctions, their packages, package goods, entries, flag settings and
 * server time. Every method follows the same steps: build a PostParamMap with a route string, add
 * the arguments, then call one of four htmlIBaseService methods inherited from SupperFacade.
 * Writes, deletes and getSysDate use sendMesReBean and return its HtmlJsonReBean; single lookups
 * use senReObject and cast the result; paged queries use sendReSupObject with the row class; the
 * package refresh uses getForList. All routes start with at. except the flag setting page, which
 * uses dd.
 */
package cn.com.qj.bff.service.at;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsReDomain;
import cn.com.qj.bff.domain.at.AtAuctionMemReDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.at.AuctionGinfoBean;
import cn.com.qj.bff.domain.at.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 竞价规则、公告信息内部服务类
 * 
 */
@Repository
public class AtAuctionService extends SupperFacade {

	/**保存竞价规则、公告信息*/
	public HtmlJsonReBean saveatAuction(AtAuctionDomain atAuctionDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.saveAuction");
        // Domain objects, lists and maps go through putParamToJson, while scalar ids, codes and
        // states go through putParam; keep that split when adding methods so each argument is sent
        // in the same form as its neighbours.
        pmap.putParamToJson("atAuctionDomain", atAuctionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**批量保存竞价规则、公告信息*/
	public HtmlJsonReBean saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.saveAuctionBatch");
        // The whole list is sent as one JSON parameter in a single call, with no loop per item
        // here, so one HtmlJsonReBean comes back for the batch.
        pmap.putParamToJson("atAuctionDomainList", atAuctionDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新竞价规则、公告信息*/
	public HtmlJsonReBean updateatAuction(AtAuctionDomain atAuctionDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.updateAuction");
        pmap.putParamToJson("atAuctionDomain", atAuctionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取竞价规则、公告信息*/
	public AtAuctionReDomain getatAuction(Integer auctionId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.getAuction");
        pmap.putParam("auctionId", auctionId);
        // The result of senReObject is cast here; if the object returned is not an
        // AtAuctionReDomain, the cast throws ClassCastException.
        return (AtAuctionReDomain)htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);		
	}

	/**根据ID获取竞价场次信息*/
	public AtAuctionReDomain getatAuctionById(Integer auctionId) {
		
        // The argument matches getatAuction; only the route name, getAuctionById, differs.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.getAuctionById");
        pmap.putParam("auctionId", auctionId);
        return (AtAuctionReDomain)htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);		
	}

	/**根据代码获取竞价规则、公告信息*/
	public AtAuctionReDomain getatAuctionByCode(String tenantCode, String auctionCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.getAuctionByCode");
        // Code lookups pair tenantCode with the business code, and both are sent as separate
        // parameters.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        return (AtAuctionReDomain)htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);		
	}

	/**根据ID删除竞价规则、公告信息*/
	public HtmlJsonReBean deleteatAuction(Integer auctionId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.deleteAuction");
        // Deletes take only the id; no lookup or state check happens before the call is sent.
        pmap.putParam("auctionId", auctionId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据代码删除竞价规则、公告信息*/
	public HtmlJsonReBean deleteatAuctionByCode(String tenantCode, String auctionCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.deleteAuctionByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新竞价规则、公告信息状态*/
	public HtmlJsonReBean updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // The new dataState and the current oldDataState are both sent with the id, plus an extra
        // map as JSON; this method compares neither value, so any check that the auction really is
        // in oldDataState lies outside it.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.updateAuctionState");
        pmap.putParam("auctionId", auctionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新竞价规则、公告信息及其文件状态*/
	public HtmlJsonReBean updateatAuctionFileState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // Takes the same arguments as updateatAuctionState but uses the updateAuctionFileState
        // route.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.updateAuctionFileState");
        pmap.putParam("auctionId", auctionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**平台审核竞价规则、公告信息*/
	public HtmlJsonReBean updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String,Object> map) {
		
        // The route updateAuctionAuditState differs from the method name
        // updateAuctionAuctionAudit; search by route string, not method name, when tracing the
        // call.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.updateAuctionAuditState");
        pmap.putParam("auctionId", auctionId);
        pmap.putParam("auctionAudit", auctionAudit);
        // The key sent is oldAuctionAudit with a capital A, while the Java parameter is
        // oldauctionAudit; renaming the parameter is harmless, but the key string must stay as the
        // remote side reads it.
        pmap.putParam("oldAuctionAudit", oldauctionAudit);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询竞价规则、公告信息分页*/
	public SupQueryResult<AtAuctionReDomain> queryatAuctionPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.queryAuctionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionReDomain.class);		
	}

	/**查询竞价进场分页*/
	public SupQueryResult<AtAuctionMemReDomain> queryatAuctionMemPage(Map<String,Object> map) {
		
        // The entry, package and goods pages use their own route prefixes, atAuctionMem,
        // atAuctionGinfo and atAuctionGoods, each with its own row class.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionMem.queryAuctionMemPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionMemReDomain.class);		
	}

	/**查询竞价包裹分页*/
	public SupQueryResult<AtAuctionGinfoReDomain> queryatAuctionGinfoPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.queryAuctionGinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);		
	}

	/**查询竞价包裹商品分页*/
	public SupQueryResult<AtAuctionGoodsReDomain> queryatAuctionGoodsPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGoods.queryAuctionGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGoodsReDomain.class);		
	}

	/**获取竞价包裹*/
	public AtAuctionGinfoReDomain getatAuctionGinfo(Integer auctionGinfoId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.getAuctionGinfo");
        pmap.putParam("auctionGinfoId", auctionGinfoId);
        return (AtAuctionGinfoReDomain)htmlIBaseService.senReObject(pmap, AtAuctionGinfoReDomain.class);		
	}

	/**根据代码获取竞价包裹*/
	public AtAuctionGinfoReDomain getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.getAuctionGinfoByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionGinfoCode", auctionGinfoCode);
        return (AtAuctionGinfoReDomain)htmlIBaseService.senReObject(pmap, AtAuctionGinfoReDomain.class);		
	}

	/**批量保存竞价包裹*/
	public HtmlJsonReBean saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.saveAuctionGinfoBatch");
        pmap.putParamToJson("atAuctionGinfoDomainList", atAuctionGinfoDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新竞价包裹*/
	public HtmlJsonReBean updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.updateAuctionGinfo");
        pmap.putParamToJson("atAuctionGinfoDomain", atAuctionGinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据ID删除竞价包裹*/
	public HtmlJsonReBean deleteatAuctionGinfo(Integer auctionGinfoId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.deleteAuctionGinfo");
        pmap.putParam("auctionGinfoId", auctionGinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询买家所在场次的包裹*/
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCode(String auctionCode, String tenantCode, String memberCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.queryAuctionGinfoByCode");
        pmap.putParam("auctionCode", auctionCode);
        pmap.putParam("tenantCode", tenantCode);
        // The memberCode argument is sent under the key memberBcode; the key, not the Java name,
        // is what reaches the remote call.
        pmap.putParam("memberBcode", memberCode);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);		
	}

	/**按报名类型查询买家所在场次的包裹*/
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode, String auctionEnrollType) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.queryAuctionGinfoByCodeNew");
        pmap.putParam("auctionCode", auctionCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memberBcode", memberCode);
        // Same as queryAuctionGinfoByCode plus auctionEnrollType, on the
        // queryAuctionGinfoByCodeNew route.
        pmap.putParam("auctionEnrollType", auctionEnrollType);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);		
	}

	/**查询包裹刷新信息*/
	public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String,Object> map, Map<String,Object> param) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionGinfo.queryAuctionGinfoBean");
        // Both maps are sent as separate JSON parameters, map and param, and the reply is read as
        // a plain List of AuctionGinfoBean rather than a paged result.
        pmap.putParamToJson("map", map);
        pmap.putParamToJson("param", param);
        return htmlIBaseService.getForList(pmap, AuctionGinfoBean.class);		
	}

	/**查询标志设置分页*/
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String,Object> map) {
		
        // Rows map to DdFalgSettingReDomain; the filter map goes under the key map, as in the
        // other page queries.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("dd.falgSetting.queryFalgSettingPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);		
	}

	/**获取服务器时间*/
	public HtmlJsonReBean getSysDate() {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuction.getSysDate");
        // No parameters are added, so the route name alone makes the request, and the method
        // returns an HtmlJsonReBean rather than a Date.
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
