/*
 * Serves the auction pages as a Spring MVC controller. Its mapped handlers answer '.json' paths
 * under /web/at/auction: they read form fields or JSON strings, add session, tenant and channel
 * data, and pass the work to AtAuctionService or to the enrollment, price, deposit, resource, SKU,
 * group and member-authority services. Whole-auction saves and updates go first through
 * dataCollation, which fills owner and channel fields and turns the submitted package and goods
 * data into records with summed weights and a weighted unit price from calculation. State changes
 * read each auction's current dataState and pass it on as the expected old state, and several
 * batch changes check every id before changing any. Member-facing reads mask or clear bidder names
 * and prices before returning, and one handler streams an XLS workbook straight into the response.
 */
package cn.com.qj.bff.controller.at;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.at.AtAuctionDomain;
import cn.com.qj.bff.domain.at.AtAuctionEnrollDomain;
import cn.com.qj.bff.domain.at.AtAuctionEnrollReDomain;
import cn.com.qj.bff.domain.at.AtAuctionFileDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsReDomain;
import cn.com.qj.bff.domain.at.AtAuctionMemDomain;
import cn.com.qj.bff.domain.at.AtAuctionMemReDomain;
import cn.com.qj.bff.domain.at.AtAuctionPriceReDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.at.AtAuctiondtReDomain;
import cn.com.qj.bff.domain.at.AuctionGinfoBean;
import cn.com.qj.bff.domain.at.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmMemoauthReDomain;
import cn.com.qj.bff.service.at.AtAuctionEnrollService;
import cn.com.qj.bff.service.at.AtAuctionPriceService;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.at.AtAuctionUserginfoService;
import cn.com.qj.bff.service.at.AtAuctiondtService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UmMemoauthService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 描述 ：规则、公告信息信息 控制层
 *
 */
@Controller
@RequestMapping(value = "/web/at/auction", name = "规则、公告信息")
public class AuctionCon extends SpringmvcController {
	/**
	 * Prefix that most log keys in this controller join with a method or endpoint name.
	 */
	private static String CODE = "at.auction.con";

	@Override
	protected String getContext() {
		return "auction";
	}

	/**
	 * Spring injects each service. AtAuctionService covers auctions, packages and goods. The other
	 * services are called for resource goods, SKUs, enrollments, bid prices, deposits, member
	 * groups and member authority.
	 */
	@Autowired
	private AtAuctionService atAuctionService;
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	private AtAuctionPriceService atAuctionPriceService;
	@Autowired
	private AtAuctionEnrollService atAuctionEnrollService;
	@Autowired
	private AtAuctionUserginfoService atAuctionUserginfoService;
	@Autowired
	private AtAuctiondtService atAuctiondtService;
	@Autowired
	private UmGroupService umGroupService;
	@Autowired
	private UmMemoauthService umMemoauthService;

	/**
	 * 方法描述: 保存-规则、公告信息
	 * 
	 * @param request
	 * @param atAuctionDomain
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "saveAuction.json", name = "增加规则、公告信息")
	@ResponseBody
	public HtmlJsonReBean saveAuction(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
		// Two timestamps bracket the collation step and the save step, so each step's elapsed time
		// is logged on its own.
		long begin = System.currentTimeMillis();
		// dataCollation changes the domain in place. It returns 'error' when the domain or the
		// session is missing, or when a submitted goods object has no resource record.
		String flag = dataCollation(request, atAuctionDomain);
		logger.error("atAuctionDomain=====", atAuctionDomain.toString());
		logger.error(CODE + ".saveAuction.json.dataCollation耗时：",
				(System.currentTimeMillis() - begin));
		begin = System.currentTimeMillis();
		if ("error".equals(flag)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		HtmlJsonReBean htmlJsonReBean = atAuctionService.saveatAuction(atAuctionDomain);

		logger.error(CODE + ".saveAuction.json.saveatAuction耗时：",
				(System.currentTimeMillis() - begin));
		return htmlJsonReBean;
	}

	/**
	 * 方法描述: 保存-规则、公告信息
	 * 
	 * @param request
	 * @param atAuctionDomainStr
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "saveAuctionByJson.json", name = "增加规则、公告信息")
	@ResponseBody
	public HtmlJsonReBean saveAuctionByJson(HttpServletRequest request, String atAuctionDomainStr) {
		// A blank string is rejected before parsing. The JSON is then bound onto a fresh
		// AtAuctionDomain, which gets the same collation as the form-bound variant.
		if (StringUtils.isBlank(atAuctionDomainStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		AtAuctionDomain atAuctionDomain = JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomainStr, AtAuctionDomain.class);

		String flag = dataCollation(request, atAuctionDomain);
		if ("error".equals(flag)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		// The channel fields are set a second time from the same request. A null channel leaves
		// them as dataCollation set them.
		String channelCode = getChannelCode(request);
		DisChannel channel = getChannelModel(channelCode, request);
		if (channel != null) {
			atAuctionDomain.setChannelCode(channel.getChannelCode());
			atAuctionDomain.setChannelName(channel.getChannelName());
		}
		return atAuctionService.saveatAuction(atAuctionDomain);
	}

	/**
	 * 方法描述: 获取-规则、公告信息信息
	 * 
	 * @param auctionId
	 * @return AtAuctionReDomain
	 */
	@RequestMapping(value = "getAuction.json", name = "获取规则、公告信息信息")
	@ResponseBody
	public AtAuctionReDomain getAuction(Integer auctionId) {
		// A null auctionId gives a null response body, not an error bean.
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".getAuction", "auctionId is null");
			return null;
		}
		return atAuctionService.getatAuction(auctionId);
	}

	/**
	 * 方法描述: 更新-规则、公告信息
	 * 
	 * @param request
	 * @param atAuctionDomain
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateAuction.json", name = "更新规则、公告信息")
	@ResponseBody
	public HtmlJsonReBean updateAuction(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
		// Same flow as saveAuctionByJson.json, except the collated domain goes to updateatAuction
		// rather than saveatAuction.
		String flag = dataCollation(request, atAuctionDomain);
		if ("error".equals(flag)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		String channelCode = getChannelCode(request);
		DisChannel channel = getChannelModel(channelCode, request);
		if (channel != null) {
			atAuctionDomain.setChannelCode(channel.getChannelCode());
			atAuctionDomain.setChannelName(channel.getChannelName());
		}
		return atAuctionService.updateatAuction(atAuctionDomain);
	}

	/**
	 * 方法描述: 更新-规则、公告信息
	 * 
	 * @param request
	 * @param atAuctionDomainStr
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateAuctionByJson.json", name = "更新规则、公告信息")
	@ResponseBody
	public HtmlJsonReBean updateAuctionByJson(HttpServletRequest request, String atAuctionDomainStr) {
		if (StringUtils.isBlank(atAuctionDomainStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		AtAuctionDomain atAuctionDomain = JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomainStr, AtAuctionDomain.class);

		String flag = dataCollation(request, atAuctionDomain);
		if ("error".equals(flag)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		String channelCode = getChannelCode(request);
		DisChannel channel = getChannelModel(channelCode, request);
		if (channel != null) {
			atAuctionDomain.setChannelCode(channel.getChannelCode());
			atAuctionDomain.setChannelName(channel.getChannelName());
		}
		return atAuctionService.updateatAuction(atAuctionDomain);
	}

	/**
	 * 方法描述: 删除-规则、公告信息
	 * 
	 * @param auctionId
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "deleteAuction.json", name = "删除规则、公告信息")
	@ResponseBody
	public HtmlJsonReBean deleteAuction(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".deleteAuction", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The ids come comma separated, e.g. '12,15'. Each piece goes through Integer.valueOf, so
		// a piece such as ' 15' or 'x' throws NumberFormatException after the ids before it are
		// already deleted. The auction read before each delete is not used for any check.
		String[] arr = auctionId.split(",");
		for (String str : arr) {
			atAuctionService.getatAuction(Integer.valueOf(str));
			atAuctionService.deleteatAuction(Integer.valueOf(str));
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 方法描述: 撤销-规则、公告信息
	 * 
	 * @param auctionId
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "deleteAuctionRevoke.json", name = "撤销")
	@ResponseBody
	public HtmlJsonReBean deleteAuctionRevoke(String auctionId) {
		// Revocation runs in two passes, so that a single bad id leaves every auction in the batch
		// unchanged.
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".deleteAuction", "auctionId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] arr = auctionId.split(",");
		// First pass: any auction whose state is neither 0 nor 1 ends the request with an error
		// before any update is made.
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			if (atAuctionReDomain.getDataState() != 1 && atAuctionReDomain.getDataState() != 0) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选取只能为新增的信息");
			}
		}

		// Second pass: each auction is read again and moved to state 3, with the state just read
		// passed as the expected old state.
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			atAuctionService.updateatAuctionState(Integer.valueOf(str), 3, atAuctionReDomain.getDataState(), null);
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 方法描述: 根据code删除-规则、公告信息
	 * 
	 * @param request
	 * @param auctionCode
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "deleteAuctionByCode.json", name = "根据code删除规则、公告信息")
	@ResponseBody
	public HtmlJsonReBean deleteAuction(HttpServletRequest request, String auctionCode) {
		if (StringUtils.isBlank(auctionCode)) {
			logger.error(CODE + ".deleteAuction", "auctionCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The auction is found by tenant and code. Deletion is allowed only in state 2, which the
		// error message calls the terminated state.
		AtAuctionReDomain atAuctionReDomain = this.atAuctionService.getatAuctionByCode(getTenantCode(request), auctionCode);
		if (atAuctionReDomain.getDataState() != 2) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
		}
		return atAuctionService.deleteatAuctionByCode(getTenantCode(request), auctionCode);
	}

	/**
	 * 方法描述: 查询列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionPage.json", name = "查询规则、公告信息分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPage(HttpServletRequest request) {
		// Builds a filtered page of auctions. An optional member-authority lookup narrows it, and
		// each auction then gets its package list attached.
		SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
		// The request parameters become the query map, with fuzzy matching and ordering switched
		// on for the auction service.
		Map<String, Object> param = assemMapParam(request);
		List<String> memberCCoders = new ArrayList<>();
		if (null != param) {
			param.put("fuzzy", true);
		}
		param.put("order", true);
		String auctionType = (String) param.get("auctionType");
		// For auctionType '01' the page is sorted by AUCTION_EDATE, latest end first.
		if ("01".equals(auctionType)){
			param.put("orderStr", "AUCTION_EDATE DESC");
		}
		logger.error("------竞价预告列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
		HashMap<String,Object> um_param = new HashMap<>();
		// When theMemberType is 'at_auction_mem', the member-authority records in state 1 whose
		// member_Code matches colValue0 are loaded to build a member filter.
		if (null != param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())){
			String opdatascsType = param.get("theMemberType").toString();
			if (opdatascsType.equals("at_auction_mem")){
				um_param.put("tenantCode",param.get("tenantCode").toString());
				um_param.put("order",true);
				um_param.put("fuzzy",true);
				um_param.put("dataState",1);
				um_param.put("colName0","member_Code");
				um_param.put("colValue0",param.get("colValue0"));
				umMemoauthReDomainSupQueryResult = umMemoauthService.queryMemoauthPage(um_param);
			}
		}
		logger.error("------竞价公告列表-------um_param："+JsonUtil.buildNormalBinder().toJson(um_param));
		if (null != umMemoauthReDomainSupQueryResult){
			List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
			if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
				logger.error("-----竞价公告列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
				for (UmMemoauthReDomain umMemoauthReDomain:umMemoauthReDomainList){
					// Each member code is wrapped in single quotes before joining. For example,
					// codes A1 and B2 become 'A1','B2'.
					memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
				}
			}
		}
		String memberCodeStr = String.join(",",memberCCoders);
		// The filter is added only when at least one code was found. With no match, or with no
		// authority lookup, the auction query runs without memberCodeStr.
		if (org.apache.commons.lang3.StringUtils.isNoneBlank(memberCodeStr)){
			param.put("memberCodeStr",memberCodeStr);
		}
		logger.error("------竞价公告列表-------memberCode："+memberCodeStr);
		SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atAuctionService.queryatAuctionPage(param);
		List<AtAuctionReDomain> list=atAuctionReDomainSupQueryResult.getList();
		if(ListUtil.isNotEmpty(list)){
			// The page query has already run, so the shared param map is cleared and reused. Only
			// auctionCode reaches each package query, and a package list is set only when it is
			// non-empty.
			for (AtAuctionReDomain atAuctionReDomain:list){
				param.clear();
				param.put("auctionCode",atAuctionReDomain.getAuctionCode());
				SupQueryResult<AtAuctionGinfoReDomain> result = atAuctionService.queryatAuctionGinfoPage(param);
				if(ListUtil.isNotEmpty(result.getList())){
					atAuctionReDomain.setAuctionGinfoReDomainList(result.getList());
				}
			}
		}
		return atAuctionReDomainSupQueryResult;
		 
	}

	/**
	 * 方法描述: 查询列表-自己看自己
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionPageForAt.json", name = "查询规则、公告信息分页列表-自己看自己")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageForAt(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("fuzzy", true);
		}
		param.put("order", true);
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			return null;
		}
		// The page is limited to auctions whose memberCode is the session user's code. Without a
		// session the handler returns null.
		param.put("memberCode", userSession.getUserPcode());
		return atAuctionService.queryatAuctionPage(param);

	}

	/**
	 * 方法描述: 更新状态
	 * 
	 * @param auctionId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateAuctionState.json", name = "更新规则、公告信息状态")
	@ResponseBody
	public HtmlJsonReBean updateAuctionState(String auctionId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".updateAuctionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The new state and the expected old state go to updateatAuctionFileState exactly as the
		// caller sent them; no current state is read here.
		return atAuctionService.updateatAuctionFileState(Integer.valueOf(auctionId), dataState, oldDataState, null);
	}

	/**
	 * 方法描述: 查询分组信息
	 * @param request
	 * @param auctionCode 竞价编码
	 * @return
	 */

	@RequestMapping(value = "queryAuctionMemPage.json", name = "查询分组信息")
	@ResponseBody
	public SupQueryResult<AtAuctionMemReDomain> queryAuctionMemPage(HttpServletRequest request, String auctionCode) {
		// auctionCode is only checked for blank here. The service query uses the map built from
		// the request parameters, with ordering and fuzzy matching added.
		if (StringUtils.isBlank(auctionCode)) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return atAuctionService.queryatAuctionMemPage(param);
	}


	/**
	 * 重新发布
	 * @param auctionId 公告id
	 * @return
	 */
	@RequestMapping(value = "updateAcutionRelease.json", name = "重新发布")
	@ResponseBody
	public HtmlJsonReBean updateAcutionRelease(String auctionId){
		if (StringUtils.isBlank(auctionId)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"auctionId is null");
		}
		// Requests the change from state 2 to state 0. The old state is fixed at 2 rather than
		// read from the record.
		return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
	}


	/**
	 * 只查询预告信息列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionPageNotice.json", name = "只查询预告信息列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageNotice(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("auctionType","00");  //公告信息
			param.put("auctionAudit","1");  //竞价审核通过
			param.put("dataState","0");//新增
		}
		// The session check comes after the fixed type, audit and state filters are set. No
		// session gives null.
		UserSession userSession = getUserSession(request);
		if (null == userSession){
			return null;
		}
		// The session user's code becomes memberCode only when the request did not send one.
		if (StringUtils.isBlank((String)param.get("memberCode"))){
			param.put("memberCode",userSession.getUserPcode());
		}
		return atAuctionService.queryatAuctionPage(param);
	}


	/**
	 * 删除-规则、公告信息
	 *
	 * @param auctionId
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "deleteAuctions.json", name = "删除公告信息")
	@ResponseBody
	public HtmlJsonReBean deleteAuctions(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".deleteAuction", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same as deleteAuction.json: each id is deleted in turn, with no state check.
		String[] arr = auctionId.split(",");
		for (String str : arr) {
			atAuctionService.getatAuction(Integer.valueOf(str));
			atAuctionService.deleteatAuction(Integer.valueOf(str));
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 方法描述: 撤销-规则、公告信息
	 *
	 * @param auctionId
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateAuctionTermination.json", name = "撤销--公告")
	@ResponseBody
	public HtmlJsonReBean updateAuctionTermination(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".deleteAuction", "auctionId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Two passes again. Only state 0 passes the check here, and one auction in any other state
		// ends the batch before any update.
		String[] arr = auctionId.split(",");
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			if (atAuctionReDomain.getDataState() != 0) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增状态才能撤销");
			}
		}

		// Each auction is moved to state 3, with its freshly read state as the expected old state.
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			atAuctionService.updateatAuctionState(Integer.valueOf(str), 3, atAuctionReDomain.getDataState(), null);
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 方法描述: 终止-规则、公告信息
	 *
	 * @param auctionStr
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateAuctionTerminationForAt.json", name = "终止-公告")
	@ResponseBody
	public HtmlJsonReBean updateAuctionTerminationForAt(String auctionStr) {
		if (StringUtils.isBlank(auctionStr)) {
			logger.error(CODE + ".deleteAuction", "auctionId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The validated records are collected, so the update pass needs no second read.
		List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
		String[] arr = auctionStr.split(",");
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			Date date = new Date();
			// An auction whose start date is still in the future fails the whole batch. For
			// example, one auction starting tomorrow among three stops all three.
			if(atAuctionReDomain.getAuctionSdate().getTime() > date.getTime()){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在公告开始的时候才能终止！");
			}
			atAuctionReDomains.add(atAuctionReDomain);
		}
		// Each validated auction moves to state 2, with the state read above as the expected old
		// state.
		for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomains){
			atAuctionService.updateatAuctionState(atAuctionReDomain.getAuctionId(), 2, atAuctionReDomain.getDataState(), null);
		}
		return new HtmlJsonReBean();
	}

  /**
   * Expands a JSON array of packages. Each package is stamped with the session member and the
   * tenant, and its comma-separated atAuctionGoodsJson goods codes are turned into goods records
   * before one batch save.
   */
  @RequestMapping(value={"saveAuctionGinfo.json"}, name="保存包裹信息")
  @ResponseBody
  public HtmlJsonReBean saveAuctionGinfo(HttpServletRequest request, String paramStr)
  {
    if (null == paramStr) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
    }
    UserSession userSession = getUserSession(request);
    if (null == userSession) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
    }
    AtAuctionGoodsDomain atAuctionGoodsDomain = null;
    List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
    Map<String, Object> map = null;
    List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, AtAuctionGinfoDomain.class);
    for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList)
    {
      atAuctionGinfoDomain.setMemberCode(userSession.getUserPcode());
      atAuctionGinfoDomain.setMemberName(userSession.getUserName());
      atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
      String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
      atAuctionGoodsList = new ArrayList();
      for (String str : goodsCode)
      {
        atAuctionGoodsDomain = new AtAuctionGoodsDomain();
        try
        {
          // Each goods record starts as a copy of the package's properties. SKU properties are
          // then copied over it, and warehouse and remark fields are taken from the resource
          // record.
          BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
        }
        catch (Exception e)
        {
          this.logger.error(CODE + ".saveatAuctionGinfoBatch", e);
        }
        Map<String, Object> maps = new HashMap();
        maps.put("goodsCode", str);
        maps.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
        maps.put("unwantedRelatedData", "unwantedRelatedData");
        RsResourceGoodsReDomain resourceGoods = this.rsResourceGoodsService.getResourceGoodsByCode(maps);
        // A goods code with no resource record, or with a resource but no SKU, is left out of the
        // package.
        if (null != resourceGoods)
        {
          map = new HashMap();
          map.put("goodsCode", resourceGoods.getGoodsCode());
          map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
          RsSkuDomain rsSkuDomain = this.rsSkuService.getSkuDomainByCode(map);
          if (null != rsSkuDomain)
          {
            try
            {
              BeanUtils.copyAllPropertys(atAuctionGoodsDomain, rsSkuDomain);
              atAuctionGoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
              atAuctionGoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
              atAuctionGoodsDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
              atAuctionGoodsDomain.setGoodsSpec(rsSkuDomain.getSkuName());
              atAuctionGoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
              atAuctionGoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
            }
            catch (Exception e)
            {
              this.logger.error(CODE + ".saveatAuctionGinfoBatch", e);
            }
            atAuctionGoodsList.add(atAuctionGoodsDomain);
          }
        }
      }
      // calculation sets the package's total weight and weighted unit price from the kept goods.
      // When no goods were kept, it leaves the package as it was.
      calculation(atAuctionGinfoDomain, atAuctionGoodsList);
      
      // This path marks packages with ginfofalg false, whereas dataCollation marks its packages
      // true. The flag travels with the batch into saveatAuctionGinfoBatch.
      atAuctionGinfoDomain.setGinfofalg(false);
      atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
    }
    return this.atAuctionService.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
  }
  
  @RequestMapping(value={"getAuctionGinfo.json"}, name="获取包裹信息")
  @ResponseBody
  public AtAuctionGinfoReDomain getAuctionGinfo(HttpServletRequest request, String auctionGinfCode)
  {
    if (StringUtils.isBlank(auctionGinfCode))
    {
      this.logger.error(CODE + ".getAuctionGinfo", "auctionId is null");
      return null;
    }
    // The package is looked up by the request's tenant and its code.
    return this.atAuctionService.getatAuctionGinfoByCode(getTenantCode(request), auctionGinfCode);
  }
  
  @RequestMapping(value={"queryAuctionGinfo.json"}, name="查看竞价详情--公告页面")
  @ResponseBody
  public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfo(HttpServletRequest request, String auctionCode)
  {
    if (org.apache.commons.lang3.StringUtils.isBlank(auctionCode))
    {
      this.logger.error(CODE + ".queryAuctionGinfo", "auctionId is null");
      return null;
    }
    // The auction code and tenant are added to the request parameters, and packages are sorted by
    // GOODS_SORT ascending before the helper adds enrollment totals and masks names.
    Map<String, Object> param = assemMapParam(request);
    if (null != param)
    {
      param.put("auctionCode", auctionCode);
      param.put("tenantCode", getTenantCode(request));
      param.put("order", true);
      param.put("orderStr", "GOODS_SORT ASC");
    }
    return getAtAuctionGinfoReDomainSupQueryResult(param);
  }


  /**
   * Loads a page of packages and decorates each one with the auction's approved-enrollment total.
   * Bidder names are masked unless the package is in state 2.
   */
  private SupQueryResult<AtAuctionGinfoReDomain> getAtAuctionGinfoReDomainSupQueryResult(Map<String, Object> map)
  {
    SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = this.atAuctionService.queryatAuctionGinfoPage(map);
    this.logger.error("atAuctionGinfoReDomainSupQueryResult+++" + JsonUtil.buildNormalBinder().toJson(atAuctionGinfoReDomainSupQueryResult));
    Map<String, Object> param = new HashMap();
    param.put("auctionCode", map.get("auctionCode"));
    param.put("tenantCode", map.get("tenantCode"));
    // The enrollment count covers the auction's enrollments with auctionEnrollQstate and
    // auctionEnrollDstate both 1. The result's total is used, not the size of its list.
    param.put("auctionEnrollQstate", 1);
    param.put("auctionEnrollDstate", 1);
    Integer enrollSum = 0;
    SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = this.atAuctionEnrollService.queryatAuctionEnrollPage(param);
    this.logger.error("atAuctionEnrollReDomainSupQueryResult+++" + JsonUtil.buildNormalBinder().toJson(atAuctionEnrollReDomainSupQueryResult));
    // When the enrollment result or its list is null, every package gets a count of 0.
    if ((null != atAuctionEnrollReDomainSupQueryResult) && (null != atAuctionEnrollReDomainSupQueryResult.getList())) {
      enrollSum = (int) atAuctionEnrollReDomainSupQueryResult.getTotal();
    }
    for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList())
    {
      atAuctionGinfoReDomain.setEnrollSum(enrollSum);
      // unless the data state is 2, the member name is replaced by asterisks
      if (atAuctionGinfoReDomain.getDataState().intValue() != 2)
      {
        StringBuffer maskedMemname = new StringBuffer();
        String auctionGinfoMemname = atAuctionGinfoReDomain.getAuctionGinfoMemname();
        int length = 0;
        // A blank or null name counts as length 0.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(auctionGinfoMemname)) {
          length = auctionGinfoMemname.length();
        }
        // The loop runs length+1 times. A three-character name becomes four asterisks, and a blank
        // or null name becomes a single asterisk.
        for (int i = 0; i <= length; i++) {
          maskedMemname.append("*");
        }
        atAuctionGinfoReDomain.setAuctionGinfoMemname(maskedMemname.toString());
      }
    }
    return atAuctionGinfoReDomainSupQueryResult;
  }

  /**
   * Delegates to the overload below, which only reorders the parameters. That overload is public
   * but has no request mapping of its own.
   */
  @RequestMapping(value={"queryAuctionGinfoExport.json"}, name="导出查看竞价详情--公告页面")
  @ResponseBody
  public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, String auctionCode, HttpServletResponse response)
  {
    return queryAuctionGinfoExport(request, response, auctionCode);
  }
  
  /**
   * Builds a one-sheet XLS workbook: a header row, then one row per package with auction, package
   * and winning-bid columns. The workbook is written to the response as a download.
   */
  public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, HttpServletResponse response, String auctionCode)
  {
    HSSFWorkbook wb = new HSSFWorkbook();
    HSSFSheet sheet = wb.createSheet("资源列表");
    // POI measures row height in twips (1/20 point), so 512 gives 25.6-point rows. Column width 25
    // is counted in characters.
    sheet.setDefaultRowHeight((short)512);
    sheet.setDefaultColumnWidth(25);
    HSSFRow row = sheet.createRow(0);
    HSSFCellStyle style = wb.createCellStyle();
    HSSFFont font = wb.createFont();
    font.setFontName("宋体");
    font.setFontHeightInPoints((short)14);
    style.setFont(font);
    HSSFCell cell = row.createCell(0);
    cell.setCellValue("公告标题");
    cell.setCellStyle(style);
    cell = row.createCell(1);
    cell.setCellValue("竞价时间");
    cell.setCellStyle(style);
    cell = row.createCell(2);
    cell.setCellValue("包裹名称");
    cell.setCellStyle(style);
    cell = row.createCell(3);
    cell.setCellValue("包裹编号");
    cell.setCellStyle(style);
    cell = row.createCell(4);
    cell.setCellValue("包裹均价");
    cell.setCellStyle(style);
    cell = row.createCell(5);
    cell.setCellValue("包裹重量");
    cell.setCellStyle(style);
    cell = row.createCell(6);
    cell.setCellValue("竞价结果");
    cell.setCellStyle(style);
    cell = row.createCell(7);
    cell.setCellValue("中标公司");
    cell.setCellStyle(style);
    cell = row.createCell(8);
    cell.setCellValue("成交单价");
    cell.setCellStyle(style);
    cell = row.createCell(9);
    cell.setCellValue("成交金额");

    // Header columns 10 to 14 are left empty. Seller, session code and enrollment deadline sit in
    // columns 15 to 17.
    cell = row.createCell(15);
    cell.setCellValue("卖家");
    cell = row.createCell(16);
    cell.setCellValue("场次号");
    cell = row.createCell(17);
    cell.setCellValue("报名截止时间");
    cell.setCellStyle(style);
    // The query map comes from all request parameters, so the auctionCode argument counts only
    // through those parameters. Enrollment totals and name masking come from the shared helper.
    Map<String, Object> param = assemMapParam(request);
    if (null != param)
    {
      param.put("order", true);
      param.put("fuzzy", true);
    }
    SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = getAtAuctionGinfoReDomainSupQueryResult(param);
    // Each package is linked to its auction, found by tenant and code, so the auction-level
    // columns can be filled.
    if (ListUtil.isNotEmpty(atAuctionGinfoReDomainSupQueryResult.getList())) {
      for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList())
      {
        AtAuctionReDomain atAuctionReDomain = this.atAuctionService.getatAuctionByCode(atAuctionGinfoReDomain.getTenantCode(), atAuctionGinfoReDomain.getAuctionCode());
        atAuctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
      }
    }
    if (null == atAuctionGinfoReDomainSupQueryResult) {
      return null;
    }
    int i = 0;
    String vdType = "";
    


    HSSFCellStyle hssfCellStyleDate = wb.createCellStyle();
    HSSFDataFormat df = wb.createDataFormat();
    hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
    hssfCellStyleDate.setFont(font);
    for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList())
    {
      AtAuctionReDomain atAuctionReDomain = atAuctionGinfoReDomain.getAtAuctionReDomain();
      i++;
      row = sheet.createRow(i);
      HSSFCell cell10 = row.createCell(0);
      HSSFCell cell11 = row.createCell(1);
      HSSFCell cell12 = row.createCell(2);
      HSSFCell cell13 = row.createCell(3);
      HSSFCell cell14 = row.createCell(4);
      HSSFCell cell15 = row.createCell(5);
      HSSFCell cell16 = row.createCell(6);
      HSSFCell cell17 = row.createCell(7);
      HSSFCell cell18 = row.createCell(8);
      HSSFCell cell19 = row.createCell(9);
      HSSFCell cell25 = row.createCell(15);
      HSSFCell cell26 = row.createCell(16);
      HSSFCell cell27 = row.createCell(17);
      // Dates are written as text in yyyy-MM-dd HH:mm:ss form. A missing start date or enrollment
      // deadline becomes an empty string.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      if (atAuctionReDomain != null)
      {
        // With no linked auction, the seller, title, session code and both date cells are set to
        // empty strings.
        cell25.setCellValue(atAuctionReDomain.getMemberName());
        cell10.setCellValue(atAuctionReDomain.getAuctionName());
        cell26.setCellValue(atAuctionReDomain.getAuctionCode());
        Date auctionSdate = atAuctionReDomain.getAuctionSdate();
        Date auctionAdate = atAuctionReDomain.getAuctionAdate();
        if (auctionSdate == null) {
          cell11.setCellValue("");
        } else {
          cell11.setCellValue(sdf.format(auctionSdate));
        }
        if (auctionAdate == null) {
          cell27.setCellValue("");
        } else {
          cell27.setCellValue(sdf.format(auctionAdate));
        }
      }
      else
      {
        cell25.setCellValue("");
        cell10.setCellValue("");
        cell26.setCellValue("");
        cell11.setCellValue("");
        cell27.setCellValue("");
      }
      cell12.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoName());
      cell13.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoCode());
      // Missing average price, weight, unit price and amount are written as 0. The zero is also
      // stored back on the package object.
      if (atAuctionGinfoReDomain.getPricesetNprice() == null) {
        atAuctionGinfoReDomain.setPricesetNprice(BigDecimal.ZERO);
      }
      cell14.setCellValue(atAuctionGinfoReDomain.getPricesetNprice().toString());
      if (atAuctionGinfoReDomain.getGoodsOneweight() == null) {
        atAuctionGinfoReDomain.setGoodsOneweight(BigDecimal.ZERO);
      }
      cell15.setCellValue(atAuctionGinfoReDomain.getGoodsOneweight().toString());
      // The winner column shows the name as the helper left it, so it is masked unless the package
      // is in state 2.
      cell17.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMemname());
      
      String ginfoName = "";
      if (atAuctionGinfoReDomain.getAuctionGinfoPrice() == null) {
        atAuctionGinfoReDomain.setAuctionGinfoPrice(BigDecimal.ZERO);
      }
      cell18.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoPrice().toString());
      if (atAuctionGinfoReDomain.getAuctionGinfoMoney() == null) {
        atAuctionGinfoReDomain.setAuctionGinfoMoney(BigDecimal.ZERO);
      }
      cell19.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMoney().toString());
      
      cell10.setCellStyle(style);
      cell11.setCellStyle(style);
      cell12.setCellStyle(style);
      cell13.setCellStyle(style);
      cell14.setCellStyle(style);
      cell15.setCellStyle(style);
      cell16.setCellStyle(style);
      cell17.setCellStyle(style);
      cell18.setCellStyle(style);
      cell19.setCellStyle(style);
      cell25.setCellStyle(style);
      
      cell26.setCellStyle(style);
      cell27.setCellStyle(style);
    }
    try
    {
      // The file name carries today's date in the form 导出结果(yyyy-MM-dd).xls and is URL-encoded as
      // UTF-8 for the Content-Disposition header.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String dateStr = simpleDateFormat.format(new Date());
      String filename = "导出结果(" + dateStr + ").xls";
      response.setHeader("Content-Type", "application/vnd.ms-excel;charset=UTF-8");
      response.setHeader("Content-Disposition", "attachment;filename=" + java.net.URLEncoder.encode(filename, "UTF-8"));
      OutputStream out = response.getOutputStream();
      wb.write(out);
      out.close();
    }
    catch (IOException e)
    {
      this.logger.error(CODE + ".queryAuctionGinfoExport.json", e);
    }
    // Returns null because the body is the workbook itself. An IOException while writing is only
    // logged.
    return null;
  }

  @RequestMapping(value={"updateAuctionDtRange.json"}, name="修改全场保证金范围")
  @ResponseBody
  public HtmlJsonReBean updateAuctionDtRange(AtAuctionDomain atAuctionDomain)
  {
    // The bound domain goes straight to updateatAuction without dataCollation, so no owner,
    // channel or tenant fields are filled here.
    if (null == atAuctionDomain) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
    }
    return this.atAuctionService.updateatAuction(atAuctionDomain);
  }

  @RequestMapping(value={"updateAuctionGinfoDtRange.json"}, name="修改包裹保证金范围")
  @ResponseBody
  public HtmlJsonReBean updateAuctionGinfoDtRange(String paramStr)
  {
    if (StringUtils.isBlank(paramStr)) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
    }
    // Each package in the JSON array is updated separately. The individual results are not
    // returned; the response is a plain success bean.
    List<AtAuctionGinfoDomain> atAuctionGinfoDomains = JsonUtil.buildNormalBinder().getJsonToList(paramStr, AtAuctionGinfoDomain.class);
    if (ListUtil.isNotEmpty(atAuctionGinfoDomains)) {
      for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomains) {
        this.atAuctionService.updateatAuctionGinfo(atAuctionGinfoDomain);
      }
    }
    return new HtmlJsonReBean();
  }

    @RequestMapping(value = "updateAcutionReleases.json", name = "重新发布--公告")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleases(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        // The auction is read by id, and only state 3 leads to a re-publish as a new auction.
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionId));

        // 仅状态为3时重新发布
        if (atAuctionReDomain.getDataState() == 3) {
            AtAuctionReDomain auctionReDomain = new AtAuctionReDomain();

            try {
                // The non-null properties are copied into a fresh domain. Id, code and audit are
                // then cleared and the state set to 0, so that saveatAuction stores it as a new
                // auction.
                BeanUtils.copyAllPropertysNotNull(auctionReDomain,atAuctionReDomain);
                auctionReDomain.setAuctionId(null);
                auctionReDomain.setAuctionCode(null);
                auctionReDomain.setAuctionAudit(null);
                auctionReDomain.setDataState(0);
            } catch (Exception e) {
                logger.error(CODE + "updateAcutionReleases", e);
            }
            logger.debug(CODE + ".updateAcutionReleases.json:atAuctionReDomain=", JsonUtil.buildNormalBinder().toJson(atAuctionReDomain));

            // Attached files keep their content but lose their id and code. These are the fetched
            // objects themselves, changed in place and attached to the copy.
            List<AtAuctionFileDomain> atAuctionFileDomainList = atAuctionReDomain.getAtAuctionFileDomainList();
            if (ListUtil.isNotEmpty(atAuctionFileDomainList)) {
                for (AtAuctionFileDomain atAuctionFileDomain : atAuctionFileDomainList) {
                    atAuctionFileDomain.setAuctionFileId(null);
                    atAuctionFileDomain.setAuctionFileCode(null);
                }
            }
            auctionReDomain.setAtAuctionFileDomainList(atAuctionFileDomainList);

            List<AtAuctionMemDomain> atAuctionMemDomains = new ArrayList<>();
            // Member rows are reused in the same way, with code and id cleared.
            for (AtAuctionMemDomain atAuctionMemDomain:atAuctionReDomain.getAtAuctionMemDomainList()) {
                atAuctionMemDomain.setAuctionMemCode(null);
                atAuctionMemDomain.setAuctionMemId(null);
                atAuctionMemDomains.add(atAuctionMemDomain);
            }
            auctionReDomain.setAtAuctionMemDomainList(atAuctionMemDomains);

            List<AtAuctionGinfoReDomain> auctionGinfoReDomainLists = new ArrayList<>();
            List<AtAuctionGinfoReDomain> auctionGinfoReDomainList = atAuctionReDomain.getAuctionGinfoReDomainList();
            for (AtAuctionGinfoReDomain atAuctionGinfoReDomain:auctionGinfoReDomainList) {
                List<AtAuctionGoodsDomain> atAuctionGoodsDomains = new ArrayList<>();
                for (AtAuctionGoodsDomain atAuctionGoodsReDomain:atAuctionGinfoReDomain.getAtAuctionGoodsDomain()) {
                    String goodsCode = atAuctionGoodsReDomain.getGoodsCode();
                    String tenantCode = atAuctionGoodsReDomain.getTenantCode();
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("goodsCode", goodsCode);
                    maps.put("tenantCode", tenantCode);
                    maps.put("unwantedRelatedData","unwantedRelatedData");
                    maps.put("dataState",2);
                    // Each goods code is checked again against resource records in state 2. Goods
                    // with no such record, or whose resource already has a ginfoCode, are dropped
                    // from the package.
                    RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoodsByCode(maps);
                    //查不到商品时不加入拍卖记录中
                    if (null != resourceGoods) {
                        if(StringUtils.isNotBlank(resourceGoods.getGinfoCode())){  //判断商品是否有档期，有档期不能加入拍卖记录中
                            continue;
                        }
                        atAuctionGoodsReDomain.setAuctionGoodsId(null);
                        atAuctionGoodsReDomain.setAuctionGoodsCode(null);
                        atAuctionGoodsDomains.add(atAuctionGoodsReDomain);
                    }
                }
                // The package is reset to state 0, and its id, code, winner and price fields are
                // cleared so that it is saved as new.
                atAuctionGinfoReDomain.setDataState(0);
                atAuctionGinfoReDomain.setAuctionGinfoId(null);
                atAuctionGinfoReDomain.setAuctionGinfoCode(null);
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
                atAuctionGinfoReDomain.setAuctionGinfoMem(null);
                atAuctionGinfoReDomain.setAuctionGinfoMemname(null);
                atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                atAuctionGinfoReDomain.setGinfofalg(true);
                atAuctionGinfoReDomain.setAtAuctionGoodsDomain(atAuctionGoodsDomains);

                //档期里没有可用商品时跳过
                if(atAuctionGoodsDomains.size()==0){
                    continue;
                }
                auctionGinfoReDomainLists.add(atAuctionGinfoReDomain);
            }
            auctionReDomain.setAuctionGinfoReDomainList(auctionGinfoReDomainLists);

            atAuctionService.saveatAuction(auctionReDomain);

        }
        // The success bean is returned whether or not the auction was in state 3. The result of
        // saveatAuction is not passed on.
        return new HtmlJsonReBean("success");
    }


    /**
     * 批量保存单品规则
     * @param request
     * @param atAuctionDomain
     * @return
     */
    @RequestMapping(value = "saveAuctionItems.json", name = "增加单品")
    @ResponseBody
    public HtmlJsonReBean saveAuctionItems(HttpServletRequest request, AtAuctionDomain atAuctionDomain){
        // 判空处理
        if (null == atAuctionDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "竞价信息为空");
        }
        if (StringUtils.isEmpty(atAuctionDomain.getAuctionGinfoStr())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "竞价商品信息为空");
        }
        // 取session
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        //整理规则与单品的关系
        List<AtAuctionDomain> atAuctionDomains = dataCollationWithItem(atAuctionDomain);

        if (ListUtil.isEmpty(atAuctionDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数整理异常");
        }
        for (AtAuctionDomain auctionDomain:atAuctionDomains) {
            // Each split auction is collated separately. The first 'error' stops the request
            // before anything is saved, and scope '1' is set only after collation.
            if ("error".equals(dataCollation(request, auctionDomain))) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            auctionDomain.setAuctionruleScope("1");
        }

        return atAuctionService.saveatAuctionBatch(atAuctionDomains);

    }

    /**
     * 更新单品
     * @param request
     * @param atAuctionDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionItems.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionItems(HttpServletRequest request, AtAuctionDomain atAuctionDomain){
        // Only the first split auction is collated and updated. A request with several packages
        // therefore updates only the first one.
        List<AtAuctionDomain> atAuctionDomains = dataCollationWithItem(atAuctionDomain);
        if (ListUtil.isEmpty(atAuctionDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数整理异常");
        }
        String flag = dataCollation(request, atAuctionDomains.get(0));
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atAuctionService.updateatAuction(atAuctionDomains.get(0));
    }

    /**
     * 查询规则单品详情
     *
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "getAuctionItems.json", name = "获取单品")
    @ResponseBody
    public AtAuctionReDomain getAuctionItems(Integer auctionId){
        // Same lookup as getAuction.json.
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".getAuctionItems", "auctionId is null");
            return null;
        }
        return atAuctionService.getatAuction(auctionId);
    }

     /**
     * 删除规则单品
     *
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "deleteAuctionsItems.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionsItems(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Checks and deletes in a single pass. Ids before the first auction that is not in state 2
        // are already deleted when the error is returned.
        String[] auctions =  auctionId.split(",");
        for (String str:auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
            if (atAuctionReDomain.getDataState()!=2){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atAuctionService.deleteatAuction(Integer.valueOf(str));
        }

        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "updateAcutionReleasesItems.json", name = "重新发布-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleasesItems(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        // Same fixed change from state 2 to state 0 as updateAcutionRelease.json.
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId),0,2,null);
    }

    @RequestMapping(value = "updateAcutionUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionUp(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        // Moves the auction to state 1, whatever its current state, and passes that state as the
        // expected old state.
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionId));
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId),1,atAuctionReDomain.getDataState(),null);
    }
    @RequestMapping(value = "updateAcutionGinfoUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionGinfoUp(String auctionGinfoId) {
        if (StringUtils.isBlank(auctionGinfoId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        // The package is found by id, then its auction by tenant and code. The whole auction, not
        // the package, is moved to state 1.
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atAuctionService.getatAuctionGinfo(Integer.valueOf(auctionGinfoId));
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionByCode(atAuctionGinfoReDomain.getTenantCode(), atAuctionGinfoReDomain.getAuctionCode());
        return atAuctionService.updateatAuctionState(atAuctionReDomain.getAuctionId(),1,atAuctionReDomain.getDataState(),null);
    }

    @RequestMapping(value = "queryAuctionGinfoItems.json", name = "查看竞价详情--单品页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoItems(HttpServletRequest request,String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoItems", "auctionId is null");
            return null;
        }
        // Only auctionCode and tenant form this query, so no other request parameters reach the
        // package page.
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", getTenantCode(request));

        return atAuctionService.queryatAuctionGinfoPage(map);
    }


    /**
     * 分页查询竞价管理
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionPageItems.json", name = "只查询单品信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageItems(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType","02");  //选择查询单品
        param.put("auctionruleScope","1");  //选择查询单品
        return atAuctionService.queryatAuctionPage(param);

    }

     /**
     * 分页查询竞价管理单品
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionGinfoPageItems.json", name = "只查询单品信息列表")
    @ResponseBody
    public List<AtAuctionGinfoReDomain>  queryAuctionGinfoPageItems(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The tenant lookup result is not kept; the fixed filters below select type '02' with
        // scope '1'.
        getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType","02");  //选择查询单品
        param.put("auctionruleScope","1");
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // Every auction on the requested page is expanded into all its packages, joined into one
        // list with no paging. The map is reused, and each put replaces the previous auction's
        // keys.
        List<AtAuctionReDomain> list = atAuctionService.queryatAuctionPage(param).getList();
        for (AtAuctionReDomain atAuctionReDomain:list) {
            map.put("auctionCode", atAuctionReDomain.getAuctionCode());
            map.put("tenantCode", atAuctionReDomain.getTenantCode());
            List<AtAuctionGinfoReDomain> auctionGinfoReDomains = atAuctionService.queryatAuctionGinfoPage(map).getList();
            atAuctionGinfoReDomains.addAll(auctionGinfoReDomains);
        }

        return atAuctionGinfoReDomains;

    }


    @RequestMapping(value = "queryAuctionGinfoPageItemsNew.json", name = "查询单品信息列表(分页)")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsNew(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String tenantCode = getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionruleScope", "1");  //选择查询单品
            param.put("tenantCode", tenantCode);
        }
        // Packages are paged directly, filtered by scope '1' and the request's tenant.
        SupQueryResult<AtAuctionGinfoReDomain> auctionGinfoPageResult = atAuctionService.queryatAuctionGinfoPage(param);

        List<AtAuctionGinfoReDomain> auctionGinfoPageList = auctionGinfoPageResult.getList();

        // Enrichment runs only when the total is positive.
        if(auctionGinfoPageResult.getTotal()>0){
            for (AtAuctionGinfoReDomain auctionGinfoReDomain:auctionGinfoPageList) {
                // Each package's auction supplies its audit flag and is attached whole. A package
                // whose auction is missing keeps its own values.
                AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionByCode(tenantCode, auctionGinfoReDomain.getAuctionCode());
                if(null!=atAuctionReDomain){
                    auctionGinfoReDomain.setAuctionAudit(atAuctionReDomain.getAuctionAudit());
                    auctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
                }

                //查询商品SKU
                HashMap<String, Object> parMap = new HashMap<>();
                // Each package must have at least one goods record. SKUs are looked up by the
                // first goods' code only.
                parMap.put("goodsCode",auctionGinfoReDomain.getAtAuctionGoodsDomain().get(0).getGoodsCode());
                parMap.put("tenantCode",tenantCode);
                List<RsSkuReDomain> skuReDomains = rsSkuService.querySkuPage(parMap).getList();
                if (ListUtil.isNotEmpty(skuReDomains)) {
                    auctionGinfoReDomain.setSkuList(skuReDomains);
                }
            }
        }

        return auctionGinfoPageResult;
    }


    @RequestMapping(value = "saveAuctionEnrollItem.json", name = "参与单品购买报名")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnrollItem(HttpServletRequest request, String auctionGinfoCode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "session is null");
        }

        // The bidder code and company name come from the session. The package found by tenant and
        // code fills the remaining enrollment fields through copyAllPropertysNotNull.
        String memberBcode = userSession.getUserPcode();
        String tenantCode = userSession.getTenantCode();

        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atAuctionService.getatAuctionGinfoByCode(tenantCode,auctionGinfoCode);

        AtAuctionEnrollDomain atAuctionEnrollDomain =new AtAuctionEnrollDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(atAuctionEnrollDomain,atAuctionGinfoReDomain);
        } catch (Exception e) {
            logger.error(CODE + ".saveAuctionEnrollItem", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数整理异常");
        }
        // Enrollment type '2' is written here, while getAuctionByCode.json reads enrollments of
        // type '1'.
        atAuctionEnrollDomain.setAuctionEnrollType("2");
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setMemberBname(userSession.getMerberCompname());


        return atAuctionEnrollService.saveatAuctionEnroll(atAuctionEnrollDomain);

    }

    @RequestMapping(value = "updateAuctionGinfoItems.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoItems(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        if (null == atAuctionGinfoDomain || StringUtils.isBlank(atAuctionGinfoDomain.getAtAuctionGoodsJson())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
        }
        // The existing package is deleted before the new one is built and saved. If the later save
        // fails, the package stays deleted.
        atAuctionService.deleteatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
        AtAuctionGoodsDomain atAuctionGoodsDomain = null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
        Map<String, Object> map = null;
        String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
        atAuctionGoodsList = new ArrayList<>();
        for (String str : goodsCode) {
            atAuctionGoodsDomain = new AtAuctionGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:2", e);
            }
            map = new HashMap<>();
            map.put("goodsCode", str);
            map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
            map.put("unwantedRelatedData","unwantedRelatedData");
            // Unlike saveAuctionGinfo, every goods code is added, whether or not a resource was
            // found and with no SKU step. A failed copy is only logged.
            RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:3", e);
            }
            atAuctionGoodsList.add(atAuctionGoodsDomain);
        }

        // Weight and unit price are recomputed from the rebuilt goods, and the single package is
        // saved through the batch call.
        calculation(atAuctionGinfoDomain, atAuctionGoodsList);
        atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = new ArrayList<>();
        atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
        return atAuctionService.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
    }

    @RequestMapping(value = "deleteAuctionGinfoItems.json",name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionGinfoItems(String auctionGinfoId){
        if(StringUtils.isBlank(auctionGinfoId)){
            this.logger.error(CODE+".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Packages are deleted by id, with no state check.
        String [] auctions = auctionGinfoId.split(",");
        for (String str :auctions){
            atAuctionService.deleteatAuctionGinfo(Integer.valueOf(str));
        }
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "queryAuctionPagePC.json",name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPagePC(HttpServletRequest request){
        // Lists approved type-'01' auctions and then filters them by the groups named in each
        // auction's member rows.
        Map<String,Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType", "01");
            param.put("auctionAudit", "1");
        }
        UserSession userSession =  getUserSession(request);
        if(null ==  userSession){
            return  null;
        }
        String memberCode = userSession.getUserPcode();
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atAuctionService.queryatAuctionPage(param);
        Map<String,Object> maps = null;
        Map<String,Object> memMap = new HashMap<>();
        List<String> memStr = new ArrayList<>();
        List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
        // Rules per auction: no member rows drops it, and rows that are all 'all' keep it.
        // Otherwise it is kept only when the session user's code appears among the listed group
        // members.
        for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomainSupQueryResult.getList()){
            maps  = new HashMap<>();
            maps.put("auctionCode",atAuctionReDomain.getAuctionCode());
            maps.put("tenantCode",getTenantCode(request));
            SupQueryResult<AtAuctionMemReDomain> atAuctionMemPage  =  atAuctionService.queryatAuctionMemPage(maps);
            List<AtAuctionMemReDomain> list = atAuctionMemPage.getList();
            if(ListUtil.isEmpty(list)){
                continue;
            }
            Boolean falg = false;
            // memStr and memMap are reused across auctions. Clearing memStr each time keeps one
            // auction's group codes out of the next query.
            memStr.clear();
            for(AtAuctionMemReDomain atAuctionMemReDomain :list){
                if(!"all".equals(atAuctionMemReDomain.getAuctionMemOpcode())){
                    memStr.add(atAuctionMemReDomain.getAuctionMemOpcode());
                    falg = true;
                }
            }
            if(falg){
                memMap.put("memStr",memStr);
                memMap.put("tenantCode",getTenantCode(request));
                // The group clause asks for one row per USERINFO_CODE.
                memMap.put("group","GROUP BY USERINFO_CODE");
                SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult  =   umGroupService.queryGroupListPage(memMap);
                List<UmGroupListReDomain> list1 = umGroupListReDomainSupQueryResult.getList();
                if(ListUtil.isEmpty(list1)){
                    // An empty group list drops the auction, as does a list that does not contain
                    // the session user.
                    continue;
                }
                for (UmGroupListReDomain umGroupListReDomain :list1) {
                    if(umGroupListReDomain.getUserinfoCode().equals(memberCode)){
                        falg = false;
                    }
                }
            }
            if(!falg){
                atAuctionReDomains.add(atAuctionReDomain);
            }

        }
        // The filtered list replaces the page list, but the total from the first query is left as
        // it was.
        atAuctionReDomainSupQueryResult.setList(atAuctionReDomains);
        return atAuctionReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryAuctionPageNoticePc.json",name = "查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNoticePc(HttpServletRequest request){
        Map<String,Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType", "00");
            param.put("auctionAudit", "1");
        }
        // Approved auctions of type '00'; unlike the PC list above, no member-group filter is
        // applied.
        return atAuctionService.queryatAuctionPage(param);
    }

    @RequestMapping(value = "getAuctionPC.json",name = "获取公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionPC(Integer auctionId) throws Exception {
        if (StringUtils.isBlank(auctionId)) {
            this.logger.error((CODE+".getAuctionPC"), "auctionId is null");
            return null;
        }
        // Same as getAuctionNotice.json: both return the auction with its delay fields worked out
        // from its packages.
        AtAuctionReDomain atAuctionReDomain = getAtAuctionReDomain(auctionId);
        if(atAuctionReDomain == null) return null;
        return atAuctionReDomain;
    }

    @RequestMapping(value = "getAuctionNotice.json",name = "获取公告详细信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionNotice(Integer auctionId) throws Exception{
        if (StringUtils.isBlank(auctionId)) {
            this.logger.error((CODE+".getAuctionNotice"), "auctionId is null");
            return null;
        }
        AtAuctionReDomain atAuctionReDomain = getAtAuctionReDomain(auctionId);
        if(atAuctionReDomain == null) return null;
        return atAuctionReDomain;
    }

    /**
     * Reads the auction and derives delay information from its package list. Returns null when the
     * auction is not found.
     */
    private AtAuctionReDomain getAtAuctionReDomain(Integer auctionId) throws ParseException {
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(auctionId);
        if (null == atAuctionReDomain) {
            this.logger.error((CODE+".getAuctionPC"), auctionId);
            return null;
        }
        // With no packages, delayedDate stays an empty string.
        String delayedDate = "";
        Date auctionEdate1 = null;
        // delayedFlag is reset for every package, so the last package alone decides it: true when
        // that package ends after the auction's end date.
        for(AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionReDomain.getAuctionGinfoReDomainList()){

            atAuctionReDomain.setDelayedFlag(false);
            if (atAuctionGinfoReDomain.getAuctionEdate().after(atAuctionReDomain.getAuctionEdate())) {
                atAuctionReDomain.setDelayedFlag(true);
            }
            auctionEdate1 = atAuctionGinfoReDomain.getAuctionEdate();

            // Both dates are formatted and parsed back, which drops milliseconds before the
            // difference is taken.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String auctionginfoEdate = sdf.format(atAuctionGinfoReDomain.getAuctionEdate());
            String auctionEdate = sdf.format(atAuctionReDomain.getAuctionEdate());
            long longMS = ((sdf.parse(auctionginfoEdate)).getTime() - (sdf.parse(auctionEdate)).getTime());
            // Only minutes and seconds within the hour are kept. A 90 000 ms gap gives '1分钟30秒',
            // and so does a gap of 1 h 1 min 30 s (3 690 000 ms).
            long minutes = (longMS % (1000 * 60 * 60) / (1000 * 60));
            long seconds = (longMS % (1000 * 60) / 1000);
            delayedDate = (minutes + "分钟" + seconds + "秒");

        }
        atAuctionReDomain.setDelayedDate(delayedDate);
        // The auction's end date is replaced by the last package's end date, or by null when there
        // are no packages.
        atAuctionReDomain.setAuctionEdate(auctionEdate1);
        return atAuctionReDomain;
    }

    @RequestMapping(value = "getAuctionNoticePc.json",name = "获取预告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionNoticePc(Integer auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            this.logger.error((CODE+".getAuctionNoticePc"), "auctionId is null");
            return null;
        }
        // Returns the stored auction as is, without the delay fields the two handlers above add.
        return atAuctionService.getatAuction(auctionId);
    }



    @RequestMapping(value = "queryAuctionPC.json",name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPC(HttpServletRequest request,String classtreeCodeStr){
        Map<String,Object> param = this.assemMapParam(request);
        // The raw category string is removed so that it does not reach the auction query; only the
        // parsed list is used, through the goods query.
        param.remove("classtreeCodeStr");
        List<String> classtreeCode = JsonUtil.buildNormalBinder().getJsonToList(classtreeCodeStr,String.class);
        List<String> auctionCodeStr = new ArrayList<>();
        if(ListUtil.isNotEmpty(classtreeCode)) {
            Map<String,Object> map = new HashMap<>();
            map.put("order", true);
            map.put("fuzzy", true);
            map.put("classtreeCodeStr",classtreeCode);
            SupQueryResult<AtAuctionGoodsReDomain> atAuctionGoodsReDomainPage = atAuctionService.queryatAuctionGoodsPage(map);
            List<AtAuctionGoodsReDomain> list =  atAuctionGoodsReDomainPage.getList();
            // When category codes are given but no auction goods match, the handler returns null
            // instead of an empty page.
            if(ListUtil.isEmpty(list)){
                return null;
            }
            // Matching goods restrict the auction page to their auction codes. A code shared by
            // several goods is added once for each.
            for (AtAuctionGoodsReDomain atAuctionGoodsReDomain : list) {
                auctionCodeStr.add(atAuctionGoodsReDomain.getAuctionCode());
            }
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType","01");
            param.put("auctionAudit", "1");
            // Approved type-'01' auctions in states 0, 1 and 2, latest end first.
            param.put("orderStr","AUCTION_EDATE DESC");
            param.put("dataStateStr", "0,1,2");
        }
        if(ListUtil.isNotEmpty(auctionCodeStr)){
            param.put("auctionCodeStr",auctionCodeStr);
        }
        return atAuctionService.queryatAuctionPage(param);
    }

    @RequestMapping(value = "queryAuctionNoticePC.json",name = "查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionNoticePC(HttpServletRequest request,String classtreeCodeStr){
        Map<String,Object> param = this.assemMapParam(request);
        param.remove("classtreeCodeStr");
        List<String> classtreeCode = JsonUtil.buildNormalBinder().getJsonToList(classtreeCodeStr,String.class);
        List<String> auctionCodeStr = new ArrayList<>();
        if(ListUtil.isNotEmpty(classtreeCode)) {
            Map<String,Object> map = new HashMap<>();
            map.put("order", true);
            map.put("fuzzy", true);
            // Audit and state filters are put on the auction map here as well; the block below
            // sets the same values again.
            param.put("auctionAudit", "1");
            param.put("dataStateStr","0,1");
            map.put("classtreeCodeStr",classtreeCode);
            SupQueryResult<AtAuctionGoodsReDomain> atAuctionGoodsReDomainPage = atAuctionService.queryatAuctionGoodsPage(map);
            List<AtAuctionGoodsReDomain> list =  atAuctionGoodsReDomainPage.getList();
            if(ListUtil.isEmpty(list)){
                return null;
            }
            for (AtAuctionGoodsReDomain atAuctionGoodsReDomain : list) {
                auctionCodeStr.add(atAuctionGoodsReDomain.getAuctionCode());
            }
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType","00");
            param.put("auctionAudit", "1");
            // Approved type-'00' auctions in states 0 and 1 only.
            param.put("dataStateStr","0,1");
        }
        if(ListUtil.isNotEmpty(auctionCodeStr)){
            param.put("auctionCodeStr",auctionCodeStr);
        }
        return atAuctionService.queryatAuctionPage(param);
    }




    /**
     * 拍卖公告平台审核
     * @param auctionId 竞拍id
     */
    @RequestMapping(value = "updateAuctionAuditPaas.json",name = "平台审核--公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionAuditPaas(HttpServletRequest request,String auctionId,Integer auctionAudit,Integer oldauctionAudit,String auctionAuremark){
        if(StringUtils.isBlank(auctionId)){
            this.logger.error(CODE+".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(CODE+".updateAuctionState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }
        // The remark and the reviewer's code and name travel in a side map to
        // updateAuctionAuctionAudit, together with the new and expected old audit values.
        Map<String,Object>  map = new HashMap<>();
        map.put("auctionAuremark",auctionAuremark);
        map.put("userCode",userSession.getUserPcode());
        map.put("userName",userSession.getUserName());
        return  atAuctionService.updateAuctionAuctionAudit(Integer.valueOf(auctionId),auctionAudit,oldauctionAudit,map);
    }

    /**
     * 查询竞拍信息 - 平台使用
     */
    @RequestMapping(value = "queryAuctionPagePaas.json",name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPagePaas(HttpServletRequest request){
        Map<String,Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // auctionType defaults to '01' only when the request sends none.
            if(param.get("auctionType")==null){
                param.put("auctionType", "01");
            }
        }
        param.put("dataStateStr","0,1,2");
        // 拍卖成员 信息
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCCoders = new ArrayList<>();

        logger.error("------竞价公告审核列表-------param内容："+JsonUtil.buildNormalBinder().toJson(param));
        HashMap<String, Object> um_param = new HashMap<>();
        if(null != param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())){
            String opdatascsType =param.get("theMemberType").toString();
            System.out.println("------------竞价公告审核列表：theMemberType:"+opdatascsType);
            if(opdatascsType.equals("at_auction_mem")){
                um_param.put("tenantCode",param.get("tenantCode").toString());
                // colValue0 comes from a second map built from the raw request parameters. When it
                // is absent, the member-authority query runs without a colValue0 filter.
                Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
                um_param.put("order",true);
                um_param.put("fuzzy",true);
                um_param.put("dataState",1);
                um_param.put("colName0","member_Code");
                if(null!=myParam.get("colValue0")){
                    um_param.put("colValue0",myParam.get("colValue0").toString());
                }
                umMemoauthReDomainSupQueryResult=umMemoauthService.queryMemoauthPage(um_param);
            }
        }
        logger.error("------竞价公告审核列表-------um_param："+JsonUtil.buildNormalBinder().toJson(um_param));

        if(null !=umMemoauthReDomainSupQueryResult){
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if(CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                logger.error("-----竞价公告审核列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                    // Codes are quoted and joined as in queryAuctionPage.json; the filter is added
                    // only when at least one code was found.
                    memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                }
            }
        }
        String memberCodeStr = String.join(",", memberCCoders);
        if(org.apache.commons.lang3.StringUtils.isNoneBlank(memberCodeStr)){
            param.put("memberCodeStr",memberCodeStr);
        }
        logger.error("------竞价公告审核列表-------memberCodeStr："+memberCodeStr);
        return atAuctionService.queryatAuctionPage(param);
    }

    /**
     * 查询竞拍单品信息 - 平台使用
     */
    @RequestMapping(value = "queryAuctionGinfoPaas.json",name = "查看竞价详情--公告页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPaas(HttpServletRequest request,String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            this.logger.error((CODE+".queryAuctionGinfoPaas"), "auctionId is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",getTenantCode(request));

        // Only auctionCode and the tenant go into the query, without enrollment counts or name
        // masking.
        return atAuctionService.queryatAuctionGinfoPage(map);
    }

    /**
     * 平台审核预告
     * @param auctionId 竞拍id
     */
    @RequestMapping(value = "updateAuctionTrailerAudit.json",name = "平台审核--预告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTrailerAudit(HttpServletRequest request,String auctionId,Integer auctionAudit,Integer oldauctionAudit,String auctionAuremark){
        if(StringUtils.isBlank(auctionId)){
            this.logger.error(CODE+".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(CODE+".updateAuctionState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }

        Map<String,Object>  map = new HashMap<>();
        map.put("auctionAuremark",auctionAuremark);
        map.put("userCode",userSession.getUserPcode());
        map.put("userName",userSession.getUserName());

        // Same audit flow as updateAuctionAuditPaas.json.
        return  atAuctionService.updateAuctionAuctionAudit(Integer.valueOf(auctionId),auctionAudit,oldauctionAudit,map);
    }

	@RequestMapping(value = "queryAuctionPageTrailer.json", name = "查询预告信息分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailer(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);// 页面参数
		if (null != param) {
			param.put("order", true);// 倒序
			param.put("fuzzy", true);//模糊查询
			param.put("auctionType", "00");//竞拍
		}

		//---------- 根据权限添加拍品类目查询-----------
		SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
		List<String> memberCCoders = new ArrayList();
		logger.error("------竞价预告审核列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
		HashMap<String, Object> um_param = new HashMap<>();
		if(null !=param.get("theMemberType")&& org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString()) ){
			String opdatascsType =param.get("theMemberType").toString();
			System.out.println("------------竞价预告审核列表：theMemberType:"+opdatascsType);
			if (opdatascsType.equals("at_auction_mem")) {
				um_param.put("tenantCode", param.get("tenantCode").toString());
				Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
				um_param.put("order", true);// 倒序
				um_param.put("fuzzy", true);//模糊查询
				um_param.put("dataState", 1);//生效的
				um_param.put("colName0", "member_Code");
				// colValue0 falls back to the session user's code when the request does not send
				// one. With no session the query runs without it.
				if (null != myParam.get("colValue0")){
					um_param.put("colValue0", myParam.get("colValue0").toString());
				}else {
					UserSession userSession = getUserSession(request);
					if (null != userSession) {
						um_param.put("colValue0", userSession.getUserPcode());
					}
				}
				umMemoauthReDomainSupQueryResult = umMemoauthService.queryMemoauthPage(um_param);
			}
		}

		logger.error("------竞价预告审核列表-------um_param："+ JsonUtil.buildNormalBinder().toJson(um_param));

		if (null != umMemoauthReDomainSupQueryResult) {

			List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
			if (CollectionUtils.isNotEmpty(umMemoauthReDomainList) ) {
				logger.error("-----竞价预告审核列表--------umMemoauthReDomainList.size："+ umMemoauthReDomainList.size());
				for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
					memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
				}
			}
		}
		String memberCodeStr = String.join(",", memberCCoders);
		if (org.apache.commons.lang3.StringUtils.isNotBlank(memberCodeStr)) {
			param.put("memberCodeStr", memberCodeStr);
		}

		// Type-'00' auctions, narrowed by quoted member codes when the authority lookup found any.
		return atAuctionService.queryatAuctionPage(param);
	}

	/**
	 * Builds a fresh map from the raw request parameters, then adds opdatascsType and the tenant.
	 * setMap from the base controller also works on the map before the tenant is set.
	 */
	private Map<String, Object> getMapParamFromOpdatascsType(HttpServletRequest request, String opdatascsType) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null == resultMap) {
			resultMap = new HashMap<>();
		}
		resultMap.put("opdatascsType", opdatascsType);
		setMap(resultMap, request);
		resultMap.put("tenantCode", getTenantCode(request));
		return resultMap;
	}

	@RequestMapping(value = "updateAuctionItemAudit.json", name = "平台审核--单品")
	@ResponseBody
	public HtmlJsonReBean updateAuctionItemAudit(HttpServletRequest request, String auctionId, Integer auctionAudit,Integer oldauctionAudit,String auctionAuremark) {
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".updateAuctionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updateAuctionState", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		Map<String,Object> map = new HashMap<>();
		map.put("auctionAuremark", auctionAuremark);
		map.put("userCode",userSession.getUserPcode());
		map.put("userName",userSession.getUserName());
		// Same audit flow as the announcement and preview audit handlers.
		return atAuctionService.updateAuctionAuctionAudit(Integer.valueOf(auctionId), auctionAudit, oldauctionAudit,map);
	}
	@RequestMapping(value = "queryAuctionPageItem.json", name = "查询单品分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageItem(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);// 页面参数
		if (null != param) {
			param.put("order", true);// 倒序
			param.put("fuzzy", true);//模糊查询
		}
		String memberCodeStr = null;
		// Scans colName0 to colName4. When several are 'memberCode', the last one's colValue wins;
		// e.g. colName1=memberCode with colValue1=M7 gives memberCodeStr M7, unquoted.
		for (int i = 0 ; i < 5 ; i++){
			if (null != param.get("colName"+i) && "memberCode".equals(param.get("colName"+i).toString())){
				memberCodeStr = param.get("colValue"+i).toString();
			}
		}
		if (StringUtils.isNotBlank(memberCodeStr)) {
			param.put("memberCodeStr", memberCodeStr);
		}
		param.put("auctionType", "02");//单品
		param.put("auctionruleScope", "1");//单品
		return atAuctionService.queryatAuctionPage(param);
	}

	/**
	 * Prepares an AtAuctionDomain in place before a save or update and returns 'success' or
	 * 'error'. After an 'error', the changes made so far stay on the domain.
	 */
	private String dataCollation(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
		if (null == atAuctionDomain) {
			logger.error(CODE + ".saveAuction", "atAuctionDomain is null");
			return "error";
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveAuction", "userSession is null");
			return "error";
		}
		String channelCode = getChannelCode(request);
		DisChannel disChannel = getChannelModel(channelCode, request);
		if (disChannel != null) {
			atAuctionDomain.setChannelCode(disChannel.getChannelCode());
			atAuctionDomain.setChannelName(disChannel.getChannelName());
		}
		// The session's parent account always becomes the managing member. The company member
		// falls back to the session user only when none was sent, and memberCode falls back to
		// that company member.
		atAuctionDomain.setMemberMcode(userSession.getUserinfoParentCode());
		atAuctionDomain.setMemberMname(userSession.getUserinfoParentName());
		if(org.apache.commons.lang3.StringUtils.isBlank(atAuctionDomain.getMemberCcode())) {
			atAuctionDomain.setMemberCcode(userSession.getUserPcode());
			atAuctionDomain.setMemberCname(userSession.getMerberCompname());
		}
		if(org.apache.commons.lang3.StringUtils.isBlank(atAuctionDomain.getMemberCode())) {
			atAuctionDomain.setMemberCode(atAuctionDomain.getMemberCcode());
			atAuctionDomain.setMemberName(atAuctionDomain.getMemberCname());
		}
		//处理竞价文件
		if (org.apache.commons.lang3.StringUtils.isNotBlank(atAuctionDomain.getAtAuctionFileStr())){
			// JSON side fields are parsed into objects: one file, a member list, and a package
			// list that replaces any list already bound.
			AtAuctionFileDomain atAuctionFileDomain = JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomain.getAtAuctionFileStr(), AtAuctionFileDomain.class);
			atAuctionDomain.setAtAuctionFileDomain(atAuctionFileDomain);
		}
		//处理竞价进场
		if (org.apache.commons.lang3.StringUtils.isNotBlank(atAuctionDomain.getAtAuctionMemStr())){
			List<AtAuctionMemDomain> atAuctionMemDomainList =JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAtAuctionMemStr(), AtAuctionMemDomain.class);
			atAuctionDomain.setAtAuctionMemDomainList(atAuctionMemDomainList);
		}

		if(org.apache.commons.lang3.StringUtils.isNotBlank(atAuctionDomain.getAuctionGinfoStr())){
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainListStr = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainListStr);
		}

		//处理竞价场次问题
		AtAuctionGoodsDomain atAuctionGoodsDomain = null;
		List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
		Map<String,Object> map =null;
		// goodsWeight adds up the weights of newly built packages only. Packages that already have
		// an id add nothing to it.
		if (ListUtil.isNotEmpty(atAuctionDomain.getAuctionGinfoReDomainList())) {
			BigDecimal goodsWeight = new BigDecimal(0);
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<>();
			for (AtAuctionGinfoReDomain atAuctionGinfoDomain : atAuctionDomain.getAuctionGinfoReDomainList()) {
				atAuctionGinfoDomain.setChannelCode(atAuctionDomain.getChannelCode());
				atAuctionGinfoDomain.setChannelName(atAuctionDomain.getChannelName());

				// A package without an id is new, and its goods come from submitted objects or
				// from SKU codes. A package with an id is merged with its stored record.
				if(null == atAuctionGinfoDomain.getAuctionGinfoId()) {
					atAuctionGoodsList = new ArrayList<>();
					if (ListUtil.isNotEmpty(atAuctionGinfoDomain.getAtAuctionGoodsDomain())) {
						// Goods sent as objects must each have a resource record. One missing
						// record makes the whole collation return 'error'.
						for (AtAuctionGoodsDomain goodsDomain : atAuctionGinfoDomain.getAtAuctionGoodsDomain()){
							Map<String, Object> maps = new HashMap<>();
							maps.put("goodsCode", goodsDomain.getGoodsCode());//货品店铺资源
							maps.put("tenantCode", goodsDomain.getTenantCode());
							maps.put("unwantedRelatedData","unwantedRelatedData");
							RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoodsByCode(maps);
							if (null == resourceGoods) {
								logger.error(CODE + ".saveAuction", "resourceGoods is null");
								return "error";
							}
							// Channel, warehouse, property and remark fields are copied from the
							// auction and the resource onto the submitted goods object.
							goodsDomain.setChannelCode(atAuctionDomain.getChannelCode());
							goodsDomain.setChannelName(atAuctionDomain.getChannelName());
							goodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
							goodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
							goodsDomain.setGoodsProperty4(resourceGoods.getGoodsProperty4());
							goodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
							goodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
							goodsDomain.setProperty1(resourceGoods.getProperty1());
							goodsDomain.setProperty2(resourceGoods.getProperty2());
							goodsDomain.setProperty3(resourceGoods.getProperty3());
							goodsDomain.setProperty4(resourceGoods.getProperty4());
							goodsDomain.setProperty5(resourceGoods.getProperty5());
							goodsDomain.setProperty6(resourceGoods.getProperty6());

						}

					}else{
						// Without goods objects, atAuctionGoodsJson is read as comma-separated SKU
						// codes. For example, 'S1,S2' yields up to two goods records.
						String[] skuCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
						for (String str : skuCode) {
							//拿到货品拼接记录竞价信息，竞价品牌，系列，款式，仓库信息，
							atAuctionGoodsDomain = new AtAuctionGoodsDomain();
							atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
							try {
								// Each goods record starts from the package's non-null properties
								// and then takes the SKU's. A SKU or resource that is not found is
								// skipped without error.
								BeanUtils.copyAllPropertysNotNull(atAuctionGoodsDomain, atAuctionGinfoDomain);
							} catch (Exception e) {
								this.logger.error(CODE + ".saveAuction:2", e);
							}
							map = new HashMap<>();
							map.put("skuCode", str);
							map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
							RsSkuDomain rsSkuDomain = this.rsSkuService.getSkuDomainByCode(map);
							logger.error(CODE + "dataCollation.getSkuDomainByCode()", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
							if (null != rsSkuDomain) {
								Map<String, Object> maps = new HashMap<>();
								maps.put("goodsCode", rsSkuDomain.getGoodsCode());//货品店铺资源
								maps.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
								maps.put("unwantedRelatedData","unwantedRelatedData");
								RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoodsByCode(maps);
								if(null !=resourceGoods) {
									logger.error(CODE + "dataCollation.getResourceGoodsByCode()", JsonUtil.buildNormalBinder().toJson(resourceGoods));
									try {
										BeanUtils.copyAllPropertysNotNull(atAuctionGoodsDomain, rsSkuDomain);
										atAuctionGoodsDomain.setChannelCode(atAuctionDomain.getChannelCode());
										atAuctionGoodsDomain.setChannelName(atAuctionDomain.getChannelName());
										atAuctionGoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
										atAuctionGoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
										atAuctionGoodsDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
										atAuctionGoodsDomain.setGoodsSpec(rsSkuDomain.getSkuName());
										atAuctionGoodsDomain.setGoodsProperty4(resourceGoods.getGoodsProperty4());
										atAuctionGoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
										atAuctionGoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
										atAuctionGoodsDomain.setAppmanageIcode(getProappCode(request));
										atAuctionGoodsDomain.setProperty1(resourceGoods.getProperty1());
										atAuctionGoodsDomain.setProperty2(resourceGoods.getProperty2());
										atAuctionGoodsDomain.setProperty3(resourceGoods.getProperty3());
										atAuctionGoodsDomain.setProperty4(resourceGoods.getProperty4());
										atAuctionGoodsDomain.setProperty5(resourceGoods.getProperty5());
										atAuctionGoodsDomain.setProperty6(resourceGoods.getProperty6());
									} catch (Exception e) {
										this.logger.error(CODE + ".saveatAuctionGinfoBatch", e);
									}
									atAuctionGoodsList.add(atAuctionGoodsDomain);
								}
							}
						}
						logger.error(CODE + "dataCollation.atAuctionGoodsList.size()", atAuctionGoodsList.size());
						atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
					}
					// The weight is reset to 0 first, so a package with an empty goods list, which
					// calculation leaves untouched, adds 0 to goodsWeight.
					atAuctionGinfoDomain.setGoodsSupplyweight(new BigDecimal(0));
					calculation(atAuctionGinfoDomain, atAuctionGinfoDomain.getAtAuctionGoodsDomain());//算出各个重量

					atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
					atAuctionGinfoDomain.setAuctionruleDelaysum(atAuctionDomain.getAuctionruleDelaysum());
					atAuctionGinfoDomain.setAuctionruleDelayflag(atAuctionDomain.getAuctionruleDelayflag());
					atAuctionGinfoDomain.setAuctionruleDelay(atAuctionDomain.getAuctionruleDelay());
					// The package starts at the auction's auctionSgdate and ends at its
					// auctionEdate, and takes its delay, rule, scope, owner and phone settings
					// from the auction.
					atAuctionGinfoDomain.setAuctionSdate(atAuctionDomain.getAuctionSgdate());
					atAuctionGinfoDomain.setAuctionEdate(atAuctionDomain.getAuctionEdate());
					// For packages sent with goods objects this list is still empty, so this count
					// is 0; it is replaced below in any case.
					atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGoodsList.size()));
					atAuctionGinfoDomain.setMemberCode(atAuctionDomain.getMemberCode());
					atAuctionGinfoDomain.setMemberName(atAuctionDomain.getMemberName());
					atAuctionGinfoDomain.setMemberCcode(atAuctionDomain.getMemberCcode());
					atAuctionGinfoDomain.setMemberCname(atAuctionDomain.getMemberCname());
					atAuctionGinfoDomain.setAuctionruleType(atAuctionDomain.getAuctionruleType());
					atAuctionGinfoDomain.setAuctionruleScope(atAuctionDomain.getAuctionruleScope());
					atAuctionGinfoDomain.setMemberContactPhone(atAuctionDomain.getMemberContactPhone());
					logger.error("dataCollation:001", atAuctionGinfoDomain.getGoodsSupplyweight());
					//将各个场次的重量赛到总的中去
					goodsWeight = goodsWeight.add(atAuctionGinfoDomain.getGoodsSupplyweight());
				}else{
					// The stored package fills in non-null fields. Owner and rule settings are
					// then taken from the auction; weights and prices are not recomputed.
					AtAuctionGinfoReDomain atAuctionGinfoReDomain= atAuctionService.getatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
					try {
						BeanUtils.copyAllPropertysNotNull(atAuctionGinfoDomain,atAuctionGinfoReDomain);
					} catch (Exception e) {
						this.logger.error(CODE + ".saveAuction:1", e);
					}
					atAuctionGinfoDomain.setMemberCode(atAuctionDomain.getMemberCode());
					atAuctionGinfoDomain.setMemberName(atAuctionDomain.getMemberName());
					atAuctionGinfoDomain.setMemberCcode(atAuctionDomain.getMemberCcode());
					atAuctionGinfoDomain.setMemberCname(atAuctionDomain.getMemberCname());
					atAuctionGinfoDomain.setAuctionruleDelaysum(atAuctionDomain.getAuctionruleDelaysum());
					atAuctionGinfoDomain.setAuctionruleDelayflag(atAuctionDomain.getAuctionruleDelayflag());
					atAuctionGinfoDomain.setAuctionruleDelay(atAuctionDomain.getAuctionruleDelay());
					atAuctionGinfoDomain.setAuctionruleType(atAuctionDomain.getAuctionruleType());
					atAuctionGinfoDomain.setMemberContactPhone(atAuctionDomain.getMemberContactPhone());
					atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGinfoReDomain.getAtAuctionGoodsDomain().size()));
				}
				// goodsNum is finally set from the package's own goods list, replacing the counts
				// set in both branches. This step requires that list to be non-null.
				atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGinfoDomain.getAtAuctionGoodsDomain().size()));

				// Every collated package is marked ginfofalg true and stamped with the app code
				// before the rebuilt list replaces the auction's list.
				atAuctionGinfoDomain.setGinfofalg(true);
				atAuctionGinfoDomain.setAppmanageIcode(getProappCode(request));
				atAuctionGinfoReDomainList.add(atAuctionGinfoDomain);
			}
			atAuctionDomain.setGoodsWeight(goodsWeight);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainList);
		}
		// Tenant and app code are set last and on every successful path, including auctions with
		// no packages.
		atAuctionDomain.setTenantCode(getTenantCode(request));
		atAuctionDomain.setAppmanageIcode(getProappCode(request));
		return "success";
	}

    /**
     * Splits the submitted auction into one AtAuctionDomain per package in auctionGinfoStr. Each
     * is a copy of the original that carries just that one package.
     */
    private List<AtAuctionDomain> dataCollationWithItem(AtAuctionDomain atAuctionDomain) {
        //取出所有包裹信息
        AtAuctionGinfoReDomain[] auctionGinfoReDomains = (AtAuctionGinfoReDomain[]) JsonUtil.buildNormalBinder().getJsonToArray(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
        List<AtAuctionDomain> atAuctionDomains = new ArrayList<>();
        for (AtAuctionGinfoReDomain auctionGinfoReDomain : auctionGinfoReDomains) {
            String auctionGinfoJson = JsonUtil.buildNormalBinder().toJson(auctionGinfoReDomain);
            AtAuctionDomain auctionDomain = new AtAuctionDomain();
            try {
                BeanUtils.copyAllPropertys(auctionDomain, atAuctionDomain);
            } catch (Exception e) {
                logger.error(CODE + ".dataCollationWithItem", e);
            }
            // Arrays.asList(json).toString() wraps the single package JSON in brackets, e.g.
            // {"a":1} becomes [{"a":1}], so dataCollation can parse it as a list.
            auctionDomain.setAuctionGinfoStr(Arrays.asList(auctionGinfoJson).toString());
            // The reply settings come from the package and override the values copied from the
            // auction.
            auctionDomain.setAuctionruleReply(auctionGinfoReDomain.getAuctionruleReply());
            auctionDomain.setAuctionruleReplynum(auctionGinfoReDomain.getAuctionruleReplynum());
            atAuctionDomains.add(auctionDomain);
        }
        return atAuctionDomains;
    }

    /**
     * Sums weight and weight×price over the goods. It then sets on the package the total weight,
     * the summed value as pricesetPrefprice, the weighted unit price, and the weight unit of the
     * last goods record.
     */
    private void calculation(AtAuctionGinfoDomain atAuctionGinfoDomain, List<AtAuctionGoodsDomain> atAuctionGoodsList) {
        // An empty or null list returns at once and leaves the package's fields as they were.
        if (ListUtil.isEmpty(atAuctionGoodsList)) {
            logger.error("calculation", "param is null");
            return;
        }
        BigDecimal goodsnpirce = new BigDecimal(0);
        BigDecimal goodsweight = new BigDecimal(0);
        BigDecimal goodsprice = new BigDecimal(0);
        String partsnameWeightunit = null;
        //按重量加权计算单价，进位保留三位小数
        for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGoodsList) {
            // Every goods record needs a non-null goodsSupplyweight and pricesetNprice.
            goodsprice = goodsprice.add(atAuctionGoodsDomain.getGoodsSupplyweight().multiply(atAuctionGoodsDomain.getPricesetNprice()));
            goodsweight = goodsweight.add(atAuctionGoodsDomain.getGoodsSupplyweight());
            partsnameWeightunit = atAuctionGoodsDomain.getPartsnameWeightunit();
        }
        // The quotient is rounded up to three decimals. For example, weights 1 and 2 at prices 10
        // and 11 give 32 / 3 = 10.667. A total weight of 0 makes divide throw ArithmeticException.
        goodsnpirce = goodsnpirce.add(goodsprice.divide(goodsweight, 3, BigDecimal.ROUND_UP)).setScale(3, BigDecimal.ROUND_UP);
        atAuctionGinfoDomain.setPricesetNprice(goodsnpirce);
        atAuctionGinfoDomain.setGoodsSupplyweight(goodsweight);
        atAuctionGinfoDomain.setPricesetPrefprice(goodsprice);
        atAuctionGinfoDomain.setPartsnameWeightunit(partsnameWeightunit);
        logger.error("dataCollation:000", atAuctionGinfoDomain.getGoodsSupplyweight());
    }

    @RequestMapping(value = "saveAuctionForPaas.json", name = "增加规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        // PaaS variant of saveAuction.json, without the timing logs.
        String flag = dataCollation(request, atAuctionDomain);
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atAuctionService.saveatAuction(atAuctionDomain);
    }

    @RequestMapping(value = "getAuctionForPaas.json", name = "获取规则、公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionForPaas(Integer auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".getAuctionForPaas", "auctionId is null");
            return null;
        }
        return atAuctionService.getatAuction(auctionId);
    }

    @RequestMapping(value = "updateAuctionForPaas.json", name = "更新规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean updateAuctionForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        // PaaS update: collation, then updateatAuction, with no second channel step.
        String flag = dataCollation(request, atAuctionDomain);
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atAuctionService.updateatAuction(atAuctionDomain);
    }

    @RequestMapping(value = "deleteAuctionForPaas.json", name = "删除规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionIdItem));
            // Checks and deletes in one pass, as in deleteAuctionsItems.json.
            if (atAuctionReDomain.getDataState().intValue() != 2) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atAuctionService.deleteatAuction(Integer.valueOf(auctionIdItem));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "deleteAuctionRevokeForPaas.json", name = "撤销")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionRevokeForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionIdItem));
            // Two passes; only state 0 passes the check, and any other state stops the batch
            // before any update.
            if (atAuctionReDomain.getDataState().intValue() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选取只能为新增和已发布的信息");
            }
        }
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionIdItem));
            atAuctionService.updateatAuctionState(Integer.valueOf(auctionIdItem), 3, atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "queryAuctionPageForPaas.json", name = "查询规则、公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageForPaas(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Unfiltered apart from the request parameters, with ordering and fuzzy matching on.
        return atAuctionService.queryatAuctionPage(param);
    }

    @RequestMapping(value = "updateAuctionStateForPaas.json", name = "更新规则、公告信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionStateForPaas(String auctionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same as updateAuctionState.json: the caller's states go to updateatAuctionFileState
        // unchecked.
        return atAuctionService.updateatAuctionFileState(Integer.valueOf(auctionId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "updateAcutionReleaseForPaas.json", name = "重新发布")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleaseForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        // Fixed change from state 2 to state 0.
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    /**
     * 只查询预告信息，auctionType 为 00
     */
    @RequestMapping(value = "queryAuctionPageNoticeForPaas.json", name = "只查询预告信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNoticeForPaas(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Only the type '00' filter is added; unlike the member-side list there is no audit,
            // state or member filter.
            param.put("auctionType", "00");
        }
        return atAuctionService.queryatAuctionPage(param);
    }

    @RequestMapping(value = "deleteAuctionsForPaas.json", name = "删除公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionsForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionIdItem));
            // Checks and deletes in one pass; auctions before the first one not in state 2 are
            // already deleted.
            if (atAuctionReDomain.getDataState().intValue() != 2) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atAuctionService.deleteatAuction(Integer.valueOf(auctionIdItem));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTerminationForPaas.json", name = "撤销--公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTerminationForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionIdItem));
            // Same two-pass revoke as updateAuctionTermination.json.
            if (atAuctionReDomain.getDataState().intValue() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发布，新增状态才能撤销");
            }
        }
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionIdItem));
            atAuctionService.updateatAuctionState(Integer.valueOf(auctionIdItem), 3, atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTerminationForAtPaas.json", name = "终止-公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTerminationForAtPaas(String auctionStr) {
        if (StringUtils.isBlank(auctionStr)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
        String[] auctions = auctionStr.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionIdItem));
            Date date = new Date();
            // Same start-date check as updateAuctionTerminationForAt.json; one future start stops
            // the whole batch.
            if (atAuctionReDomain.getAuctionSdate().getTime() > date.getTime()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在公告开始的时候才能终止！");
            }
            atAuctionReDomains.add(atAuctionReDomain);
        }
        for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomains) {
            atAuctionService.updateatAuctionState(atAuctionReDomain.getAuctionId(), 2, atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Unlike saveAuctionGinfo, every goods code is kept and copied from its resource record with
     * no SKU step, and ginfofalg is not set.
     */
    @RequestMapping(value = "saveAuctionGinfoForPaas.json", name = "保存包裹信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionGinfoForPaas(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        AtAuctionGoodsDomain atAuctionGoodsDomain = null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
        Map<String, Object> map = null;
        List<AtAuctionGinfoDomain> auctionGinfoDomains = JsonUtil.buildNormalBinder().getJsonToList(paramStr, AtAuctionGinfoDomain.class);
        for (AtAuctionGinfoDomain atAuctionGinfoDomain : auctionGinfoDomains) {
            atAuctionGinfoDomain.setMemberCode(userSession.getUserPcode());
            atAuctionGinfoDomain.setMemberName(userSession.getUserName());
            atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
            String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
            atAuctionGoodsList = new ArrayList<>();
            for (String goodsCodeItem : goodsCode) {
                atAuctionGoodsDomain = new AtAuctionGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                }
                map = new HashMap<>();
                map.put("goodsCode", goodsCodeItem);
                map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
                map.put("unwantedRelatedData", "unwantedRelatedData");
                RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                try {
                    BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
                } catch (Exception e) {
                    logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                }
                atAuctionGoodsList.add(atAuctionGoodsDomain);
            }
            calculation(atAuctionGinfoDomain, atAuctionGoodsList);
            atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        }
        return atAuctionService.saveatAuctionGinfoBatch(auctionGinfoDomains);
    }

    @RequestMapping(value = "getAuctionGinfoForPaasForPaas.json", name = "获取包裹信息")
    @ResponseBody
    public AtAuctionGinfoReDomain getAuctionGinfoForPaas(HttpServletRequest request, String auctionGinfCode) {
        if (StringUtils.isBlank(auctionGinfCode)) {
            logger.error(CODE + ".getAuctionGinfoForPaasForPaas", "auctionId is null");
            return null;
        }
        // The mapped path repeats 'ForPaas'; the lookup is by tenant and package code.
        return atAuctionService.getatAuctionGinfoByCode(getTenantCode(request), auctionGinfCode);
    }

    @RequestMapping(value = "queryAuctionGinfoForPaas.json", name = "查看竞价详情--公告页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoForPaas(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoForPaas", "auctionId is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", getTenantCode(request));
        // Only auctionCode and the tenant go into the query.
        return atAuctionService.queryatAuctionGinfoPage(map);
    }

    @RequestMapping(value = "updateAcutionReleasesForPaas.json", name = "重新发布--公告")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleasesForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        // Fixed change from state 2 to state 0, with no read of the current record.
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    @RequestMapping(value = "saveAuctionItemsForPaas.json", name = "增加单品")
    @ResponseBody
    public HtmlJsonReBean saveAuctionItemsForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        // Scope '1' is set before collation, so dataCollation copies it onto each new package as
        // well.
        atAuctionDomain.setAuctionruleScope("1");
        String flag = dataCollation(request, atAuctionDomain);
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atAuctionService.saveatAuction(atAuctionDomain);
    }

    @RequestMapping(value = "updateAuctionItemsForPaas.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionItemsForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        String flag = dataCollation(request, atAuctionDomain);
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        // Collates the whole bound domain and updates it, without the per-package split used by
        // updateAuctionItems.json.
        return atAuctionService.updateatAuction(atAuctionDomain);
    }

    @RequestMapping(value = "getAuctionItemsForPaas.json", name = "获取单品")
    @ResponseBody
    public AtAuctionReDomain getAuctionItemsForPaas(Integer auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".getAuctionItemsForPaas", "auctionId is null");
            return null;
        }
        return atAuctionService.getatAuction(auctionId);
    }

    @RequestMapping(value = "deleteAuctionsItemsForPaas.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionsItemsForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String str : auctions) {
            AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
            // Checks and deletes in one pass; an auction not in state 2 stops the loop after
            // earlier ids are deleted.
            if (atAuctionReDomain.getDataState() != 2) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atAuctionService.deleteatAuction(Integer.valueOf(str));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAcutionReleasesItemsForPaas.json", name = "重新发布-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleasesItemsForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        // Fixed change from state 2 to state 0.
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    @RequestMapping(value = "updateAcutionUpForPaas.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionUpForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionReDomain	atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionId));
        // Moves the auction to state 1 from whatever state it is in now.
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId), 1, atAuctionReDomain.getDataState(),null);
    }

    @RequestMapping(value = "queryAuctionGinfoItemsForPaas.json", name = "查看竞价详情--单品页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoItemsForPaas(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoItemsForPaas", "auctionId is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", getTenantCode(request));
        // Only auctionCode and the tenant go into the query.
        return atAuctionService.queryatAuctionGinfoPage(map);
    }

    @RequestMapping(value = "queryAuctionGinfoPageItemsForPaas.json", name = "只查询单品信息列表")
    @ResponseBody
    public List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForPaas(HttpServletRequest request) {
        // Shares its body with queryAuctionGinfoPageItemsForPcAt.json.
        return queryAuctionGinfoPageItemsCom(request);
    }

    /**
     * Pages auctions of type '02' with scope '1' and flattens all their packages into one list
     * with no paging. The map is reused across auctions, and its keys are overwritten each time.
     */
    private List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy",true);
        }
        param.put("auctionType", "02");
        param.put("auctionruleScope", "1");
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        List<AtAuctionReDomain> list = atAuctionService.queryatAuctionPage(param).getList();
        for (AtAuctionReDomain atAuctionReDomain : list) {
            map.put("auctionCode", atAuctionReDomain.getAuctionCode());
            map.put("tenantCode", atAuctionReDomain.getTenantCode());
            List<AtAuctionGinfoReDomain> auctionGinfoReDomains = atAuctionService.queryatAuctionGinfoPage(map).getList();
            atAuctionGinfoReDomains.addAll(auctionGinfoReDomains);
        }
        return atAuctionGinfoReDomains;
    }

    @RequestMapping(value = "updateAuctionGinfoItemsForPaas.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoItemsForPaas(AtAuctionGinfoDomain atAuctionGinfoDomain){
    	if (null == atAuctionGinfoDomain || StringUtils.isBlank(atAuctionGinfoDomain.getAtAuctionGoodsJson())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
		}
    	// Same delete-then-rebuild flow as updateAuctionGinfoItems.json; the old package is gone
    	// before the new one is saved.
    	atAuctionService.deleteatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
    	AtAuctionGoodsDomain atAuctionGoodsDomain = null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
        Map<String, Object> map = null;
        String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
        atAuctionGoodsList = new ArrayList<>();
        for (String str : goodsCode) {
            atAuctionGoodsDomain = new AtAuctionGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:2", e);
            }
            map = new HashMap<>();
            map.put("goodsCode", str);
            map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
            map.put("unwantedRelatedData", "unwantedRelatedData");
            RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:3", e);
            }
            atAuctionGoodsList.add(atAuctionGoodsDomain);
        }
        calculation(atAuctionGinfoDomain, atAuctionGoodsList);
        atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = new ArrayList<>();
        atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
        return atAuctionService.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
    }

	@RequestMapping(value = "deleteAuctionGinfoItemsForPaas.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionGinfoItemsForPaas(String auctionGinfoId) {
        if (StringUtils.isBlank(auctionGinfoId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Packages are deleted by id, with no state check.
        String[] auctions = auctionGinfoId.split(",");
        for (String str : auctions) {
            atAuctionService.deleteatAuctionGinfo(Integer.valueOf(str));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "getAuctionById.json", name = "只查询当前场次信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionById(HttpServletRequest request,String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".getAuctionById", "auctionId is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
			return null;
		}
        Map<String,Object> map = new HashMap<>();
        map.put("memberBcode", userSession.getUserPcode());
        map.put("tenantCode", getTenantCode(request));
        // The auction is fetched by id, and the session user's enrollments for its code are read.
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionById(Integer.valueOf(auctionId));
        map.put("auctionCode", atAuctionReDomain.getAuctionCode());
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atAuctionEnrollService.queryatAuctionEnrollPage(map);
        // Returns null when the user has no enrollment, or when an enrollment for this code is in
        // state 0 or 2. Otherwise the session code is set on the auction.
        if (ListUtil.isEmpty(atAuctionEnrollReDomainSupQueryResult.getList())) {
			return null;
		}
        for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : atAuctionEnrollReDomainSupQueryResult.getList()) {
			if (atAuctionEnrollReDomain.getAuctionCode().equals(atAuctionReDomain.getAuctionCode()) && (atAuctionEnrollReDomain.getDataState() == 0 || atAuctionEnrollReDomain.getDataState() == 2)) {
				return null;
			}
		}
        atAuctionReDomain.setUserSessionCode(userSession.getUserPcode());
        return atAuctionReDomain;
    }

    @RequestMapping(value = "getAuctionByCode.json", name = "只查询当前场次信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionByCode(HttpServletRequest request,String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".getAuctionByCode", "auctionCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
			return null;
		}
        Map<String,Object> map = new HashMap<>();
        map.put("memberBcode", userSession.getUserPcode());
        map.put("tenantCode", getTenantCode(request));
        map.put("auctionCode", auctionCode);
        // Only type-'1' enrollments whose state is not 2 are read. The first one decides, and null
        // comes back when there is none.
        map.put("auctionEnrollType", "1");
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionByCode(getTenantCode(request),auctionCode);
        map.put("dataStateNot", "2");
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atAuctionEnrollService.queryatAuctionEnrollPage(map);
        if (ListUtil.isEmpty(atAuctionEnrollReDomainSupQueryResult.getList())) {
			return null;
		}
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = atAuctionEnrollReDomainSupQueryResult.getList().get(0);
        if (atAuctionEnrollReDomain.getDataState() == 2) {
			return null;
		}
        atAuctionReDomain.setUserSessionCode(userSession.getUserPcode());
        return atAuctionReDomain;
    }

    @RequestMapping(value = "queryAuctionGinfoByCode.json", name = "只查询当前场次下的包裹信息")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCode(HttpServletRequest request,String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoByCode", "auctionCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
			return null;
		}
        String memberCode = userSession.getUserPcode();
        logger.debug(CODE + ".queryAuctionGinfoByCode只查询当前场次下的包裹信息", "auctionCode:"+JsonUtil.buildNormalBinder().toJson(userSession));
        // The packages come from the service's per-member code query.
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atAuctionService.queryAuctionGinfoByCode(auctionCode,getTenantCode(request),memberCode);
        Map<String,Object> map = new HashMap<>();
        List<AtAuctionGoodsReDomain> list = null;
        // Each package gets its goods list, and the winner's code and name are cleared. The query
        // map is reused, and each package overwrites both keys.
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
            map.put("auctionGinfoCode",atAuctionGinfoReDomain.getAuctionGinfoCode());
            map.put("tenantCode",atAuctionGinfoReDomain.getTenantCode());
            list = atAuctionService.queryatAuctionGoodsPage(map).getList();
            atAuctionGinfoReDomain.setAtAuctionGoodsReDomainList(list);
            atAuctionGinfoReDomain.setAuctionGinfoMem(null);
            atAuctionGinfoReDomain.setAuctionGinfoMemname(null);
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryAuctionGoodsByCode.json", name = "单查询当前包裹下的商品信息")
    @ResponseBody
    public SupQueryResult<AtAuctionGoodsReDomain> queryAuctionGoodsByCode(HttpServletRequest request,String auctionGinfoCode) {
        if (StringUtils.isBlank(auctionGinfoCode)) {
            logger.error(CODE + ".queryAuctionGoodsByCode", "auctionGinfoCode is null");
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("tenantCode", getTenantCode(request));
        // Goods of one package, for the request's tenant.
        return atAuctionService.queryatAuctionGoodsPage(map);
    }

    @RequestMapping(value = "getMyPrice.json", name = "获取我的最新出价信息")
    @ResponseBody
    public HtmlJsonReBean getMyPrice(HttpServletRequest request,String auctionGinfoCode) {
        if (StringUtils.isBlank(auctionGinfoCode)) {
            logger.error(CODE + ".getMyPrice", "auctionGinfoCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
			logger.error(CODE + ".getMyPrice", "userSession is null");
			return null;
		}
        Map<String,BigDecimal> parma = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        // The codes come comma separated. Each code maps to the amount of the first price record
        // returned with ordering on, or to null when the user has no bid on it.
        String[] auctionGinfoCodes = auctionGinfoCode.split(",");
        for (String str : auctionGinfoCodes) {
        	// One map is reused, and all four keys are rewritten on each pass, so no earlier code
        	// leaks into the next query.
        	map.put("auctionGinfoCode", str);
			map.put("tenantCode", getTenantCode(request));
			map.put("memberBcode", userSession.getUserPcode());
            map.put("order", true);
            SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult = atAuctionPriceService.queryatAuctionPricePage(map);
        	List<AtAuctionPriceReDomain> list = atAuctionPriceReDomainSupQueryResult.getList();
	        BigDecimal money = new BigDecimal(0);
	        if (ListUtil.isEmpty(list)) {
				parma.put(str, null);
			}else{
				AtAuctionPriceReDomain atAuctionPriceReDomain = list.get(0);
				money = atAuctionPriceReDomain.getAuctionPriceAmount();
				parma.put(str, money);
			}
		}
        return new HtmlJsonReBean(parma);
    }

    @RequestMapping(value = "queryAuctionGinfoBean.json", name = "查询刷新信息")
    @ResponseBody
    public List<AuctionGinfoBean> queryAuctionGinfoBean(HttpServletRequest request,String auctionGinfoStr) {
        if (StringUtils.isBlank(auctionGinfoStr)) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
			return null;
		}
        String memberCode = userSession.getUserPcode();
        String tenantCode = getTenantCode(request);
        String[] auctionGinfos = auctionGinfoStr.split(",");
        Map<String,Object> map = new HashMap<>();
        // The package codes go to the service as an array, with a separate map naming the session
        // bidder.
        map.put("auctionGinfoCodeStr", auctionGinfos);
        map.put("tenantCode", tenantCode);
        Map<String,Object> param = new HashMap<>();
        param.put("memberBcode", memberCode);
        param.put("tenantCode", tenantCode);
		List<AuctionGinfoBean> auctionGinfoBeans = atAuctionService.queryAuctionGinfoBean(map,param);
        if (ListUtil.isEmpty(auctionGinfoBeans)) {
			return null;
		}
        for (AuctionGinfoBean auctionGinfoBean : auctionGinfoBeans) {
			String auctionGinfoMem = auctionGinfoBean.getAuctionGinfoMem();
			// A package without a current leader is skipped and returned with its fields
			// untouched.
			if (StringUtils.isBlank(auctionGinfoMem)) {
				continue;
			}
			// flag tells whether the session user is the current leader.
			if (auctionGinfoMem.equals(memberCode)) {
				auctionGinfoBean.setFlag(true);
			}else{
				auctionGinfoBean.setFlag(false);
			}
			// Rule type '0', sealed bid in this controller's own comment below, hides the bid,
			// unit price and amount.
			if (auctionGinfoBean.getAuctionruleType().equals("0")) {
				auctionGinfoBean.setAtauctionprice(null);
				auctionGinfoBean.setAuctionGinfoPrice(null);
				auctionGinfoBean.setAuctionGinfoMoney(null);
			}
			// endFlag is set only for packages in state '2': true when the session user is the
			// leader.
			if (auctionGinfoBean.getDataState().equals("2")) {
				if (memberCode.equals(auctionGinfoBean.getAuctionGinfoMem())) {
					auctionGinfoBean.setEndFlag(true);
				}else{
					auctionGinfoBean.setEndFlag(false);
				}
			}
			// The leader's identity and the state are removed before returning.
			auctionGinfoBean.setAuctionGinfoMem(null);
			auctionGinfoBean.setAuctionGinfoMemname(null);
			auctionGinfoBean.setDataState(null);
		}
        return auctionGinfoBeans;
    }

	/**
	 * 的拍公告-我的拍品列表
	 */
	@RequestMapping(value = { "queryMyAuction.json"},name="查询我的竞拍")
	public @ResponseBody SupQueryResult<AtAuctionReDomain> queryMyAuction (HttpServletRequest request){

		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".queryMyAuction.json", "userSession is null");
			return null;
		}
		
		String memberBcode = userSession.getUserPcode();
		String tenantCode = getTenantCode(request);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberBcode",memberBcode);
		map.put("tenantCode",tenantCode);
		// The user's enrollments give the auction codes. With no enrollments the handler returns
		// null.
		List<AtAuctionEnrollReDomain> list = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
		if (ListUtil.isEmpty(list)) {
			logger.error(CODE + ".queryMyAuction.json", map);
			return null;
		}
		List<String> auctionStrs = new ArrayList<>();
		for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : list) {
			auctionStrs.add(atAuctionEnrollReDomain.getAuctionCode());
		}

		// Codes from several enrollments in one auction are passed as they are, duplicates
		// included.
		Map<String, Object> auctionMap = new HashMap<String, Object>();
		auctionMap.put("auctionCodeStr",auctionStrs);
		auctionMap.put("tenantCode",tenantCode);
		auctionMap.put("order",true);
		return atAuctionService.queryatAuctionPage(auctionMap);
	}



	/**
	 * 的拍公告-我的拍品详情
	 */
	@RequestMapping(value = { "getMyAuctionInfo.json"},name="我的竞拍详情")
	public @ResponseBody AtAuctionReDomain getMyAuctionInfo (HttpServletRequest request,String auctionCode,Integer auctionEnrollDtType){

        if(StringUtils.isBlank(auctionCode)){
			logger.error(CODE + ".getMyAuctionInfo.json", "auctionCode is null");
			return null;
		}

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getMyAuctionInfo.json", "userSession is null");
            return null;
        }

        String memberBcode = userSession.getUserPcode();
        String tenantCode = getTenantCode(request);
        //查询出来场次信息
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionByCode(tenantCode, auctionCode);
        if (atAuctionReDomain == null) {
			return null;
		}

        Map<String, Object> enrollMap = new HashMap<String, Object>();
        enrollMap.put("tenantCode",tenantCode);
        enrollMap.put("auctionCode",auctionCode);
        enrollMap.put("memberBcode",memberBcode);
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atAuctionEnrollService.queryatAuctionEnrollPage(enrollMap);

        boolean flag =false;//公告是否加价 true最高价弹框
        if (ListUtil.isNotEmpty(atAuctionEnrollResult.getList())) {
            // Only the first enrollment is read. Its date is copied onto the auction, and it
            // decides flag.
            AtAuctionEnrollReDomain atAuctionEnrollReDomain = atAuctionEnrollResult.getList().get(0);
            atAuctionReDomain.setAtauctionDate(atAuctionEnrollReDomain.getAtauctionDate());
            if (atAuctionEnrollReDomain.getDataState() == 0 && atAuctionEnrollReDomain.getAuctionEnrollDstate() != -1) { //弹窗
                flag = true;
            }

		}

        List<AtAuctionGinfoReDomain> list = atAuctionService.queryAuctionGinfoByCode(auctionCode, tenantCode,memberBcode).getList();
		List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
		Map<String, Object> map = null;
		for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : list) {
			String auctionGinfoCode = atAuctionGinfoReDomain.getAuctionGinfoCode();
			map = new HashMap<>();
			map.put("tenantCode", tenantCode);
			map.put("memberBcode", memberBcode);
			// With auctionEnrollDtType 1, the deposit lookup is narrowed to this package through
			// auctionDtRemark. Otherwise it covers the whole auction.
			if (Integer.valueOf(1).equals(auctionEnrollDtType)) {
				map.put("auctionDtRemark", auctionGinfoCode);
			}
			map.put("auctionCode", atAuctionGinfoReDomain.getAuctionCode());
            List<AtAuctiondtReDomain> atAuctiondtReDomains = atAuctiondtService.queryAuctiondtPage(map).getList();
			if(ListUtil.isEmpty(atAuctiondtReDomains)){ //未查询到保证金数据
				atAuctionGinfoReDomain.setDtDateState(-1);//未支付
                atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            }else if(atAuctiondtReDomains.get(0).getDataState()==0){ //查询到有人保证金数据
                atAuctionGinfoReDomain.setDtDateState(0);//未支付
                atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            }else if(atAuctiondtReDomains.get(0).getDataState()==2){ //查询到已退款保证金
                atAuctionGinfoReDomain.setDtDateState(2);//已退款
            } else {
                atAuctionGinfoReDomain.setDtDateState(1);//已支付
            }

			// winFlag is set only for packages in state 2, and is true when the session user holds
			// the package.
			if (atAuctionGinfoReDomain.getDataState() == 2) {  //结束
				if(memberBcode.equals(atAuctionGinfoReDomain.getAuctionGinfoMem())) {
					atAuctionGinfoReDomain.setWinFlag(true);
				}else{
					atAuctionGinfoReDomain.setWinFlag(false);
				}
			}
			
			if (atAuctionGinfoReDomain.getAuctionruleType().equals("0")) {//暗拍
				if (atAuctionGinfoReDomain.getDataState()==1) { //场次进行中则暗拍成交价格和加价次数设为null
					atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
					atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
				}
			}

            if (flag) { //公告保证金未通过审核下维护的是null
                atAuctionGinfoReDomain.setDataState(null);
            }

			// Packages without any deposit record are left out of the result, although their
			// fields were already changed above.
			if (ListUtil.isNotEmpty(atAuctiondtReDomains)) {
				atAuctionGinfoReDomains.add(atAuctionGinfoReDomain);
			}

			Map<String, Object> maps = new HashMap<>();
			maps.put("auctionGinfoCode", atAuctionGinfoReDomain.getAuctionGinfoCode());
			maps.put("tenantCode", tenantCode);
			maps.put("memberBcode", memberBcode);
			maps.put("order", true);
			SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult = atAuctionPriceService
					.queryatAuctionPricePage(maps);
			List<AtAuctionPriceReDomain> atAuctionPriceReDomains = atAuctionPriceReDomainSupQueryResult
					.getList();
			if (ListUtil.isEmpty(atAuctionPriceReDomains)) {
				atAuctionGinfoReDomain.setMyPrice(null);
			} else {
				AtAuctionPriceReDomain atAuctionPriceReDomain = atAuctionPriceReDomains.get(0);
				// myPrice is the amount of the first returned price record plus the package's
				// pricesetNprice. For example, a bid of 1000 with nprice 50 gives 1050.
				atAuctionGinfoReDomain.setMyPrice(
						atAuctionPriceReDomain.getAuctionPriceAmount().add(atAuctionGinfoReDomain.getPricesetNprice()));
			}
		}
        atAuctionReDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomains);
        return atAuctionReDomain;
	}


	/**
	 * 查询单品信息列表
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoPageItemsForPcAt.json", name = "pc首页查询单品信息列表")
	public @ResponseBody
	List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForPcAt(HttpServletRequest request) {
		// Shares its body with queryAuctionGinfoPageItemsForPaas.json.
		return queryAuctionGinfoPageItemsCom(request);
	}
    
    /**
	 * 分页查询单品信息列表
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoPageItemsForAtPc.json", name = "pc首页查询单品信息列表")
	public @ResponseBody
	SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForAtPc(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		// Unlike the list variant, this pages the packages directly, filtered by type '02' and
		// scope '1'.
		param.put("auctionType","02");
		param.put("auctionruleScope","1");
		return atAuctionService.queryatAuctionGinfoPage(param);
	}

	/**
	 * 查询单品详情
	 * @param request
	 * @param atauctionGinfoId
	 * @return
	 */
    @RequestMapping(value = { "getAuctionGinfoPageItemsForPcAt.json"},name="单品信息详情")
    public @ResponseBody
	AtAuctionGinfoReDomain getAuctionGinfoPageItemsForPcAt(HttpServletRequest request, String atauctionGinfoId) {
        if (StringUtils.isBlank(atauctionGinfoId)) {
            logger.error(CODE + "getAuctionGinfoPageItemsForPcAt", "atauctionId is null");
            return null;
        }
        // The package is looked up by numeric id; a non-numeric id throws NumberFormatException.
        return atAuctionService.getatAuctionGinfo(Integer.valueOf(atauctionGinfoId));
    }

	/**
	 * 查询审核通过的公告信息
	 * @return
	 */
	@RequestMapping(value = "queryAuctionPageComForPcAt.json", name = "pc首页查询公告信息分页列表")
	public @ResponseBody
	SupQueryResult<AtAuctionReDomain> queryAuctionPageComForPcAt(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param){
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("auctionType","01");
			param.put("auctionAudit","1");
			param.put("orderStr","AUCTION_EDATE DESC");
			param.put("dataStateStr","0,1,2");//已发布,进行中,已结束
		}
		return atAuctionService.queryatAuctionPage(param);
	}

	/**
	 * 查询所有的预告公告信息，
	 * @return
	 */
	@RequestMapping(value = "queryAuctionPageTrailerForPcAt.json", name = "pc首页查询预告信息分页列表")
	public @ResponseBody
	SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailerForPcAt(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param){
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("auctionType","00");//预告
			param.put("auctionAudit","1"); //审核通过
			param.put("dataStateStr","0,1"); //0已发布,1进行中
		}
		return atAuctionService.queryatAuctionPage(param);
	}

	/**
	 * 查询最新的成交记录
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoWin.json", name = "查询成交动态")
	public @ResponseBody
	SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoWin(HttpServletRequest request) {
		//查询成交动态的时间计算
		Map<String, Object> params = assemMapParam(request);
		// Two maps are built from the same request: one looks up the 'dateTime' flag setting, and
		// the other queries the packages.
		Map<String, Object> param = assemMapParam(request);
		params.put("flagSettingCode","dateTime");//查询成交动态的时间范围配置
		SupQueryResult<DdFalgSettingReDomain> ddFalgSettingSupQueryResult = atAuctionService.queryFalgSettingPage(params);
		List<DdFalgSettingReDomain> list = ddFalgSettingSupQueryResult.getList();
		if (ListUtil.isNotEmpty(list)){
			DdFalgSettingReDomain ddFalgSettingReDomain = list.get(0);
			String flagSettingPro = ddFalgSettingReDomain.getFlagSettingPro();
			String flagSettingPro1 = ddFalgSettingReDomain.getFlagSettingPro1();
			// The setting's two values become startDate and endDate for the package query. Without
			// a setting, no date range is applied.
			param.put("startDate",flagSettingPro);
			param.put("endDate",flagSettingPro1);
		}

		if (null != param){
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("auctionType","01");
		}
		// Type-'01' packages in state 2 only.
		param.put("dataState",2);//已结束
		return atAuctionService.queryatAuctionGinfoPage(param);
	}

	/**
	 * 获取服务器时间
	 */
	@ResponseBody
	@RequestMapping(value = "querySysDate.json", name = "获取服务器时间")
	public HtmlJsonReBean querySysDate(){
		// The service returns the server time as a string. A blank string gives a null response.
		HtmlJsonReBean sysDate = atAuctionService.getSysDate();
		String dataObj = (String) sysDate.getDataObj();
		if(StringUtils.isBlank(dataObj)){
			logger.error(CODE + "querySysDate", "dataObj====" + dataObj);
			return null;
		}
		Date serverDate = new Date();
		try {
			// A parse failure keeps the local time set above. The response carries the time as
			// epoch milliseconds.
			serverDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataObj);
		} catch (Exception e) {

		}
		return new HtmlJsonReBean(serverDate.getTime());
	}

	/**
	 * 查看公告--出价详情页面
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionBuyBid.json", name = "查看公告--出价详情页面")
	public @ResponseBody
	SupQueryResult<AtAuctionReDomain> queryAuctionBuyBid(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("fuzzy", true);// 设置模糊查询的字段
			param.put("order", true);// 根据时间排序
		}
		// Approved auctions in states 1 and 2, of any type the request asks for.
		param.put("dataStateStr", "1,2");// 只查询进行中的和已结束订单 ,审核中的不能显示
		param.put("auctionAudit", "1");// 只查询进行中的和已结束订单 ,审核中的不能显示
		return atAuctionService.queryatAuctionPage(param);
	}

	/**
	 * 只查询当前场次下的包裹信息
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoSignByCode.json", name = "查询单品场次包裹信息")
	public @ResponseBody SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoSignByCode (HttpServletRequest request, String auctionCode){
		if (StringUtils.isBlank(auctionCode)){
			logger.error(CODE + ".queryAuctionGinfoSignByCode", "auctionCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession){
			return null;
		}
		String memberCode = userSession.getUserPcode();

		logger.debug(CODE + ".queryAuctionGinfoByCode只查询当前场次下的包裹信息", "userSession:" + JsonUtil.buildNormalBinder().toJson(userSession));
		logger.debug(CODE + ".queryAuctionGinfoByCode只查询当前场次下的包裹信息", "memberCode:" + memberCode);
		// Uses queryAuctionGinfoByCodeNew with the extra argument '2'. As in
		// queryAuctionGinfoByCode.json, each package gets its goods and loses its winner fields.
		SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult =
				atAuctionService.queryAuctionGinfoByCodeNew(auctionCode,  getTenantCode(request), memberCode,"2");

		//查询每个包裹下对应的明细
		//查询对应包裹明细的参数
		Map<String,Object> map = new HashMap<>();
		for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
			map.put("auctionGinfoCode",atAuctionGinfoReDomain.getAuctionGinfoCode());
			map.put("tenantCode",atAuctionGinfoReDomain.getTenantCode());
			List<AtAuctionGoodsReDomain> list = atAuctionService.queryatAuctionGoodsPage(map).getList();
			atAuctionGinfoReDomain.setAtAuctionGoodsReDomainList(list);
			atAuctionGinfoReDomain.setAuctionGinfoMem(null);
			atAuctionGinfoReDomain.setAuctionGinfoMemname(null);
		}
		return atAuctionGinfoReDomainSupQueryResult;
	}

	/**
	 * Stand-alone check of the popup rule used in getMyAuctionInfo. State 0 with an
	 * auctionEnrollDstate other than -1 prints a marker line.
	 */
	public static void main(String[] args) {
		AtAuctionEnrollReDomain atAuctionEnrollReDomain = new AtAuctionEnrollReDomain();
		atAuctionEnrollReDomain.setDataState(0);
		atAuctionEnrollReDomain.setAuctionEnrollDstate(0);
		if (atAuctionEnrollReDomain.getDataState() == 0 && atAuctionEnrollReDomain.getAuctionEnrollDstate() != -1) { //弹窗
			System.out.println("=========");
		}

	}

	/**
	 * 获取场次包裹信息
	 * @param request
	 * @return
	 * @throws Exception
	 */

	@RequestMapping(value = "getAtAuctionGinfoListByAuctionId.json", name = "获取场次包裹信息")
	public @ResponseBody
	SupQueryResult<AtAuctionGinfoReDomain> getAtAuctionGinfoListByAuctionId(HttpServletRequest request) throws Exception {
		Map<String, Object> param = assemMapParam(request);
		logger.info("=========getAtAuctionGinfoListByAuctionId==========" + JsonUtil.buildNormalBinder().toJson(param));
		if(null == param){
			throw new Exception("参数不能为空");
		}
		// The auctionId parameter is swapped for the auction's code before the package query. A
		// missing or non-numeric auctionId throws.
		Integer auctionId = Integer.parseInt(param.get("auctionId").toString());
		AtAuctionReDomain auctionReDomain = atAuctionService.getatAuctionById(auctionId);
		if(null == auctionReDomain){
			throw new Exception("场次ID="+auctionId+" 出错！！！");
		}
		param.remove("auctionId");
		param.put("auctionCode", auctionReDomain.getAuctionCode());
		return atAuctionService.queryatAuctionGinfoPage(param);
	}
}
