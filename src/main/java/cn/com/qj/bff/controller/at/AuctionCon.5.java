package cn.com.qj.bff.controller.at;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.at.AtAuctionDomain;
import cn.com.qj.bff.domain.at.AtAuctionFileDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsDomain;
import cn.com.qj.bff.domain.at.AtAuctionMemDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.um.UmMemoauthReDomain;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UmMemoauthService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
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
    @Autowired
	private AtAuctionService atAuctionService;
    @Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	private UmMemoauthService umMemoauthService;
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
				if (null != myParam.get("colValue0")){
					um_param.put("colValue0", myParam.get("colValue0").toString());
				}else {
					UserSession userSession1 = getUserSession(request);
					if (null != userSession1) {
						um_param.put("colValue0", userSession1.getUserPcode());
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

		return atAuctionService.queryatAuctionPage(param);
	}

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
		for (int i = 0 ; i < 5 ; i++){
			if (null != param.get("colValue"+i) && "memberCode".equals(param.get("colValue"+i).toString())){
				memberCodeStr = param.get("colName"+i).toString();
			}
		}
		if (StringUtils.isNotBlank(memberCodeStr)) {
			param.put("memberCodeStr", memberCodeStr);
		}
		param.put("auctionType", "02");//单品
		param.put("auctionruleScope", "1");//单品
		return atAuctionService.queryatAuctionPage(param);
	}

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
			AtAuctionFileDomain atAuctionFileDomain =(AtAuctionFileDomain) JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomain.getAtAuctionFileStr(), AtAuctionFileDomain.class);
			atAuctionDomain.setAtAuctionFileDomain(atAuctionFileDomain);
		}
		//处理竞价进场
		if (org.apache.commons.lang3.StringUtils.isNotBlank(atAuctionDomain.getAtAuctionMemStr())){
			List<AtAuctionMemDomain> atAuctionMemDomain =JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAtAuctionMemStr(), AtAuctionMemDomain.class);
			atAuctionDomain.setAtAuctionMemDomainList(atAuctionMemDomain);
		}

		if(org.apache.commons.lang3.StringUtils.isNotBlank(atAuctionDomain.getAuctionGinfoStr())){
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainListStr = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainListStr);
		}

		//处理竞价场次问题
		AtAuctionGoodsDomain atAuctionGoodsDomain = null;
		List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
		Map<String,Object> map =null;
		if (ListUtil.isNotEmpty(atAuctionDomain.getAuctionGinfoReDomainList())) {
			BigDecimal goodsWeight = new BigDecimal(0);
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<>();
			for (AtAuctionGinfoReDomain atAuctionGinfoDomain : atAuctionDomain.getAuctionGinfoReDomainList()) {
				atAuctionGinfoDomain.setChannelCode(atAuctionDomain.getChannelCode());
				atAuctionGinfoDomain.setChannelName(atAuctionDomain.getChannelName());

				if(null == atAuctionGinfoDomain.getAuctionGinfoId()) {
					atAuctionGoodsList = new ArrayList<>();
					if (ListUtil.isNotEmpty(atAuctionGinfoDomain.getAtAuctionGoodsDomain())) {
						for (AtAuctionGoodsDomain GoodsDomain : atAuctionGinfoDomain.getAtAuctionGoodsDomain()){
							Map<String, Object> maps = new HashMap<>();
							maps.put("goodsCode", GoodsDomain.getGoodsCode());//货品店铺资源
							maps.put("tenantCode", GoodsDomain.getTenantCode());
							maps.put("unwantedRelatedData","unwantedRelatedData");
							RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoodsByCode(maps);
							GoodsDomain.setChannelCode(atAuctionDomain.getChannelCode());
							GoodsDomain.setChannelName(atAuctionDomain.getChannelName());
							GoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
							GoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
							GoodsDomain.setGoodsProperty4(resourceGoods.getGoodsProperty4());
							GoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
							GoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
							GoodsDomain.setProperty1(resourceGoods.getProperty1());
							GoodsDomain.setProperty2(resourceGoods.getProperty2());
							GoodsDomain.setProperty3(resourceGoods.getProperty3());
							GoodsDomain.setProperty4(resourceGoods.getProperty4());
							GoodsDomain.setProperty5(resourceGoods.getProperty5());
							GoodsDomain.setProperty6(resourceGoods.getProperty6());

						}

					}else{
						String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
						for (String str : goodsCode) {
							//拿到货品拼接记录竞价信息，竞价品牌，系列，款式，仓库信息，
							atAuctionGoodsDomain = new AtAuctionGoodsDomain();
							atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
							try {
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
					atAuctionGinfoDomain.setGoodsSupplyweight(new BigDecimal(0));
					calculation(atAuctionGinfoDomain, atAuctionGinfoDomain.getAtAuctionGoodsDomain());//算出各个重量

					atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
					atAuctionGinfoDomain.setAuctionruleDelaysum(atAuctionDomain.getAuctionruleDelaysum());
					atAuctionGinfoDomain.setAuctionruleDelayflag(atAuctionDomain.getAuctionruleDelayflag());
					atAuctionGinfoDomain.setAuctionruleDelay(atAuctionDomain.getAuctionruleDelay());
					atAuctionGinfoDomain.setAuctionSdate(atAuctionDomain.getAuctionSgdate());
					atAuctionGinfoDomain.setAuctionEdate(atAuctionDomain.getAuctionEdate());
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
				atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGinfoDomain.getAtAuctionGoodsDomain().size()));

				atAuctionGinfoDomain.setGinfofalg(true);
				atAuctionGinfoDomain.setAppmanageIcode(getProappCode(request));
				atAuctionGinfoReDomainList.add(atAuctionGinfoDomain);
			}
			atAuctionDomain.setGoodsWeight(goodsWeight);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainList);
		}
		atAuctionDomain.setTenantCode(getTenantCode(request));
		atAuctionDomain.setAppmanageIcode(getProappCode(request));
		return "success";
	}
}
