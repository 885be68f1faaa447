package cn.com.qj.bff.controller.at;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionMemReDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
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
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/at/auction", name = "规则、公告信息")
public class AuctionCon extends SpringmvcController {
	private static String CODE = "at.auction.con";

	@Override
	protected String getContext() {
		return "auction";
	}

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
		long begin = System.currentTimeMillis();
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
		if (StringUtils.isBlank(atAuctionDomainStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		AtAuctionDomain atAuctionDomain = (AtAuctionDomain) JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomainStr, AtAuctionDomain.class);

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
		AtAuctionDomain atAuctionDomain = (AtAuctionDomain) JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomainStr, AtAuctionDomain.class);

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
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".deleteAuction", "auctionId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] arr = auctionId.split(",");
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			if (atAuctionReDomain.getDataState() != 1 && atAuctionReDomain.getDataState() != 0) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选取只能为新增的信息");
			}
		}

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
		SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
		Map<String, Object> param = assemMapParam(request);
		List<String> memberCCoders = new ArrayList<>();
		if (null != param) {
			param.put("fuzzy", true);
		}
		param.put("order", true);
		String auctionType = (String) param.get("auctionType");
		if ("01".equals(auctionType)){
			param.put("orderStr", "AUCTION_EDATE DESC");
		}
		logger.error("------竞价预告列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
		HashMap<String,Object> um_param = new HashMap<>();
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
					memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
				}
			}
		}
		String memberCodeStr = String.join(",",memberCCoders);
		if (org.apache.commons.lang3.StringUtils.isNoneBlank(memberCodeStr)){
			param.put("memberCode",memberCodeStr);
		}
		logger.error("------竞价公告列表-------memberCode："+memberCodeStr);
		SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atAuctionService.queryatAuctionPage(param);
		List<AtAuctionReDomain> list=atAuctionReDomainSupQueryResult.getList();
		if(ListUtil.isNotEmpty(list)){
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
		param.put("memberCode", userSession.getUserPcode());
		SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atAuctionService.queryatAuctionPage(param);
		return atAuctionReDomainSupQueryResult;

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
		UserSession userSession = getUserSession(request);
		if (null == userSession){
			return null;
		}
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
		String[] arr = auctionId.split(",");
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			if (atAuctionReDomain.getDataState() != 0) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增状态才能撤销");
			}
		}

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
		List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
		String[] arr = auctionStr.split(",");
		for (String str : arr) {
			AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(str));
			Date date = new Date();
			if(atAuctionReDomain.getAuctionSdate().getTime() > date.getTime()){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在公告开始的时候才能终止！");
			}
			atAuctionReDomains.add(atAuctionReDomain);
		}
		for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomains){
			atAuctionService.updateatAuctionState(atAuctionReDomain.getAuctionId(), 2, atAuctionReDomain.getDataState(), null);
		}
		return new HtmlJsonReBean();
	}
}
