/*
 * Sends account operations to remote routes, one route per method: records with their subsets and
 * detail lines, balance and income summaries, wallet and bill queries, and user-account lookups.
 * Each method builds a new PostParamMap holding a route string under one of four prefixes
 * ("vd.faccountOuter.", "cmc.union.", "exterp.user." and, for most calls, the first), fills it and
 * hands it to the inherited htmlIBaseService. The service call chosen fixes the return shape:
 * sendMesReBean gives an HtmlJsonReBean, sendReSupObject a paged SupQueryResult, senReObject plus
 * a cast a single bean, getForList a list, and sendMesReJson a raw string. No fields are written
 * here, so calls are independent and need no order. Most scalars go in through putParam, while
 * maps and beans go through putParamToJson under one key.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.vd.UnionPayDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.domain.vd.WalletDillDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/*
 * 用户账户
 */
@Repository
public class VdFaccountOuterService extends SupperFacade {
	
	/**
	 * 分页查询充值记录
	 * @param param
	 * @return
	 */
	public SupQueryResult<VdFaccountOuterReDomain> getVdFaccountOuters(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.querySingeDepositByPage");
		// The route name "querySingeDepositByPage" differs from the method name, so trace the
		// server side by the route string, not the method. The filter map travels as one value
		// under "map".
		pmap.putParamToJson("map", param);
		return this.htmlIBaseService.sendReSupObject(pmap,
				VdFaccountOuterReDomain.class);
	}

	/**
	 * 保存
	 * 
	 * @param vdFaccountOuterDomain
	 * @return
	 */
	public HtmlJsonReBean saveFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.saveFaccountOuter");
		// The bean is added whole under the key "vdFaccountOuterDomain", so changing that key
		// changes the name it reaches the route under.
		pmap.putParamToJson("vdFaccountOuterDomain", vdFaccountOuterDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 暂停、使用
	 * 
	 * @param faccountOuterId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	public HtmlJsonReBean updateFaccountOuterState(Integer faccountOuterId, Integer dataState,
			Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.updateFaccountOuterState");
		// Both the target state and the caller-supplied old state are sent, as plain parameters
		// beside the record id.
		pmap.putParam("faccountOuterId", faccountOuterId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询用户微钱包
	 * 
	 * @param map
	 * @return
	 */
	public List<VdFaccountInfo> queryWalletPay(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"cmc.union.queryWalletPay");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
	}

	/**
	 * 修改
	 * 
	 * @param vdFaccountOuterDomain
	 * @return
	 */
	public HtmlJsonReBean updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.updateFaccountOuter");
		pmap.putParamToJson("vdFaccountOuterDomain", vdFaccountOuterDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询一个
	 * 
	 * @param faccountOuterId
	 * @return
	 */
	public VdFaccountOuterReDomain getFaccountOuter(Integer faccountOuterId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.getFaccountOuter");
		// The id is the only parameter, and the senReObject result is cast to
		// VdFaccountOuterReDomain before it is returned.
		pmap.putParam("faccountOuterId", faccountOuterId);
		return (VdFaccountOuterReDomain) this.htmlIBaseService.senReObject(pmap,
				VdFaccountOuterReDomain.class);
	}
	
	/**
	 * 根据编号查询一个
	 * 
	 * @param faccountOuterNo
	 * @param tenantCode
	 * @return
	 */
	public VdFaccountOuterReDomain getFaccountOuterByNo(String faccountOuterNo,String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.getFaccountOuterByNo");
		// The record number and tenant code are sent together as plain parameters, so a lookup by
		// number always carries the tenant code the caller passes.
		pmap.putParam("faccountOuterNo", faccountOuterNo);
		pmap.putParam("tenantCode", tenantCode);
		return (VdFaccountOuterReDomain) this.htmlIBaseService.senReObject(pmap,
				VdFaccountOuterReDomain.class);
	}

	/**
	 * 删除
	 * 
	 * @param faccountOuterId
	 * @return
	 */
	public HtmlJsonReBean deleteFaccountOuter(Integer faccountOuterId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.deleteFaccountOuter");
		pmap.putParam("faccountOuterId", faccountOuterId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询分页
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryFaccountOuterPage");
		pmap.putParamToJson("map", map);
		// Rows come back as VdFaccountInfo, not VdFaccountOuterReDomain as in the deposit page
		// query, so callers of the two page queries get different bean types.
		return this.htmlIBaseService.sendReSupObject(pmap, VdFaccountInfo.class);
	}

	/**
	 * 微钱包账单明细
	 * 
	 * @param extUserId
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	public SupQueryResult<WalletDillDomain> queryWalletBillInfo(String extUserId, String tenantCode,
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"cmc.union.queryWalletBillInfo");
		// One request mixes both encodings: the user id and tenant code go through putParam, and
		// the filter map goes through putParamToJson.
		pmap.putParam("extUserId", extUserId);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, WalletDillDomain.class);
	}

    /**
     * 银联账单明细
     *
     * @param tenantCode
     * @param map
     * @return
     */
    public SupQueryResult<UnionPayDomain> queryUnionPayBillInfo(String tenantCode, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "cmc.union.queryUnionPayBillInfo");
        // The request follows the wallet bill query's layout but has no user id, so only the
        // tenant code is sent beside the map.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, UnionPayDomain.class);
    }

	/**
	 * 保存
	 * 
	 * @param vdFaccountOuterSubsetDomain
	 * @return
	 */
	public HtmlJsonReBean saveFaccountOuterSubset(
			VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.saveFaccountOuterSubset");
		// The subset methods from here on repeat the record pattern with their own keys,
		// "vdFaccountOuterSubsetDomain" for beans and "faccountOuterSubsetId" for ids.
		pmap.putParamToJson("vdFaccountOuterSubsetDomain", vdFaccountOuterSubsetDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 暂停、使用
	 * 
	 * @param faccountOuterSubsetId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	public HtmlJsonReBean updateFaccountOuterSubsetState(Integer faccountOuterSubsetId,
			Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.updateFaccountOuterSubsetState");
		// As with records, the subset id and both the new and old state values are sent as plain
		// parameters.
		pmap.putParam("faccountOuterSubsetId", faccountOuterSubsetId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改
	 * 
	 * @param vdFaccountOuterSubsetDomain
	 * @return
	 */
	public HtmlJsonReBean updateFaccountOuterSubset(
			VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.updateFaccountOuterSubset");
		pmap.putParamToJson("vdFaccountOuterSubsetDomain", vdFaccountOuterSubsetDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询一个
	 * 
	 * @param faccountOuterSubsetId
	 * @return
	 */
	public VdFaccountOuterSubsetReDomain getFaccountOuterSubset(Integer faccountOuterSubsetId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.getFaccountOuterSubset");
		pmap.putParam("faccountOuterSubsetId", faccountOuterSubsetId);
		return (VdFaccountOuterSubsetReDomain) this.htmlIBaseService.senReObject(pmap,
				VdFaccountOuterSubsetReDomain.class);
	}

	/**
	 * 删除
	 * 
	 * @param faccountOuterSubsetId
	 * @return
	 */
	public HtmlJsonReBean deleteFaccountOuterSubset(Integer faccountOuterSubsetId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.deleteFaccountOuterSubset");
		pmap.putParam("faccountOuterSubsetId", faccountOuterSubsetId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询分页
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<VdFaccountOuterSubsetReDomain> queryFaccountOuterSubsetPage(
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryFaccountOuterSubsetPage");
		pmap.putParamToJson("map", map);
		// Subset pages are read as VdFaccountOuterSubsetReDomain, matching the type the single
		// subset lookup returns.
		return this.htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterSubsetReDomain.class);
	}

	/**
	 * 保存
	 * 
	 * @param vdFaccountOuterDtDomain
	 * @return
	 */
	public HtmlJsonReBean saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.saveFaccountOuterDt");
		// The detail-line methods from here on use the same pattern with "vdFaccountOuterDtDomain"
		// and "faccountOuterDtId" as keys.
		pmap.putParamToJson("vdFaccountOuterDtDomain", vdFaccountOuterDtDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 暂停、使用
	 * 
	 * @param faccountOuterDtId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	public HtmlJsonReBean updateFaccountOuterDtState(Integer faccountOuterDtId, Integer dataState,
			Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.updateFaccountOuterDtState");
		// The detail-line state change sends the same three values as the record and subset
		// versions, under the detail-line id key.
		pmap.putParam("faccountOuterDtId", faccountOuterDtId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改
	 * 
	 * @param vdFaccountOuterDtDomain
	 * @return
	 */
	public HtmlJsonReBean updateFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.updateFaccountOuterDt");
		pmap.putParamToJson("vdFaccountOuterDtDomain", vdFaccountOuterDtDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询一个
	 * 
	 * @param faccountOuterDtId
	 * @return
	 */
	public VdFaccountOuterDtReDomain getFaccountOuterDt(Integer faccountOuterDtId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.getFaccountOuterDt");
		pmap.putParam("faccountOuterDtId", faccountOuterDtId);
		return (VdFaccountOuterDtReDomain) this.htmlIBaseService.senReObject(pmap,
				VdFaccountOuterDtReDomain.class);
	}

	/**
	 * 删除
	 * 
	 * @param faccountOuterDtId
	 * @return
	 */
	public HtmlJsonReBean deleteFaccountOuterDt(Integer faccountOuterDtId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.deleteFaccountOuterDt");
		pmap.putParam("faccountOuterDtId", faccountOuterDtId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询分页
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtPage(
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryFaccountOuterDtPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
	}

	/**
	 * 查询外部账户与余额
	 * 
	 * @param merchantCode
	 * @param faccountType
	 * @param tenantCode
	 * @return
	 */
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode,String faccountType,String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryOuterFaccount");
		// Merchant code, account type and tenant code go in as three separate plain parameters,
		// and the reply is read as a list rather than a page.
		pmap.putParam("merchantCode", merchantCode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		return this.htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
	}

	/**
	 * 账户信息汇总
	 * @param merchantCode
	 * @param faccountType
	 * @param tenantCode
	 * @return
	 */
	public HtmlJsonReBean queryOuterFaccountInfo(
			String merchantCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryOuterFaccountInfo");
		// These three strings go in through putParamToJson rather than putParam as in
		// queryOuterFaccount, and the reply comes back as an HtmlJsonReBean, not a list.
		pmap.putParamToJson("merchantCode", merchantCode);
		pmap.putParamToJson("faccountType", faccountType);
		pmap.putParamToJson("tenantCode", tenantCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 补全账户信息
	 * @param merchantCode
	 * @param faccountType
	 * @param tenantCode
	 * @return
	 */
	public List<VdFaccountInfo> savePolishAccountInfo(
			String merchantCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.savePolishAccountInfo");
		// Uses the same three keys and the same putParamToJson calls as the summary request, but
		// the reply is read as a list of VdFaccountInfo.
		pmap.putParamToJson("merchantCode", merchantCode);
		pmap.putParamToJson("faccountType", faccountType);
		pmap.putParamToJson("tenantCode", tenantCode);
		return this.htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
	}

	/**
	 * 根据用户信息查询分页
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtAll(
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryOuterFaccountDtAll");
		// Detail rows come back paged as VdFaccountOuterDtReDomain, the same type as
		// queryFaccountOuterDtPage, though through a different route.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
	}

    /**
     * 根据用户信息查询分页（map 不随请求发送）
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean queryOuterFaccountDtAllForeign(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "vd.faccountOuter.queryOuterFaccountDtAllForeign");
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

	/**
	 * 平台收益查询
	 * 
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean queryFaccountIncome(Map<String, String> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryFaccountIncome");
		// The map here is typed Map<String, String>, unlike the Object-valued maps elsewhere, and
		// the answer comes back as an HtmlJsonReBean rather than a page.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取平台账号的资产汇总
	 * 
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean summaryFaccountAmount(Map<String, String> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.summaryFaccountAmount");
		// Uses the same request layout as the income query; only the route differs, so both
		// answers come back as HtmlJsonReBean.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 统计每月交易量
	 * 
	 * @param map
	 * @return
	 */
	public String countOrderMountByMouth(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.countOrderMountByMouth");
		pmap.putParamToJson("map", map);
		// sendMesReJson hands back the reply as a String, so the caller must parse it itself. This
		// is the only method in the class that returns a raw string.
		return this.htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * 查询可用与冻结明细分页
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtAvailableAndFreezePage(
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage");
		// Uses the same map-only request and the same result type as the other detail-line page
		// queries, under its own route.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
	}

	/**
	 * 修改用户账户
	 * @param MethodName
	 * @param custAccountId
	 * @return
	 */
	public HtmlJsonReBean updateUserAccount(String MethodName,String custAccountId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"exterp.user.updateUserAccount");
		// The "exterp.user." calls send their keys with the exact capitalization shown, such as
		// "MethodName", matching the parameter names.
		pmap.putParam("MethodName", MethodName);
		pmap.putParam("custAccountId", custAccountId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询用户账户
	 * @param JsonStr
	 * @param tenantCode
	 * @param faccountType
	 * @return
	 */
	public HtmlJsonReBean queryUserAccount(String JsonStr,String tenantCode,String faccountType) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"exterp.user.queryUserAccount");
		// JsonStr is already a string and goes in through putParam, not putParamToJson, beside the
		// tenant code and account type.
		pmap.putParam("JsonStr", JsonStr);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("faccountType", faccountType);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询用户余额
	 * @param JsonStr
	 * @param tenantCode
	 * @param faccountType
	 * @return
	 */
	public HtmlJsonReBean queryUserByBalance(String JsonStr,String tenantCode,String faccountType) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"exterp.user.queryUserByBalance");
		// The balance query sends the same three parameters as queryUserAccount; only the route
		// differs.
		pmap.putParam("JsonStr", JsonStr);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("faccountType", faccountType);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询用户信用
	 * @param JsonStr
	 * @param tenantCode
	 * @param faccountType
	 * @return
	 */
	public HtmlJsonReBean queryUserByCredit(String JsonStr,String tenantCode,String faccountType) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"exterp.user.queryUserByCredit");
		// The credit query repeats the same three-parameter layout under its own route.
		pmap.putParam("JsonStr", JsonStr);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("faccountType", faccountType);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据用户信息查询分页New
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<VdFaccountOuterDomain> queryFaccountOuterPageNew(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryFaccountOuterPageNew");
		pmap.putParamToJson("map", map);
		// Rows come back as VdFaccountOuterDomain, the type the save and update methods send, not
		// one of the Re types the other page queries return.
		return this.htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDomain.class);
	}

    /**
     * 查询全渠道交易记录
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean queryCashFlow(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "cmc.union.queryCashFlow");
        // Cash-flow records come through the "cmc.union." group and are wrapped in an
        // HtmlJsonReBean rather than read as a typed page.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
}
