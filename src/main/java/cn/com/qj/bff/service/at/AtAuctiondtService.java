/*
 * Forwards auction-item (拍品) operations, plus a few user and account-detail calls, to remote
 * services. Each method builds a PostParamMap naming a remote route, adds its arguments under
 * fixed keys and hands the map to the inherited htmlIBaseService; no state is kept between calls.
 * Writes return an HtmlJsonReBean. Single reads go through senReObject and are cast to the class
 * passed in, and paged reads come back as a SupQueryResult from sendReSupObject. Most routes sit
 * under at.atAuctiondt, but withdrawal goes to at.atAuctionEnroll, user calls to um.user and
 * account-detail calls to vd.faccountOuter.
 */
package cn.com.qj.bff.service.at;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctiondtDomain;
import cn.com.qj.bff.domain.at.AtAuctiondtReDomain;
import cn.com.qj.bff.domain.da.UmUserinfo;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 拍品信息内部服务类
 * 
 */
@Repository
public class AtAuctiondtService extends SupperFacade {
	
	
	/**更新代销佣金初始/返还状态*/
	public HtmlJsonReBean updateAuctiondtCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // The route string and every key name below make up the outgoing request; renaming either
        // changes what is sent, and nothing here checks them at compile time.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtCommissState");
        // Every argument here goes in through putParamToJson, including the integer id and states,
        // unlike updateAuctiondtState, which uses putParam for its scalars.
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        // The target state and the expected current state are both sent; any comparison between
        // them happens on the remote side, not here.
        pmap.putParamToJson("oldDataState", oldDataState);
        // The caller's map is forwarded under the key map without being read or changed in this
        // method.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**电子支付-更新代销佣金初始/返还状态*/
	public HtmlJsonReBean updateAuctiondtCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String,Object> map) {
		
        // This is the same request as updateAuctiondtCommissState, sent on the ForEPay route with
        // one extra ePaysToken key.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtCommissStateForEPay");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        // The token is forwarded as given; this method neither inspects nor checks it.
        pmap.putParamToJson("ePaysToken", ePaysToken);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**更新代销佣金初始/返还退回状态*/
	public HtmlJsonReBean updateAuctiondtReturnCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // The return variant sends the same four keys as updateAuctiondtCommissState; only the
        // route differs.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtReturnCommissState");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**电子支付-更新代销佣金初始/返还退回状态*/
	public HtmlJsonReBean updateAuctiondtReturnCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String,Object> map) {
		
        // This combines the return route with the ePaysToken key of the ForEPay variants.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtReturnCommissStateForEPay");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("ePaysToken", ePaysToken);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**保存拍品*/
	public HtmlJsonReBean saveAuctiondt(AtAuctiondtDomain atAuctiondtDomain) {
		
        // The whole domain object is sent under atAuctiondtDomain, the same key updateAuctiondt
        // uses, so only the route separates save from update.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.saveAuctiondt");
        pmap.putParamToJson("atAuctiondtDomain", atAuctiondtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取拍品信息*/
	public AtAuctiondtReDomain getAuctiondt(Integer auctionDtId) {
		
        // The reply is cast to AtAuctiondtReDomain, the same class handed to senReObject.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.getAuctiondt");
        pmap.putParam("auctionDtId", auctionDtId);
        return (AtAuctiondtReDomain)htmlIBaseService.senReObject(pmap, AtAuctiondtReDomain.class);		
	}

	/**修改拍品状态*/
	public HtmlJsonReBean updateAuctiondtState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // Here the id and both states use putParam and only map goes through putParamToJson, which
        // differs from the commission and deposit methods.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtState");
        pmap.putParam("auctionDtId", auctionDtId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询拍品分页*/
	public SupQueryResult<AtAuctiondtReDomain> queryAuctiondtPage(Map<String,Object> map) {
		
        // Paging and filter criteria travel inside map; the result wraps AtAuctiondtReDomain rows.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.queryAuctiondtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctiondtReDomain.class);		
	}

	/**批量保存拍品*/
	public HtmlJsonReBean saveAuctiondtBatch(List<AtAuctiondtDomain> atAuctiondtDomainList) {
		
        // The whole list goes out in one request under a single key, so this is one call however
        // many items the list holds.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.saveAuctiondtBatch");
        pmap.putParamToJson("atAuctiondtDomainList", atAuctiondtDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}


	/**根据ID删除拍品信息*/
	public HtmlJsonReBean deleteAuctiondt(Integer auctionDtId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.deleteAuctiondt");
        pmap.putParam("auctionDtId", auctionDtId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新拍品*/
	public HtmlJsonReBean updateAuctiondt(AtAuctiondtDomain atAuctiondtDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondt");
        pmap.putParamToJson("atAuctiondtDomain", atAuctiondtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Looks up an item by tenant code plus item code rather than by id, sends both with putParam
	 * and casts the reply the same way getAuctiondt does.
	 */
	public AtAuctiondtReDomain getAuctiondtByCode(String tenantCode, String auctionDtCode){
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.getAuctiondtByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionDtCode", auctionDtCode);
        return (AtAuctiondtReDomain)htmlIBaseService.senReObject(pmap, AtAuctiondtReDomain.class);		
	}

	/**根据编号删除拍品*/
	public HtmlJsonReBean deleteAuctiondtByCode(String tenantCode, String auctionDtCode){
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.deleteAuctiondtByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionDtCode", auctionDtCode);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据拍品编号更新拍品状态*/
	public HtmlJsonReBean updateAuctiondtStateByCode(String tenantCode, String auctionDtCode, Integer dataState, Integer oldDataState, Map<String,Object> map){
		
        // This is the code-keyed counterpart of updateAuctiondtState, with the same split of
        // putParam for scalars and putParamToJson for map.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionDtCode", auctionDtCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 退拍
	 * @param atAuctiondtDomain
	 * @return
	 */
	public HtmlJsonReBean updateAuctionEnrollAuditByWithDraw(AtAuctiondtReDomain atAuctiondtDomain) {
		
        // This targets the at.atAuctionEnroll route rather than at.atAuctiondt, and the item is
        // sent under atAuctiondt, not atAuctiondtDomain, as the read type AtAuctiondtReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionEnroll.updateAuctionEnrollAuditByWithDraw");
        pmap.putParamToJson("atAuctiondt", atAuctiondtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**没收保证金*/
	public HtmlJsonReBean updateAuctiondtConfiscateDeposit(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // Same shape as updateAuctiondtCommissState, with all arguments through putParamToJson,
        // but on the deposit-confiscation route.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtConfiscateDeposit");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**电子支付-没收保证金*/
	public HtmlJsonReBean updateAuctiondtConfiscateDepositForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String,Object> map) {
		
        // The ForEPay deposit variant adds ePaysToken, as the other ForEPay methods do.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctiondt.updateAuctiondtConfiscateDepositForEPay");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("ePaysToken", ePaysToken);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
		
	}

    /**
     * Fetches a user record from the um.user route by user code and tenant and casts the reply to
     * UmUserinfo; the parameters come code first, then tenant, the reverse of getAuctiondtByCode.
     */
    public UmUserinfo getUserInfo(String userinfoCode, String tenantCode) {
    	 PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserinfoByUserCode");
         pmap.putParam("userinfoCode", userinfoCode);
         pmap.putParam("tenantCode", tenantCode);
         return (UmUserinfo)htmlIBaseService.senReObject(pmap, UmUserinfo.class);	
    }

	/**
	 * Sends a user update on um.user.updateUserinfoByUserinfoCode; the bean is first turned into a
	 * JSON string with JsonUtil's normal binder and then added with putParam, not putParamToJson.
	 */
	public HtmlJsonReBean saveUserOCode(UmUserinfoDomainBean umUserinfoDomainBean) {
	
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.updateUserinfoByUserinfoCode");
        pmap.putParam("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 查询账户分表分页
	 * @param map
	 * @return
	 */
	public SupQueryResult<VdFaccountOuterDtReDomain> getFaccountOuterDt(Map<String, Object> map) {
		// A paged account-detail query on the vd route, following the same map-in,
		// SupQueryResult-out pattern as queryAuctiondtPage.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("vd.faccountOuter.queryFaccountOuterDtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
	}

	/**
	 * 保存账户分表信息
	 * @param vdFaccountOuterDtDomain
	 * @return
	 */
	public HtmlJsonReBean saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
		// The domain is serialised with JsonUtil.buildNormalBinder before putParam, as in
		// saveUserOCode.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("vd.faccountOuter.saveFaccountOuterDt");
        pmap.putParam("vdFaccountOuterDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtDomain));
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
