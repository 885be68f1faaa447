/*
 * Exposes the recharge endpoints under /web/cp/recharge and forwards them to CpRechargeService
 * after filling tenant, session user, channel and account data from the request. Records move
 * through numbered states by updateRechargeState(id, newState, expectedOldState, extra): 0
 * awaiting submission, then 1 awaiting audit, then 2 approved or -1 rejected, and the execute
 * endpoint moves 2 to 3. The "ForAt" variants go from 0 straight to 2 or -1. Single and batch
 * creation paths resolve the user and its account, then meet in blessingPointRechargeCom, which
 * merges the platform channel configuration into a fresh domain before saving. queryPayChannel
 * with getVd builds the payable channel list, getEnvMap supplies client context to audit calls,
 * and makeExcelData formats rows for asynchronous exports.
 */
package cn.com.qj.bff.controller.cp;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeDomain;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.pay.PayChannel;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.pte.PtePtfchannelService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/cp/recharge", name = "充值")
public class RechargeCon extends SpringmvnNewController {
	/**
	 * Class-local SLF4J logger, used only for the debug dumps of query parameters; every other log
	 * call goes through the inherited logger field.
	 */
	private static final Logger log = LoggerFactory.getLogger(RechargeCon.class);
	/**
	 * Prefix put in front of every log key written by this controller, e.g.
	 * "cp.recharge.con.saveRecharge".
	 */
	private static String CODE = "cp.recharge.con";

	/**
	 * Backend for all recharge reads, writes and state changes; every endpoint ends in one of its
	 * calls.
	 */
	@Autowired
	private CpRechargeService cpRechargeService;

	/**
	 * Source of platform channel configuration, read by both queryChannel overloads and
	 * queryPayChannel.
	 */
	@Autowired
	private PtePtfchannelService ptePtfchannelService;

	/**
	 * User lookups, by company name in the batch imports and by code in the common save paths.
	 */
	@Autowired
    private UserService userService;

	/**
	 * Stores uploaded voucher files.
	 */
	@Autowired
	private FileService fileService;
	/**
	 * Resolves a user's outer fund accounts by account type; the batch paths and getVd depend on
	 * it.
	 */
	@Autowired
	private VdFaccountService vdFaccountService;
	/**
	 * Reads flag settings; only the exchange-rate setting is queried, by
	 * saveblessingPointRechargeCom.
	 */
	@Autowired
	private DdFalgSettingService ddFalgSettingService;

	/**
	 * Context name the base controller uses for this controller.
	 */
	@Override
	protected String getContext() {
		return "recharge";
	}

	/**
	 * 充值新增
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "saveRecharge.json", name = "充值新增")
	@ResponseBody
	public HtmlJsonReBean saveRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		// A missing domain gives an error bean with message "null" rather than an exception.
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".saveRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Tenant always comes from the request context, replacing any tenant the client bound into
		// the form.
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		String channelCode = this.getProappChannel(request);
		// The distribution channel is resolved from the app channel of the request; when none
		// resolves, the five channel fields stay as bound from the request parameters.
		DisChannel disChannel = this.getChannelModel(channelCode,request);
		if (null != disChannel) {
			cpRechargeDomain.setChannelCode(disChannel.getChannelCode());
			cpRechargeDomain.setChannelName(disChannel.getChannelName());
			cpRechargeDomain.setGoodsClass(disChannel.getGoodsClass());
			cpRechargeDomain.setMemberMcode(disChannel.getMemberMcode());
			cpRechargeDomain.setMemberMname(disChannel.getMemberMname());
		}
		return cpRechargeService.saveRecharge(cpRechargeDomain);
	}

	/**
	 * 根据ID获取充值
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "getRecharge.json", name = "根据ID获取充值")
	@ResponseBody
	public CpRechargeReDomain getRecharge(Integer rechargeId) {
		// Blank id is logged and answered with null, so the caller receives an empty body instead
		// of an error bean.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".getRecharge", "param is null");
			return null;
		}
		return cpRechargeService.getRecharge(rechargeId);
	}

	/**
	 * 充值修改
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateRecharge.json", name = "充值修改")
	@ResponseBody
	public HtmlJsonReBean updateRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".updateRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same enrichment as saveRecharge: the tenant is overwritten, and channel fields are
		// overwritten only when a DisChannel resolves.
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		String channelCode = this.getProappChannel(request);
		DisChannel disChannel = this.getChannelModel(channelCode,request);
		if (null != disChannel) {
			cpRechargeDomain.setChannelCode(disChannel.getChannelCode());
			cpRechargeDomain.setChannelName(disChannel.getChannelName());
			cpRechargeDomain.setGoodsClass(disChannel.getGoodsClass());
			cpRechargeDomain.setMemberMcode(disChannel.getMemberMcode());
			cpRechargeDomain.setMemberMname(disChannel.getMemberMname());
		}
		return cpRechargeService.updateRecharge(cpRechargeDomain);
	}

	/**
	 * 根据ID删除充值
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "deleteRecharge.json", name = "根据ID删除充值")
	@ResponseBody
	public HtmlJsonReBean deleteRecharge(Integer rechargeId) {
		// Removal is delegated entirely; this layer does not check the record's state first.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".deleteRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return cpRechargeService.deleteRecharge(rechargeId);
	}

	/**
	 * 充值分页查询
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryRechargePage.json", name = "充值分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePage(HttpServletRequest request) {
		// Request parameters become the query map; "order" and "fuzzy" are set to true before it
		// is passed through unchanged otherwise.
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeService.queryRechargePage(param);
	}


	/**
	 * 充值状态更新
	 * @param rechargeId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateRechargeState.json", name = "充值状态更新")
	@ResponseBody
	public HtmlJsonReBean updateRechargeState(String rechargeId, Integer dataState,Integer oldDataState) {
		// The id arrives as text and is parsed with Integer.valueOf, so a non-numeric id throws
		// NumberFormatException; no extra map is passed to the state change.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".updateRechargeState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}


		return cpRechargeService.updateRechargeState(Integer.valueOf(rechargeId), dataState, oldDataState,null);
	}


    /**
	 * [PC]福点线下充值 add
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "blessingPointRecharge.json", name = "线下充值新增")
	@ResponseBody
	public HtmlJsonReBean blessingPointRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {

        // Single offline recharge; all validation and enrichment happens in
        // blessingPointRechargeCom.
        return blessingPointRechargeCom(request,cpRechargeDomain);
	}

	@RequestMapping(value = "blessingPointRechargeBatch.json", name = "批量充值新增")
	@ResponseBody
	public HtmlJsonReBean blessingPointRechargeBatch(HttpServletRequest request, String cpRechargeDomainStr) {
		// The body is a JSON array of recharge domains; an empty or unparsable list gives the
		// "list is null" error.
		List<CpRechargeDomain> cpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(cpRechargeDomainStr,CpRechargeDomain.class);
		if (ListUtil.isNotEmpty(cpRechargeDomainList)){
			HtmlJsonReBean htmlJsonReBean=null;
			List<CpRechargeDomain> failedRechargeList=new ArrayList<>();
			Map<String,Object> map=new HashMap<>();
			// Tenant is read once and reused for every item and for the user query map.
			String tenantCode = this.getTenantCode(request);
			map.put("tenantCode",tenantCode);
			for (CpRechargeDomain cpRechargeDomain: cpRechargeDomainList) {
				cpRechargeDomain.setTenantCode(tenantCode);
				String userinfoCode="";
				// An explicit user code wins; otherwise the user is located by company name, and
				// an item with neither aborts the whole batch.
				if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())){
					if (!StringUtils.isNotBlank(cpRechargeDomain.getUserinfoName())){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息不正确");
					}
					//存在用户名称
					map.put("userinfoCompname",cpRechargeDomain.getUserinfoName());
					SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
					if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息不正确1");
					}
					// When several users share the name, the first row of the page is used.
					userinfoCode=umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoCode();
				}else{
					userinfoCode=cpRechargeDomain.getUserinfoCode();
				}
				cpRechargeDomain.setTenantCode(tenantCode);
				// The account type is the first character of the user code followed by the fund
				// type, e.g. user "1…" with fund type "05" gives "105".
				String type = userinfoCode.substring(0,1);
				String fundType = cpRechargeDomain.getFundType();
				String basic=type+fundType;//生成基本户编号
				cpRechargeDomain.setUserinfoCode(userinfoCode);
				// With no account of that type the batch stops with an error, and the items after
				// this one are not processed.
				List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode,basic,tenantCode);
				if (ListUtil.isEmpty(vdFaccountInfos)){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息不正确2");
				}
				// The outer account number serves as both the fund account id and the bank number
				// of the recharge.
				cpRechargeDomain.setFaccountId(vdFaccountInfos.get(0).getFaccountOuterNo());
				cpRechargeDomain.setUserbankNo(vdFaccountInfos.get(0).getFaccountOuterNo());
				htmlJsonReBean=blessingPointRechargeCom(request,cpRechargeDomain);
				// Save failures, including a null result or a success bean without data, do not
				// stop the loop; the item is collected for the reply instead.
				if (null==htmlJsonReBean || !htmlJsonReBean.isSuccess() || null==htmlJsonReBean.getDataObj()){
					failedRechargeList.add(cpRechargeDomain);
				}
			}
			// The reply carries the failed items, so an empty list means every item was saved.
			return new HtmlJsonReBean(failedRechargeList);
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"list is null");
		}
	}

	/**
	 * 校验凭证号
	 * @param request
	 * @param rechargeOpcode
	 * @return
	 */
	@RequestMapping(value = "checkRechargeOpcode.json", name = "校验凭证号")
	@ResponseBody
	public HtmlJsonReBean checkRechargeOpcode(HttpServletRequest request,String rechargeOpcode) {
		if (StringUtils.isBlank(rechargeOpcode)) {
			logger.error(CODE + ".checkRechargeOpcode", "rechargeOpcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> param = this.assemMapParam(request);
		// exportFlag is parsed with Boolean.valueOf, so only a case-insensitive "true" enables it;
		// a missing flag counts as false.
		String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag"):"false";
		Boolean flag= Boolean.valueOf(exportFlag);
		if(flag){
			// In export mode the Boolean itself is put under dataStateStrs before the query.
			param.put("dataStateStrs",flag);
		}
		param.put("rechargeOpcode",rechargeOpcode);
		SupQueryResult<CpRechargeReDomain> queryResult = cpRechargeService.queryRechargePage(param);
		// "true" means no recharge with this voucher number was found, so the number is still
		// free; a bean without data means it is already used.
		if(queryResult == null || ListUtil.isEmpty(queryResult.getList())){
			return new HtmlJsonReBean("true");
		}else {
			return  new HtmlJsonReBean();
		}
	}

    /**
	 * [PC]福点列表分页查询
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryBlessingPointPage.json", name = "福点列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointPage(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
		log.debug("queryBlessingPointPage参数==========="+ JsonUtil.buildNormalBinder().toJson(param));
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
        // A non-empty excelTemplate turns the request into an asynchronous export of 200-row pages
        // through the recharge page router, and the HTTP reply is null; makeExcelData below
        // handles the templates reChargeApply and reChargeAudit.
        if(!EmptyUtil.isEmpty(param.get("excelTemplate"))){
			param.put("rows",200);
			String fileName = "reChargeApplyList";
			logger.error(CODE + ".queryBlessingPointPage.param", param.toString() +"===="+fileName);
			this.exportExcelAsy(param,request,fileName,"cp.recharge.queryRechargePage");
			return null;
		}
		return cpRechargeService.queryRechargePage(param);
	}

	/**
	 * [PC]福点状态列表分页查询
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryBlessingPointDataStatePage.json", name = "福点状态列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointDataStatePage(HttpServletRequest request,Integer dataState) {
		Map<String, Object> param = this.assemMapParam(request);
		log.debug("queryBlessingPointDataStatePageRute导出参数==========="+ JsonUtil.buildNormalBinder().toJson(param));
		if (null != param) {
            param.put("dataState", dataState);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Any channelCode sent by the client is dropped before querying, so this list is not
		// narrowed to one channel.
		param.remove("channelCode");
		if(!EmptyUtil.isEmpty(param.get("excelTemplate"))){
			param.put("rows",200);
			String fileName = "reChargeAuditList";
			logger.error(CODE + ".queryBlessingPointDataStatePage.param", param.toString() +"===="+fileName);
			this.exportExcelAsy(param,request,fileName,"cp.recharge.queryRechargePage");
			return null;
		}
		return cpRechargeService.queryRechargePage(param);
	}

    /**
	 * [PC]充值提交审核
	 * @param request
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "submissionExamine.json", name = "充值提交审核")
	@ResponseBody
	public HtmlJsonReBean submissionExamine(HttpServletRequest request, Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".submissionExamine", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Submission moves a record from state 0 to state 1; the service is given 0 as the
		// expected current state.
		return cpRechargeService.updateRechargeState(rechargeId,1,0,null);
	}

	/**
	 * [PC]批量充值提交审核
	 * @param request
	 * @param rechargeIds
	 * @return
	 */
	@RequestMapping(value = "submissionExamineBatch.json", name = "批量充值提交审核")
	@ResponseBody
	public HtmlJsonReBean submissionExamine(HttpServletRequest request, String rechargeIds ) {
		if (StringUtils.isBlank(rechargeIds)) {
			logger.error(CODE + ".submissionExamine", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Ids are split on commas as given, with no trimming, so "1, 2" would fail to parse the
		// second id.
		List<String>  rechargeIdList = StringUtils.isNotBlank(rechargeIds) ? Arrays.stream(rechargeIds.split(",")).collect(Collectors.toList()) : new ArrayList<>();
		if (ListUtil.isEmpty(rechargeIdList)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The first pass checks every id before any update, so a missing record or one not in
		// state 0 rejects the whole batch with nothing changed.
		for (String rechargeId:  rechargeIdList){
			CpRechargeDomain cpRechargeDomain = cpRechargeService.getRecharge(Integer.valueOf(rechargeId));
			if(null == cpRechargeDomain){
				logger.error(CODE + ".submissionExamine", "cpRechargeDomain is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "cpRechargeDomain");
			}
			if (cpRechargeDomain.getDataState() != 0){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请操作待提交状态数据");
			}

		}
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		// The second pass performs the updates only after all ids passed the check.
		for (String rechargeId:  rechargeIdList){
			HtmlJsonReBean reBean = cpRechargeService.updateRechargeState(Integer.valueOf(rechargeId),1,0,null);
			// Each result replaces the kept one while the kept one reports success, so the reply
			// is the first failure if any occurred, otherwise the last result.
			if (htmlJsonReBean.isSuccess()) htmlJsonReBean = reBean;
		}
		return htmlJsonReBean;
	}


    /**
	 * [PC]充值审核成功
	 * @param request
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointSuccess.json", name = "充值审核成功")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointSuccess (HttpServletRequest request, String rechargeId,String memo) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".examineBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The auditor's code and name from the session are recorded with the state change through
		// the extra map.
		UserSession userSession = this.getUserSession(request);
        String userCode=userSession.getUserCode();
        String userName=userSession.getUserName();
		// getEnvMap always returns a map, so the null fallback just keeps this path uniform.
		Map<String, Object> map = this.getEnvMap(request);
		if(null == map){map=new HashMap<>();}
		map.put("rechargeUcode",userCode);
		map.put("rechargeUname",userName);
		map.put("memo",memo);
		// A comma in the id selects batch approval; otherwise a single id moves from state 1 to 2.
		if (rechargeId.indexOf(",")!=-1){
			HtmlJsonReBean htmlJsonReBean=null;
			String[] split = rechargeId.split(",");
			for (String s:split) {
				HtmlJsonReBean reBean = cpRechargeService.updateRechargeState(Integer.valueOf(s), 2, 1,map);
				// Starting from null, the first result is always kept, and later results replace
				// it only while the kept one succeeds, so the first failure wins.
				if (null == htmlJsonReBean || htmlJsonReBean.isSuccess()) htmlJsonReBean = reBean;
			}
			return htmlJsonReBean;
		}else{
			return cpRechargeService.updateRechargeState(Integer.valueOf(rechargeId), 2, 1,map);
		}
	}

    /**
	 * [PC]福点充值审核失败
	 * @param request
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointFail.json", name = "福点充值审核失败")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointFail (HttpServletRequest request, String rechargeId,String memo) {
		UserSession userSession = this.getUserSession(request);
		String userCode=userSession.getUserCode();
		String userName=userSession.getUserName();
		Map<String, Object> map = this.getEnvMap(request);
		if(null == map){
			map=new HashMap<>();
		}
		map.put("rechargeUcode",userCode);
		map.put("rechargeUname",userName);
		map.put("memo",memo);
		// Same batch handling as approval, but moving records from state 1 to -1 with the auditor
		// and memo attached.
		if (rechargeId.indexOf(",")!=-1){
			HtmlJsonReBean htmlJsonReBean=null;
			String[] split = rechargeId.split(",");
			for (String s:split) {
				HtmlJsonReBean reBean = cpRechargeService.updateRechargeState(Integer.valueOf(s), -1, 1,map);
				if (null == htmlJsonReBean || htmlJsonReBean.isSuccess()) htmlJsonReBean = reBean;
			}
			return htmlJsonReBean;
		}else{
			return cpRechargeService.updateRechargeState(Integer.valueOf(rechargeId), -1, 1,map);
		}
	}

    /**
	 * [PC]福点充值执行
	 * @param request
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "checkBlessingPoint.json", name = "福点充值执行")
	@ResponseBody
	public HtmlJsonReBean checkBlessingPoint(HttpServletRequest request, Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".checkBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Execution only applies to approved records: the expected state is 2 and the new state is
		// 3.
		return cpRechargeService.updateRechargeState(rechargeId, 3, 2,null);
	}

    /**
	 * [PC]充值编辑修改
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateBlessingPoint.json", name = "充值编辑修改")
	@ResponseBody
	public HtmlJsonReBean updateBlessingPoint(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".updateBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Unlike updateRecharge, channel fields from the request are left as bound and only the
		// tenant is overwritten.
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		return cpRechargeService.updateRecharge(cpRechargeDomain);
	}

	/**
	 * 上传合同凭证
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "uploadRechargeFile.json", name = "上传合同凭证")
	@ResponseBody
	public FmFileReDomainBean uploadRechargeFile(HttpServletRequest request, MultipartFile file, String fileSort) {
		if (null == file) {
			logger.error(CODE + ".uploadRechargeFile", "param is null");
			return null;
		}
		String tenantCode = this.getTenantCode(request);
		// The file is stored under the request's tenant with the caller's sort value; a missing
		// file answers null.
		return fileService.saveFile(file, tenantCode, fileSort, null);
	}




	/**
	 * Indexes the platform channels for a pay-mode code, tenant and direction by fchannelCode; a
	 * later channel with the same code replaces an earlier one, and no channels gives null rather
	 * than an empty map.
	 */
	public Map<String,PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode,String tenantCode,String fchannelDr){
		//查询渠道
		Map<String,Object> map=new HashMap<>();
		map.put("fchannelPmodeCode",fchannelPmodeCode);
		map.put("tenantCode",tenantCode);
		map.put("fchannelDr",fchannelDr);
		List<PtePtfchannelReDomain> list=ptePtfchannelService.queryPtfchannelReList(map);
		if (null==list || list.isEmpty()){
			return null;
		}
		Map<String,PtePtfchannelReDomain> channelmap=new HashMap<>();
		for (PtePtfchannelReDomain ptePtfchannelReDomain:list) {
			channelmap.put(ptePtfchannelReDomain.getFchannelCode(),ptePtfchannelReDomain);
		}
		return channelmap;
	}


	/**
	 * [PC]获取充值渠道
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryChannel.json", name = "获取充值渠道")
	@ResponseBody
	public List<PayChannel> queryChannel(HttpServletRequest request) {
		// The OAuth environment code acts as the pay-mode code; direction "IN" selects inbound
		// channels for the logged-in member's userPcode.
		String oauthEnvCode = this.getOauthEnvCode(request);
		if (StringUtils.isBlank(oauthEnvCode)){
			logger.error(CODE + ".queryChannel.oauthEnvCode", "oauthEnvCode is null");
			return null;
		}
		UserSession userSession = this.getUserSession(request);
		if (null==userSession){
			logger.error(CODE + ".queryChannel.userSession", "userSession is null");
			return null;
		}
		return queryPayChannel(userSession.getUserPcode(), oauthEnvCode, this.getTenantCode(request),"IN");
	}

	/**
	 * Builds the client-context map handed to the audit state changes: client IP, environment
	 * type, app name, app domain and the session openId when present.
	 */
	public Map<String, Object> getEnvMap(HttpServletRequest request){
		Map<String, Object> envmap = new HashMap<>();
		String proappCode = this.getProappCode(request);
		String oauthEnvCode = this.getOauthEnvCode(request);
		// For the "app" environment the User-Agent refines the type: a header containing "qj-ios"
		// gives "ios", "qj-android" gives "android", anything else keeps "app".
		if("app".equals(oauthEnvCode)){
			String userAgent = request.getHeader("User-Agent");
			if (StringUtils.isNotBlank(userAgent)){
				if(userAgent.contains("qj-ios")) oauthEnvCode = "ios";
				else if(userAgent.contains("qj-android")) oauthEnvCode = "android";
			}
		}
		envmap.put("client_ip", this.getClientIp(request));
		envmap.put("wap_type", oauthEnvCode);

		envmap.put("wap_name", proappCode);

		// The cached app environment is keyed by tenant and app code joined with "-", e.g.
		// "T1-shop"; when found, its domain and a non-blank description replace the defaults.
		TmProappEnv tmProappEnv=(TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", this.getTenantCode(request)+"-"+proappCode, TmProappEnv.class);
		if(null != tmProappEnv){
			envmap.put("wap_url", tmProappEnv.getProappEnvDomain());
			if (StringUtils.isNotBlank(tmProappEnv.getProappEnvDes())) {
				envmap.put("wap_name", tmProappEnv.getProappEnvDes());
			}
		}
		UserSession userSession = this.getUserSession(request);
		if(null != userSession){
			envmap.put("openId", userSession.getOpenId());
		}

		return envmap;
	}

	/**
	 * Any blank argument gives null, so callers must treat null as "no channels".
	 */
	public List<PayChannel> queryPayChannel(String memberCode,String fchannelPmodeCode,String tenantCode,String fchannelDr){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) return null;

		//获取用户类型
		String type=memberCode.substring(0,1);
		// The default account type follows the member code's first character: "2…" gives "201",
		// anything else, including "1…", gives "101".
		String faccountType="101";
		if("2".equals(type)){
			faccountType="201";
		}
		//查询渠道
		Map<String,Object> map=new HashMap<>();
		map.put("fchannelPmodeCode",fchannelPmodeCode);
		map.put("tenantCode",tenantCode);
		map.put("fchannelDr",fchannelDr);
		List<PtePtfchannelReDomain> qlist=ptePtfchannelService.queryPtfchannelReList(map);
		if (null==qlist || qlist.isEmpty()){
			logger.error(CODE + ".getPayChannel.null", map.toString());
			return null;
		}
		// Accounts of the default type are loaded once, keyed by account type, and the map grows
		// as other types are needed below.
		Map<String, VdFaccountInfo> account=getVd(memberCode,tenantCode,faccountType);
		List<PayChannel> channelList=new ArrayList<>();
		for (PtePtfchannelReDomain ptePtfchannelReDomain:qlist) {
			// BANK channels are returned with only their own properties and need no member
			// account.
			if ("BANK".equals(ptePtfchannelReDomain.getDicActorCode())){
				PayChannel payChannel=new PayChannel();
				try {
					BeanUtils.copyAllPropertys(payChannel,ptePtfchannelReDomain);
				}catch (Exception e){
					logger.error(CODE + ".getPayChannel.e",e);
				}
				channelList.add(payChannel);
			}else{
				// A channel of another account type is kept only if the member holds an account of
				// that type; otherwise the channel is left out of the result.
				if (!faccountType.equals(ptePtfchannelReDomain.getFchannelType())){
					Map<String, VdFaccountInfo> naccount=getVd(memberCode,tenantCode,ptePtfchannelReDomain.getFchannelType());
					if (null==naccount || naccount.isEmpty()){
						continue;
					}
					account.putAll(naccount);
				}
				PayChannel payChannel=new PayChannel();
				try {
					BeanUtils.copyAllPropertys(payChannel,ptePtfchannelReDomain);
					// The account matching the channel type is copied after the channel, so
					// account values are applied over same-named channel properties.
					VdFaccountInfo v = account.get(ptePtfchannelReDomain.getFchannelType());
					if (null!=v){
						BeanUtils.copyAllPropertys(payChannel,v);
					}
				}catch (Exception e){
					// Copy errors are only logged; the partly filled channel is still added.
					logger.error(CODE + ".getPayChannel.e1",e);
				}
				channelList.add(payChannel);
			}

		}
		return channelList;


	}

	/**
	 * Always returns a map, empty when no account exists; accounts sharing a type keep the last
	 * one listed.
	 */
	private Map<String, VdFaccountInfo> getVd(String memberCode,String tenantCode,String faccountType) {
		List<VdFaccountInfo> vdList= vdFaccountService.queryOuterFaccount(memberCode,faccountType,tenantCode);
		Map<String, VdFaccountInfo> account=new HashMap<>();
		if (null!=vdList && !vdList.isEmpty()){
			for(VdFaccountInfo v:vdList){
				account.put(v.getFaccountType(),v);
			}
		}
		return account;
	}
	

	/**
	 * [竞拍]福点线下充值 add
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "blessingPointRechargeForAt.json", name = "线下充值新增--竞拍")
	@ResponseBody
	public HtmlJsonReBean blessingPointRechargeForAt(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		// Auction variant; it reuses the PC path without any changes.
		return blessingPointRecharge( request,cpRechargeDomain);
	}




	/**
	 * [竞拍]充值审核成功
	 *
	 * @param request
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointSuccessForAt.json", name = "充值审核成功--竞拍")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointSuccessForAt(HttpServletRequest request, Integer rechargeId ,String memo) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".examineBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = this.getUserSession(request);
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		Map<String, Object> map = this.getEnvMap(request);
		if (null == map) {
			map = new HashMap<>();
		}
		map.put("rechargeUcode", userCode);
		map.put("rechargeUname", userName);
		map.put("memo", memo);
		// The auction flow approves straight from state 0 to 2, skipping the submission step used
		// by the PC flow.
		return cpRechargeService.updateRechargeState(rechargeId, 2, 0, map);
	}


	/**
	 * [竞拍]福点充值审核失败
	 *
	 * @param request
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointFailForAt.json", name = "充值审核失败--竞拍")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointFailForAt(HttpServletRequest request, Integer rechargeId,String memo) {
		UserSession userSession = this.getUserSession(request);
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		Map<String, Object> map = this.getEnvMap(request);
		if (null == map) {
			map = new HashMap<>();
		}
		map.put("rechargeUcode", userCode);
		map.put("rechargeUname", userName);
		map.put("memo", memo);
		// Auction rejection likewise moves a record from state 0 to -1.
		return cpRechargeService.updateRechargeState(rechargeId, -1, 0, map);
	}

	/**
	 * 根据ID获取充值
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "getRechargeForAt.json", name = "根据ID获取充值--竞拍")
	@ResponseBody
	public CpRechargeReDomain getRechargeForAt(Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".getRecharge", "param is null");
			return null;
		}
		return cpRechargeService.getRecharge(rechargeId);
	}

	/**
	 * 充值分页查询
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryRechargePageForAt.json", name = "充值分页查询--竞拍")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePageForAt(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeService.queryRechargePage(param);
	}



	/**
	 * Points-only listing: fchannelCode "03" is forced after the request parameters, replacing any
	 * value the client sent.
	 */
	@RequestMapping(value = "queryJifenRechargePageForAt.json", name = "充值分页查询--竞拍")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryJifenRechargePageForAt(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("fchannelCode", "03");//积分
		return cpRechargeService.queryRechargePage(param);
	}


	@RequestMapping(value = "integralRechargeForAtBatch.json", name = "批量积分充值新增--竞拍")
	@ResponseBody
	public HtmlJsonReBean integralRechargeForAtBatch(HttpServletRequest request, String paramStr) {
		// Points import: an entry with neither user code nor name is skipped silently, while any
		// other problem stops the batch with an error.
		List<CpRechargeDomain> cpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr,CpRechargeDomain.class);
		if (ListUtil.isNotEmpty(cpRechargeDomainList)){
			Map<String,Object> map=new HashMap<>();
			String tenantCode = this.getTenantCode(request);
			map.put("tenantCode",tenantCode);

			for (CpRechargeDomain cpRechargeDomain: cpRechargeDomainList) {

				if (StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode()) || StringUtils.isNotBlank(cpRechargeDomain.getUserinfoName())){
					// The shared query map is cleared of criteria the current entry lacks, so
					// values from the previous entry do not narrow this lookup.
					if (StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode())){
						map.put("userinfoCode",cpRechargeDomain.getUserinfoCode());
					}else{
						map.remove("userinfoCode");
					}
					if (StringUtils.isNotBlank(cpRechargeDomain.getUserinfoName())){
						map.put("userinfoCompname",cpRechargeDomain.getUserinfoName());
					}else{
						map.remove("userinfoCompname");
					}
					SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
					if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
						UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
						cpRechargeDomain.setTenantCode(tenantCode);
						String userinfoCode=umUserinfoReDomainBean.getUserinfoCode();
						cpRechargeDomain.setUserinfoCode(userinfoCode);
						// The points account type follows the user code's first character: "2…"
						// gives "203", anything else "103".
						String type = userinfoCode.substring(0,1);
						String basic="103";
						if("2".equals(type)){
							basic="203";
						}
						List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode,basic,tenantCode);
						if (ListUtil.isEmpty(vdFaccountInfos)){
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"积分账户信息为空");
						}
						String faccountOuterNo = vdFaccountInfos.get(0).getFaccountOuterNo();
						cpRechargeDomain.setFaccountId(faccountOuterNo);
						// The recharge is fixed to mode "1" and channel "03", and the outer
						// account number doubles as the voucher number.
						cpRechargeDomain.setRechargeMode("1");
						cpRechargeDomain.setUserbankName("积分账户");
						cpRechargeDomain.setUserbankNo(faccountOuterNo);
						cpRechargeDomain.setBankcodeName("积分商城");
						cpRechargeDomain.setRechargeOpcode(faccountOuterNo);
						cpRechargeDomain.setFchannelCode("03");

						HtmlJsonReBean htmlJsonReBean = blessingPointRechargeCom(request,cpRechargeDomain);
						// The first failed save stops the batch; entries before it have already
						// been passed to the save.
						if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "积分充值失败:" + cpRechargeDomain.getUserinfoName());
						}
					}else{
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息不正确");
					}
				}
			}
			return new HtmlJsonReBean("操作成功");
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"list is null");
		}
	}

	@RequestMapping(value = "blessingPointRechargeForAtBatch.json", name = "批量线下充值新增--竞拍")
	@ResponseBody
	public HtmlJsonReBean blessingPointRechargeForAtBatch(HttpServletRequest request, String paramStr) {
		// Deposit import: duplicate vouchers and unknown users are collected as failures, while a
		// missing deposit account stops the whole batch.
		List<CpRechargeDomain> cpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr,CpRechargeDomain.class);
		if (ListUtil.isNotEmpty(cpRechargeDomainList)){
			Map<String,Object> map=new HashMap<>();
			String tenantCode = this.getTenantCode(request);
			map.put("tenantCode",tenantCode);
			logger.debug(CODE+".进入批量重置逻辑","========");
			Map<String, Object> opcodeParam = new HashMap<>();
			opcodeParam.put("tenantCode",tenantCode);
			List<CpRechargeDomain> failedRechargeList=new ArrayList<>();
			for (CpRechargeDomain cpRechargeDomain: cpRechargeDomainList) {
				// An entry whose voucher number already exists in this tenant is skipped and
				// reported as failed; entries without a number are not checked.
				if (StringUtils.isNotBlank(cpRechargeDomain.getRechargeOpcode())){
					opcodeParam.put("rechargeOpcode",cpRechargeDomain.getRechargeOpcode());
					SupQueryResult<CpRechargeReDomain> queryResult= cpRechargeService.queryRechargePage(opcodeParam);
					if (ListUtil.isNotEmpty(queryResult.getList())){
						failedRechargeList.add(cpRechargeDomain);
						continue;
					}
				}
				// The creation time is taken from the supplied modification time, and
				// blessingPointRechargeCom carries gmtCreate onto the saved record.
				cpRechargeDomain.setGmtCreate(cpRechargeDomain.getGmtModified());
				map.put("userinfoCompname",cpRechargeDomain.getUserinfoName());
				SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
				if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
					cpRechargeDomain.setTenantCode(tenantCode);
					String userinfoCode=umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoCode();
					cpRechargeDomain.setUserinfoCode(userinfoCode);
					String type = userinfoCode.substring(0,1);
					// Deposit account type: user code "2…" gives "205", anything else "105",
					// matching the fund type "05" set below.
					String basic="105";
					if("2".equals(type)){
						basic="205";
					}
					List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode,basic,tenantCode);
					if (ListUtil.isEmpty(vdFaccountInfos)){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"保证金账户不存在");
					}
					cpRechargeDomain.setFaccountId(vdFaccountInfos.get(0).getFaccountOuterNo());
					cpRechargeDomain.setRechargeMode("1");
					cpRechargeDomain.setFundType("05");
					cpRechargeDomain.setUserbankName("保证金账户");

					HtmlJsonReBean htmlJsonReBean = blessingPointRechargeCom(request,cpRechargeDomain);
					if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
						failedRechargeList.add(cpRechargeDomain);
					}
				}else{
					failedRechargeList.add(cpRechargeDomain);
				}
			}
			return new HtmlJsonReBean(failedRechargeList);
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"list is null");
		}
	}
	/**
	 * Shared save path: checks the domain, user code and channel code and requires a session,
	 * fills operator and user data, merges the channel configuration into a fresh domain and saves
	 * it.
	 */
	private HtmlJsonReBean blessingPointRechargeCom(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".blessingPointRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode()) || StringUtils.isBlank(cpRechargeDomain.getFchannelCode())) {
			logger.error(CODE + ".blessingPointRecharge", "UserinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "UserinfoCode FchannelCode");
		}
		UserSession userSession = this.getUserSession(request);
		if (null==userSession){
			logger.error(CODE + ".blessingPointRecharge", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
		}
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		cpRechargeDomain.setUserCode(userCode);
		cpRechargeDomain.setUserName(userName);
		// The recharge category is the first character of the user code, e.g. "2" for a code
		// starting with "2".
		cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0, 1));
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeType())) cpRechargeDomain.setRechargeType("01");
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeMode())) cpRechargeDomain.setRechargeMode("1");
		// The user must exist in the request's tenant, and its company name replaces whatever name
		// the caller sent.
		UmUserinfoReDomainBean umUserinfoReDomainBean=userService.getUserinfoByCode(cpRechargeDomain.getUserinfoCode(),this.getTenantCode(request));
		if (null==umUserinfoReDomainBean){
			logger.error(CODE + ".blessingPointRecharge", "umUserinfoReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoReDomainBean");
		}
		cpRechargeDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
		//存web-channel
		cpRechargeDomain.setFchannelPmodeCode(this.getOauthEnvCode(request));
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		String channelCode = this.getProappChannel(request);
		DisChannel disChannel = this.getChannelModel(channelCode,request);
		if (null != disChannel) {
			cpRechargeDomain.setChannelCode(disChannel.getChannelCode());
			cpRechargeDomain.setChannelName(disChannel.getChannelName());
			cpRechargeDomain.setGoodsClass(disChannel.getGoodsClass());
			cpRechargeDomain.setMemberMcode(disChannel.getMemberMcode());
			cpRechargeDomain.setMemberMname(disChannel.getMemberMname());
		}
		CpRechargeDomain cpRechargeDomainNew = new CpRechargeDomain();
		if (StringUtils.isNotBlank(cpRechargeDomain.getFchannelCode())){
			//查询渠道
			Map<String,PtePtfchannelReDomain> channelMap=this.queryChannel(this.getOauthEnvCode(request),this.getTenantCode(request),"IN");
			// No configured inbound channels returns null instead of an error bean; the batch
			// callers count null as a failed item.
			if (null==channelMap || channelMap.isEmpty()){
				//数据为空
				return null;
			}
			PtePtfchannelReDomain ptePtfchannelReDomain= channelMap.get(cpRechargeDomain.getFchannelCode());
			if (null==ptePtfchannelReDomain){
				//数据为空
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.ptePtfchannelReDomain", "数据为空");
			}
			try {
				// Channel properties are copied first and the request domain second, so request
				// values are applied over same-named channel properties.
				BeanUtils.copyAllPropertys(cpRechargeDomainNew,ptePtfchannelReDomain);
				BeanUtils.copyAllPropertys(cpRechargeDomainNew,cpRechargeDomain);
				cpRechargeDomainNew.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
			}catch (Exception e){
				logger.error(CODE + ".blessingPointRecharge.e",e);
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.e", "数据为空");
			}
		}
		// Creation time and data state are carried over explicitly from the request domain onto
		// the domain that is saved.
		cpRechargeDomainNew.setGmtCreate(cpRechargeDomain.getGmtCreate());
		cpRechargeDomainNew.setDataState(cpRechargeDomain.getDataState());
		// A recharge without a bank name is labelled as the basic account.
		if (StringUtils.isBlank(cpRechargeDomainNew.getUserbankName())) {
			cpRechargeDomainNew.setUserbankName("基本户");
		}
		logger.debug(CODE+".调用facade.saveRecharge保存方法","========");
		return cpRechargeService.saveRecharge(cpRechargeDomainNew);
	}

	@RequestMapping(value = "queryRechargePageForAtByMem.json", name = "充值分页查询当前登录者")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePageForAtByMem(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if (null==userSession){
			return null;
		}
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Results are always limited to the logged-in member's userPcode, replacing any
		// userinfoCode sent by the client; with no session the reply is null.
		param.put("userinfoCode",userSession.getUserPcode());
		return cpRechargeService.queryRechargePage(param);
	}


	/**
	 * [PC]福点线下充值 add 指定汇率
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "saveblessingPointRecharge.json", name = "线下充值新增配置汇率")
	@ResponseBody
	public HtmlJsonReBean saveblessingPointRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {

		return saveblessingPointRechargeCom(request,cpRechargeDomain);
	}


	/**
	 * Like blessingPointRechargeCom, except that distribution-channel fields and data state are
	 * not carried over, and users of qualification type "1" get an exchange rate stored on the
	 * recharge.
	 */
	private HtmlJsonReBean saveblessingPointRechargeCom(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".blessingPointRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode()) || StringUtils.isBlank(cpRechargeDomain.getFchannelCode())) {
			logger.error(CODE + ".blessingPointRecharge", "UserinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "UserinfoCode FchannelCode");
		}
		UserSession userSession = this.getUserSession(request);
		if (null==userSession){
			logger.error(CODE + ".blessingPointRecharge", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
		}
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		cpRechargeDomain.setUserCode(userCode);
		cpRechargeDomain.setUserName(userName);
		cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0, 1));
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeType())) cpRechargeDomain.setRechargeType("01");
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeMode())) cpRechargeDomain.setRechargeMode("1");
		UmUserinfoReDomainBean umUserinfoReDomainBean=userService.getUserinfoByCode(cpRechargeDomain.getUserinfoCode(),this.getTenantCode(request));
		if (null==umUserinfoReDomainBean){
			logger.error(CODE + ".blessingPointRecharge", "umUserinfoReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoReDomainBean");
		}
		cpRechargeDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
		//存web-channel
		cpRechargeDomain.setFchannelPmodeCode(this.getOauthEnvCode(request));
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		// The rate is the flagSettingPro of the first "exchangerate" setting for the tenant,
		// stored in partnerCode; with no setting the save is refused.
		if ("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
			Map ddmap=new HashMap();
			ddmap.put("flagSettingCode","exchangerate");
			ddmap.put("tenantCode",this.getTenantCode(request));
			SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
			if (null == ddFalgSettingReDomainSupQueryResult || ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "汇率未配置");
			}
			//取第一条汇率配置
			DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
			cpRechargeDomain.setPartnerCode(ddFalgSettingReDomain.getFlagSettingPro());
		}
		CpRechargeDomain cpRechargeDomainNew = new CpRechargeDomain();
		if (StringUtils.isNotBlank(cpRechargeDomain.getFchannelCode())){
			//查询渠道
			Map<String,PtePtfchannelReDomain> channelMap=this.queryChannel(this.getOauthEnvCode(request),this.getTenantCode(request),"IN");
			if (null==channelMap || channelMap.isEmpty()){
				//数据为空
				return null;
			}
			PtePtfchannelReDomain ptePtfchannelReDomain= channelMap.get(cpRechargeDomain.getFchannelCode());
			if (null==ptePtfchannelReDomain){
				//数据为空
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.ptePtfchannelReDomain", "数据为空");
			}
			try {
				BeanUtils.copyAllPropertys(cpRechargeDomainNew,ptePtfchannelReDomain);
				BeanUtils.copyAllPropertys(cpRechargeDomainNew,cpRechargeDomain);
				cpRechargeDomainNew.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
			}catch (Exception e){
				logger.error(CODE + ".blessingPointRecharge.e",e);
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.e", "数据为空");
			}
		}
		// Only the creation time is carried over here; data state is left to the copies above.
		cpRechargeDomainNew.setGmtCreate(cpRechargeDomain.getGmtCreate());
		if (StringUtils.isBlank(cpRechargeDomainNew.getUserbankName())) {
			cpRechargeDomainNew.setUserbankName("基本户");
		}
		logger.debug(CODE+".调用facade.saveRecharge保存方法","========");
		return cpRechargeService.saveRecharge(cpRechargeDomainNew);
	}

	/**
	 * [PC]福点状态列表分页Rute查询
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryBlessingPointDataStatePageRute.json", name = "福点状态列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointDataStatePageRute(HttpServletRequest request,Integer dataState) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {

			param.put("dataState", dataState);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Records with a partnerCode have their amount multiplied by it in place, e.g.
		// rechargeMoney "100.00" with partnerCode "6.5" gives 650.000; a non-numeric partnerCode
		// throws NumberFormatException.
		SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult = cpRechargeService.queryRechargePage(param);
		List<CpRechargeReDomain> cpRechargeReDomains = cpRechargeReDomainSupQueryResult.getList();
		for (CpRechargeReDomain cpRechargeReDomain:cpRechargeReDomains) {
			if(StringUtils.isNotBlank(cpRechargeReDomain.getPartnerCode())){
				BigDecimal rechargeMoney = new BigDecimal(String.valueOf(cpRechargeReDomain.getRechargeMoney()));
				BigDecimal exchangeRate = new BigDecimal(String.valueOf(cpRechargeReDomain.getPartnerCode()));
				BigDecimal exchangedMoney = rechargeMoney.multiply(exchangeRate);
				cpRechargeReDomain.setRechargeMoney(exchangedMoney);
			}
		}
		return cpRechargeReDomainSupQueryResult;
	}

	/**
	 * Turns the JSON of an exported page into one map per row: "reChargeApply" formats amounts and
	 * state labels, "reChargeAudit" labels every row as awaiting audit, any other template gives
	 * an empty list, and a missing or empty page gives null.
	 */
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter,String excelTemplate) {
		List<Map<String, Object>> mapList = new ArrayList<>();
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		logger.error(CODE +"-======makeExcelData.ssupQueryResult===========",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
		if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
			if ("reChargeApply".equals(excelTemplate)){
				// Each row is round-tripped through JSON to get typed records, then back into a
				// map with the non-default binder for the sheet.
				List<CpRechargeReDomain> cpRechargeReDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CpRechargeReDomain.class);
				for (CpRechargeReDomain reDomain:cpRechargeReDomains) {
					Map<String, Object> objectToMap =JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(reDomain), String.class,Object.class);
					//处理金额
					if(null != reDomain.getRechargeMoney()){
						// Amounts are rounded half-up to two decimals, e.g. 12.345 becomes
						// "12.35".
						String excelValue = reDomain.getRechargeMoney().setScale(2, RoundingMode.HALF_UP).toString();
						objectToMap.put("rechargeMoney",excelValue);
					}
					// States 0, 1, 2 and -1 are replaced by text labels; any other state, such as
					// 3, keeps its number.
					if(null != reDomain.getDataState()){
						if(reDomain.getDataState()  == 2){
							objectToMap.put("dataState","审核成功");
						}
						if(reDomain.getDataState()  == 0){
							objectToMap.put("dataState","待提交");
						}
						if(reDomain.getDataState()  == -1){
							objectToMap.put("dataState","审核失败");
						}
						if(reDomain.getDataState()  == 1){
							objectToMap.put("dataState","待审核");
						}
					}
					logger.error(CODE +"-========reChargeInfo============",JsonUtil.buildNonDefaultBinder().toJson(objectToMap));
					mapList.add(objectToMap);
				}
			}
			if ("reChargeAudit".equals(excelTemplate)){
				List<CpRechargeReDomain> cpRechargeReDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CpRechargeReDomain.class);
				for (CpRechargeReDomain reDomain:cpRechargeReDomains) {
					Map<String, Object> objectToMap =JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(reDomain), String.class,Object.class);
					// The audit sheet labels every row as awaiting audit, whatever its stored
					// state.
					objectToMap.put("dataState","待审核");
					logger.error(CODE +"-========reChargeAudit============",JsonUtil.buildNonDefaultBinder().toJson(objectToMap));
					mapList.add(objectToMap);
				}
			}

		} else {
			logger.error(CODE + ".makeExcelData.supQueryResult", " is null"+json);
			return null;
		}
		return mapList;
	}
}
