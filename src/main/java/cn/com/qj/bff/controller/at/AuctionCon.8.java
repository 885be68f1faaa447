package cn.com.qj.bff.controller.at;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionEnrollReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsReDomain;
import cn.com.qj.bff.domain.at.AtAuctionPriceReDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.at.AtAuctiondtReDomain;
import cn.com.qj.bff.domain.at.DdFalgSettingReDomain;
import cn.com.qj.bff.service.at.AtAuctionEnrollService;
import cn.com.qj.bff.service.at.AtAuctionPriceService;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.at.AtAuctiondtService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/at/auction",name="规则、公告信息")
public class AuctionCon extends SpringmvcController {

	private static String CODE = "at.auction.con";
	
    @Autowired
    private AtAuctionService atAuctionService;
    @Autowired
    private AtAuctionPriceService atAuctionPriceService;
    @Autowired
    private AtAuctionEnrollService atAuctionEnrollService;
    @Autowired
    private AtAuctiondtService atAuctiondtService;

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
		List<AtAuctionEnrollReDomain> list = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
		if (ListUtil.isEmpty(list)) {
			logger.error(CODE + ".queryMyAuction.json", map);
			return null;
		}
		List<String> auctionStrs = new ArrayList<>();
		for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : list) {
			auctionStrs.add(atAuctionEnrollReDomain.getAuctionCode());
		}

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

        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode",tenantCode);
        mapStr.put("auctionCode",auctionCode);
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atAuctionEnrollService.queryatAuctionEnrollPage(mapStr);

        boolean flag =false;//公告是否加价 true最高价弹框
        if (ListUtil.isNotEmpty(atAuctionEnrollResult.getList())) {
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
			if (auctionEnrollDtType==1) {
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

			if (atAuctionGinfoReDomain.getDataState() == 2) {  //结束
				if(atAuctionGinfoReDomain.getAuctionGinfoMem().equals(memberBcode)) {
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
		Map<String, Object> param = assemMapParam(request);
		params.put("flagSettingCode","dateTime");//查询成交动态的时间范围配置
		SupQueryResult<DdFalgSettingReDomain> ddFalgSettingSupQueryResult = atAuctionService.queryFalgSettingPage(params);
		List<DdFalgSettingReDomain> list = ddFalgSettingSupQueryResult.getList();
		if (ListUtil.isNotEmpty(list)){
			DdFalgSettingReDomain ddFalgSettingReDomain = list.get(0);
			String flagSettingPro = ddFalgSettingReDomain.getFlagSettingPro();
			String flagSettingPro1 = ddFalgSettingReDomain.getFlagSettingPro1();
			param.put("startDate",flagSettingPro);
			param.put("endDate",flagSettingPro1);
		}

		if (null != param){
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("auctionType","01");
		}
		param.put("dataState",2);//已结束
		return atAuctionService.queryatAuctionGinfoPage(param);
	}

	/**
	 * 获取服务器时间
	 */
	@ResponseBody
	@RequestMapping(value = "querySysDate.json", name = "获取服务器时间")
	public HtmlJsonReBean querySysDate(){
		HtmlJsonReBean sysDate = atAuctionService.getSysDate();
		String dataObj = (String) sysDate.getDataObj();
		if(StringUtils.isBlank(dataObj)){
			logger.error(CODE + "querySysDate", "dataObj====" + dataObj);
			return null;
		}
		Date parse = new Date();
		try {
			parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataObj);
		} catch (Exception e) {

		}
		return new HtmlJsonReBean(parse.getTime());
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
		Integer auctionId = Integer.parseInt(param.get("auctionId").toString());
		AtAuctionReDomain auctionReDomain = atAuctionService.getatAuctionById(auctionId);
		if(null == auctionReDomain){
			throw new Exception("场次ID="+auctionId+" 出错！！！");
		}
		param.remove("auctionId");
		param.put("auctionCode", auctionReDomain.getAuctionCode());
		SupQueryResult<AtAuctionGinfoReDomain> result = atAuctionService.queryatAuctionGinfoPage(param);
		return result;
	}


}
