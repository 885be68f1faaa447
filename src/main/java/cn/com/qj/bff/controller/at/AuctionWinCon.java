/*
 * Spring MVC controller that serves JSON endpoints under /web/at/auctionWin for auction win
 * results. Plain create, read, update, delete and state changes pass straight to
 * AtAuctionWinService, with the tenant code taken from the request. The listing endpoints add
 * fixed query flags and restrict rows by member: to the caller's own member, or for
 * retailer-quality users to members found through UmMemoauthService. The notice endpoints build
 * one win row with packages, goods premiums and linked contract numbers. The commission listing
 * works out a brokerage figure for each win row from the auction's auctionruleBuydp rule. The
 * class keeps no per-request state; it holds only injected services and a log prefix.
 */
package cn.com.qj.bff.controller.at;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.at.AtAuctionWinDomain;
import cn.com.qj.bff.domain.at.AtAuctionWinReDomain;
import cn.com.qj.bff.domain.at.AtAuctiondtReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmMemoauthReDomain;
import cn.com.qj.bff.service.at.AtAuctionPriceService;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.at.AtAuctionWinService;
import cn.com.qj.bff.service.at.AtAuctiondtService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UmMemoauthService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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

/**
 * @Description 竞价中标结果
 **/
@Controller
@RequestMapping(value = "/web/at/auctionWin", name = "竞价中标结果")
public class AuctionWinCon extends SpringmvcController {
    /**
     * Prefix for the method names in this controller's error log entries, such as
     * "at.auctionWin.con.saveAuctionWin".
     */
    private static String CODE = "at.auctionWin.con";
    @Autowired
    private AtAuctionWinService atAuctionWinService;
    @Autowired
    private AtAuctionService atAuctionService;
    @Autowired
    private AtAuctionPriceService atAuctionPriceService;

    @Autowired
    private UmMemoauthService umMemoauthService;
    @Autowired
    private AtAuctiondtService atAuctiondtService;
    @Autowired
    private OcContractService ocContractService;

    @Override
    protected String getContext() {
        // Context name that this controller hands back to SpringmvcController through the
        // getContext override.
        return "auctionWin";
    }


    /**
     * @describetion 查询佣金收取 分页列表
     */
    @RequestMapping(value = "queryAuctionWinCommission.json", name = "查询佣金收取 分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionWinReDomain> queryAuctionWinCommissionPage(HttpServletRequest request) {
        // The map is built from the request by the base class. The three flags are added only when
        // the map is non-null: order, auctionType "01" and fuzzy. This is the same fixed filter as
        // queryAuctionWinPage, but it has no member restriction.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("auctionType", "01");
            param.put("fuzzy", true);
        }
        return atAuctionWinService.queryatAuctionWinPage(param);
    }


    /**
     * @describetion 增加竞价中标结果
     */
    @RequestMapping(value = "saveAuctionWin.json", name = "增加竞价中标结果")
    @ResponseBody
    public HtmlJsonReBean saveAuctionWin(HttpServletRequest request, AtAuctionWinDomain atAuctionWinDomain) {
        // A missing body is answered with an error bean whose message is "null", and the service
        // is not called.
        if (null == atAuctionWinDomain) {
            logger.error(CODE + ".saveAuctionWin", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is always overwritten from the request, so any tenantCode the client
        // sends in the form is replaced before saving.
        atAuctionWinDomain.setTenantCode(getTenantCode(request));
        return atAuctionWinService.saveatAuctionWin(atAuctionWinDomain);
    }

    /**
     * @describetion 获取竞价中标结果信息
     */
    @RequestMapping(value = "getAuctionWin.json", name = "获取竞价中标结果信息")
    @ResponseBody
    public AtAuctionWinReDomain getAuctionWin(Integer auctionWinId) {
        // A missing id is logged and answered with a null body, not an error bean, so callers must
        // expect an empty response.
        if (StringUtils.isBlank(auctionWinId)) {
            logger.error(CODE + ".getAuctionWin", "param is null");
            return null;
        }
        return atAuctionWinService.getatAuctionWin(auctionWinId);
    }


    /**
     * @describetion 更新竞价中标结果
     */
    @RequestMapping(value = "updateAuctionWin.json", name = "更新竞价中标结果")
    @ResponseBody
    public HtmlJsonReBean updateAuctionWin(HttpServletRequest request, AtAuctionWinDomain atAuctionWinDomain) {
        if (null == atAuctionWinDomain) {
            logger.error(CODE + ".updateAuctionWin", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the request's tenant code replaces any value bound from the client before
        // the update is sent to the service.
        atAuctionWinDomain.setTenantCode(getTenantCode(request));
        return atAuctionWinService.updateatAuctionWin(atAuctionWinDomain);
    }

    /**
     * @describetion 删除竞价中标结果
     */
    @RequestMapping(value = "deleteAuctionWin.json", name = "删除竞价中标结果")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionWin(Integer auctionWinId) {
        // A blank id is logged and rejected with an error bean, so no delete is attempted.
        if (StringUtils.isBlank(auctionWinId)) {
            logger.error(CODE + ".deleteAuctionWin", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return atAuctionWinService.deleteatAuctionWin(auctionWinId);
    }

    /**
     * @describetion 查询竞价中标结果 分页列表
     */
    @RequestMapping(value = "queryAuctionWinPage.json", name = "查询竞价中标结果分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionWinReDomain> queryAuctionWinPage(HttpServletRequest request) {
        // The base filter is identical to the commission listing: ordered, fuzzy matching, auction
        // type "01".
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("auctionType", "01");
            param.put("fuzzy", true);
        }

        // A logged-in session is required; without one the endpoint returns a null body instead of
        // a page.
        UserSession userSession = getUserSession(request);
        if (null == userSession){//判断会话信息
            return null;
        }
        String userinfoQuality = userSession.getUserinfoQuality();//获取用户品质
        // A user counts as retailer when the retailer code appears anywhere in the quality string,
        // because this is a substring match. A blank quality always counts as non-retailer.
        boolean checkMemqua = StringUtils.isBlank(userinfoQuality) ? false : 0 <= userinfoQuality.indexOf(MemQua.RETAILER.getCode());//判断品质是否为零售
        if (!checkMemqua) {//当用户不为零售时，只展示该用户所属会员的数据
            // Non-retailer users see only the rows of the member their session belongs to
            // (userPcode).
            param.put("memberCode",userSession.getUserPcode());
        } else {//零售用户按会员授权信息筛选
            // Retailer users are filtered by authorised members. The authorisation lookup runs
            // only when the request carries theMemberType "at_auction_mem". Otherwise the result
            // stays null, the code list stays empty, and the method returns an empty page at the
            // blank check below.
            SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
            List<String> memberCCoders = new ArrayList<>();
            logger.error("------成交确认书列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
            HashMap<String, Object> um_param = new HashMap<>();
            if (null != param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
                String opdatascsType = param.get("theMemberType").toString();
                System.out.println("------------成交确认书列表：theMemberType:" + opdatascsType);
               if (opdatascsType.equals("at_auction_mem")) {
                    um_param.put("tenantCode", param.get("tenantCode").toString());
                    // colValue0 is read from the raw request parameters, not from the assembled
                    // map, and is passed on as the value to match in column member_Code.
                    Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
                    um_param.put("order", true);
                    um_param.put("fuzzy", true);
                    // Only authorisation records with dataState 1 are asked for.
                    um_param.put("dataState", 1);
                    um_param.put("colName0", "member_Code");
                    if (null != myParam.get("colValue0")) {
                        um_param.put("colValue0", myParam.get("colValue0").toString());
                    }
                   umMemoauthReDomainSupQueryResult = umMemoauthService.queryMemoauthPage(um_param);
                }
            }
            logger.error("------成交确认书列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
            if (null != umMemoauthReDomainSupQueryResult) {
                List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
                if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                    logger.error("-----成交确认书列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
                    for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                        // Each member code is wrapped in single quotes before joining. For
                        // example, codes M1 and M2 become the string 'M1','M2' in memberCodeStr.
                        memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                    }
                }
            }
            String memberCodeStr = String.join(",", memberCCoders);
            // When no authorised member is found, the method returns an empty result rather than
            // running the query with no member restriction.
            if (org.apache.commons.lang3.StringUtils.isBlank(memberCodeStr)) {//无授权会员时不展示数据
                return new SupQueryResult<>();
            }
            param.put("memberCodeStr", memberCodeStr);
        }
        logger.error("成交确认书列表param内容++++++++++++" + JsonUtil.buildNormalBinder().toJson(param));
        return atAuctionWinService.queryatAuctionWinPage(param);
    }

    /**
     * @describetion 更新竞价中标结果状态更新方法
     */
    @RequestMapping(value = "updateAuctionWinState.json", name = "更新竞价中标结果状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionWinState(String auctionWinId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionWinId)) {
            logger.error(CODE + ".updateAuctionWinState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException before the service is reached. The fourth argument is always
        // passed as null.
        return atAuctionWinService.updateatAuctionWinState(Integer.valueOf(auctionWinId), dataState, oldDataState,null);
    }




    /**
     * Member-side notice. It needs a session, and it puts the caller's userPcode in as
     * memberBcode. That both filters the win rows and, inside getHtmlJsonReBean, limits the
     * packages to that member.
     */
    @RequestMapping(value = "getAuctionWinByCode.json", name = "获取竞价中标结果通知书信息")
    @ResponseBody
    public HtmlJsonReBean getAuctionWinByCode(HttpServletRequest request, String auctionCode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "session is null");
        }

        // The session is checked before the auction code, so a call with neither gets the session
        // error. A blank code gives a null body.
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".getAuctionWin", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // The auction must exist for this tenant; otherwise an error bean is returned and no win
        // data is read.
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionByCode(tenantCode,auctionCode);
        if (null == atAuctionReDomain){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "场次信息为空");
        }
        Map<String, Object> map = assemMapParam(request);
        map.put("auctionCode",auctionCode);
        map.put("memberBcode", userSession.getUserPcode());
        map.put("order",true);//排序
        return  getHtmlJsonReBean(request, auctionCode, tenantCode, atAuctionReDomain, map);
    }




    /**
     * Platform-side notice. It has no session check and sets no memberBcode, so the win rows and
     * packages are not limited to any member.
     */
    @RequestMapping(value = "getAuctionWinByCodePlatform.json", name = "平台获取竞价中标结果通知书信息")
    @ResponseBody
    public HtmlJsonReBean getAuctionWinByCodePlatform(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".getAuctionWin", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionByCode(tenantCode,auctionCode);
        if (null == atAuctionReDomain){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "场次信息为空");
        }
        Map<String, Object> map = assemMapParam(request);
        map.put("auctionCode",auctionCode);
        map.put("order",true);//排序
        return  getHtmlJsonReBean(request, auctionCode, tenantCode, atAuctionReDomain, map);
    }

    /**
     * Builds the notice from the first win row. Its packages come from queryatAuctionGinfoPage,
     * and each package's goods get premiums and a contract number from the auction's contracts.
     * Any empty lookup along the way ends the call early with an error bean.
     */
    private HtmlJsonReBean getHtmlJsonReBean(HttpServletRequest request, String auctionCode, String tenantCode, AtAuctionReDomain atAuctionReDomain, Map<String, Object> map) {
        // The row order comes from the order=true flag set by both callers, and only the first row
        // of the page is used.
        SupQueryResult<AtAuctionWinReDomain> atAuctionWinResult = atAuctionWinService.queryatAuctionWinPage(map);
        if (ListUtil.isEmpty(atAuctionWinResult.getList())){
            // No win rows is answered with a non-error bean that only carries the message, not an
            // error code.
            return new HtmlJsonReBean("暂无中标信息");
        }
        AtAuctionWinReDomain atAuctionWinReDomain = atAuctionWinResult.getList().get(0);

        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<>();
        List<AtAuctionGoodsDomain> atAuctionGoodsDomainList = new ArrayList<>();
        SupQueryResult<OcContractGoodsReDomain> ocContractGoodsResult = null;

        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode",auctionCode);
        paramMap.put("tenantCode",tenantCode);
        // memberBcode is present only on the member path. The platform path leaves it out, so
        // every package of the auction is returned.
        String memberBcode = (String) map.get("memberBcode");
        if(null != memberBcode){
            paramMap.put("auctionGinfoMem",memberBcode);
        }
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoQueryResult = atAuctionService.queryatAuctionGinfoPage(paramMap);
        List<AtAuctionGinfoReDomain> ginfoReDomains = atAuctionGinfoQueryResult.getList();
        // A win with no packages is treated as an error and the notice is not built.
        if (ListUtil.isEmpty(ginfoReDomains)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "包裹信息异常");
        }
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : ginfoReDomains) {
            //合同数据
            map = new HashMap<>();
            // Contracts are looked up by contractNbillcode equal to the auction code. The same
            // query is repeated for every package, and an empty result ends the whole response
            // with an error.
            map.put("contractNbillcode",auctionCode);
            map.put("tenantCode",getTenantCode(request));
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = atAuctionWinService.queryContractPageReDomain(map);
            if (ListUtil.isEmpty(ocContractReDomainSupQueryResult.getList())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息异常");
            }


            // Package premium is the package price minus its own base price; for example, 5200 -
            // 5000 = 200. Both prices must be non-null, or subtract throws NullPointerException.
            BigDecimal ownPremium = atAuctionGinfoReDomain.getAuctionGinfoPrice().subtract(atAuctionGinfoReDomain.getPricesetNprice());
            if (ListUtil.isNotEmpty(atAuctionGinfoReDomain.getAtAuctionGoodsDomain())){//首先判断包裹中有没有商品
                for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGinfoReDomain.getAtAuctionGoodsDomain()) {
                    //商品数据
                    BigDecimal supplyweight = atAuctionGoodsDomain.getGoodsSupplyweight();//商品总重量
                    // Goods premium is the package premium plus the goods base price; for example,
                    // 200 + 30 = 230. The total is that times the supply weight, so 230 × 12.5 =
                    // 2875.0.
                    BigDecimal finalPremium = ownPremium.add(atAuctionGoodsDomain.getPricesetNprice());//最终升价
                    atAuctionGoodsDomain.setFinalPremium(finalPremium);//设置最终升价

                    atAuctionGoodsDomain.setSumPremium(finalPremium.multiply(supplyweight));//单品总升价

                    // Each contract's goods are fetched, and any goods whose code matches tags
                    // this item with that contract's billcode. If several contracts match, the
                    // last one in the list wins. A contract with no goods ends the response with
                    // an error.
                    for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
                        map = new HashMap<>();
                        map.put("contractBillcode",ocContractReDomain.getContractBillcode());
                        map.put("tenantCode",getTenantCode(request));
                        ocContractGoodsResult = atAuctionWinService.queryContractGoodsPage(map);
                        if (ListUtil.isEmpty(ocContractGoodsResult.getList())){
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品信息异常");
                        }
                        for (OcContractGoodsReDomain ocContractGoodsReDomain : ocContractGoodsResult.getList()) {
                            // The contract goods code must be non-null, because equals is called
                            // on it.
                            if ( ocContractGoodsReDomain.getGoodsCode().equals(atAuctionGoodsDomain.getGoodsCode())){
                                atAuctionGoodsDomain.setGoodsContract(ocContractReDomain.getContractBillcode());//关联合同号
                            }
                        }

                    }
                    // Each processed goods item stays inside its package and is also added to a
                    // flat list that spans all packages. Packages with no goods add nothing to
                    // that list.
                    atAuctionGoodsDomainList.add(atAuctionGoodsDomain);
                }
            }
            atAuctionGinfoReDomainList.add(atAuctionGinfoReDomain);
        }
        // The win row is returned with the package list, the flat goods list, and contact and
        // warehouse fields copied from the auction record.
        atAuctionWinReDomain.setAtAuctionGinfoReDomainList(atAuctionGinfoReDomainList);
        atAuctionWinReDomain.setMemberContact(atAuctionReDomain.getMemberContact());//联系人
        atAuctionWinReDomain.setMemberContactPhone(atAuctionReDomain.getMemberContactPhone());//联系方式
        atAuctionWinReDomain.setWarehouseName(atAuctionReDomain.getWarehouseName());//仓库名称
        atAuctionWinReDomain.setWarehouseCode(atAuctionReDomain.getWarehouseCode());//仓库编码
        atAuctionWinReDomain.setAtAuctionGoodsDomainList(atAuctionGoodsDomainList);//商品
        return new HtmlJsonReBean(atAuctionWinReDomain);
    }








    /**
     * The auctionCode request parameter is passed on as auctionCodes, not as the auctionCode
     * filter, which the helper fills in itself.
     */
    @RequestMapping(value = "queryAuctionWinCommissionForNew.json", name = "查询佣金收取 分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionWinReDomain> queryAuctionWinCommissionPageForNew(HttpServletRequest request,String auctionCode) {
        return  getAtAuctionWinReDomainSupQueryResultNewForNew(request, auctionCode);
    }

    private SupQueryResult<AtAuctionWinReDomain> getAtAuctionWinReDomainSupQueryResultNewForNew(HttpServletRequest request, String auctionCodes) {
        // First collects the codes of this tenant's auctions with type "01" and auctionruleBuydp
        // "1,2", joined with commas (for example A1,A2). That list becomes the auctionCode filter
        // for the win query.
        HashMap<String, Object> parMap = new HashMap<>();
        String tenantCode = getTenantCode(request);
        parMap.put("tenantCode", tenantCode);
        parMap.put("auctionruleBuydp", "1,2");
        parMap.put("auctionType", "01");
        List<AtAuctionReDomain> auctionReDomains = atAuctionService.queryatAuctionPage(parMap).getList();
        StringBuilder tempBuilder = new StringBuilder();
        if (ListUtil.isNotEmpty(auctionReDomains)) {
            for (AtAuctionReDomain auctionReDomain : auctionReDomains) {
                logger.error("auctionReDomain", auctionReDomain.toString());
                // The builder is empty only before the first code, so the comma is placed between
                // codes and never in front of them.
                if (StringUtils.isBlank(tempBuilder.toString())) {
                    tempBuilder.append(auctionReDomain.getAuctionCode());
                } else {
                    tempBuilder.append(",").append(auctionReDomain.getAuctionCode());
                }
            }
        }
        String auctionCode = tempBuilder.toString();
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("auctionType", "01");
            param.put("fuzzy", true);
            // auctionCode holds the joined list built above; auctionCodes holds the value the
            // client sent.
            param.put("auctionCode", auctionCode);
            param.put("tenantCode", tenantCode);
            param.put("auctionCodes", auctionCodes);
        }
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCCoders = new ArrayList<>();
        logger.error("------佣金收取列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
        HashMap<String, Object> um_param = new HashMap<>();
        // This is the same authorisation lookup as queryAuctionWinPage. Here, though, finding no
        // authorised member does not return early: memberCodeStr is simply not set, and the query
        // runs without that restriction.
        if (null != param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------佣金收取列表：theMemberType:" + opdatascsType);
            if (opdatascsType.equals("at_auction_mem")) {
                um_param.put("tenantCode", param.get("tenantCode").toString());
                Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                um_param.put("dataState", 1);
                um_param.put("colName0", "member_Code");
                if (null != myParam.get("colValue0")) {
                    um_param.put("colValue0", myParam.get("colValue0").toString());
                }
                umMemoauthReDomainSupQueryResult = umMemoauthService.queryMemoauthPage(um_param);
            }
        }
        logger.error("------佣金收取列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
        if (null != umMemoauthReDomainSupQueryResult) {
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                logger.error("-----佣金收取列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
                for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                    memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                }
            }
        }
        String memberCodeStr = String.join(",", memberCCoders);
        if (org.apache.commons.lang3.StringUtils.isNotBlank(memberCodeStr)) {
            param.put("memberCodeStr", memberCodeStr);
        }
        logger.error("佣金收取列表param==============", param);
        SupQueryResult<AtAuctionWinReDomain> atAuctionWinReDomainSupQueryResult = atAuctionWinService.queryatAuctionWinPage(param);
        // For each win row the auction is reloaded by code. Rows whose auction is missing are
        // skipped and keep whatever brokerage the service returned.
        for (AtAuctionWinReDomain atAuctionWinReDomain : atAuctionWinReDomainSupQueryResult.getList()) {

            String auctionCode1 = atAuctionWinReDomain.getAuctionCode();
            String memberBcode = atAuctionWinReDomain.getMemberBcode();
            AtAuctionReDomain auctionReDomain = atAuctionService.getatAuctionByCode(tenantCode,auctionCode1);
            if (null == auctionReDomain) {
                continue;
            }
            Integer auctionruleBuydp = auctionReDomain.getAuctionruleBuydp();
            getUserDepositAmount(auctionCode1, memberBcode, tenantCode, "1");
            // Brokerage follows auctionruleBuydp. 0 means zero. 1 means the sum of the member's
            // contract amounts. 2 means the auction's fixed auctionruleBuydpnum. 3 means that
            // number times the contract goods weights. Any other value leaves brokerage unchanged.
            // A null rule throws NullPointerException on unboxing.
            if (auctionruleBuydp == 0) {
                //不收佣金
                atAuctionWinReDomain.setBrokerage(new BigDecimal("0.00"));
            } else if (auctionruleBuydp == 1) {
                atAuctionWinReDomain.setBrokerage(getUserCommissionAmount(memberBcode, auctionCode1, tenantCode));
            } else if (auctionruleBuydp == 2) {
                atAuctionWinReDomain.setBrokerage(auctionReDomain.getAuctionruleBuydpnum());
            } else if (auctionruleBuydp==3){
                atAuctionWinReDomain.setBrokerage(getUserCommissionAmountByGoodsNum(auctionReDomain.getAuctionruleBuydpnum(), memberBcode, auctionCode1, tenantCode));
            }

        }
        return atAuctionWinReDomainSupQueryResult;
    }

    private Map<String,Object> getMapParamFromOpdatascsType(HttpServletRequest request,String opdatascsType){
        // Starts from the raw request parameters, falling back to an empty map. It then adds
        // opdatascsType and applies the base setMap. tenantCode is written last, so it replaces
        // any value from the request.
        Map<String,Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
        if(null == resultMap){
            resultMap = new HashMap<>();
        }
        resultMap.put("opdatascsType",opdatascsType);
        setMap(resultMap,request);
        resultMap.put("tenantCode", getTenantCode(request));
        return resultMap;
    }
    //按照商品重量收取佣金
    private BigDecimal getUserCommissionAmountByGoodsNum(BigDecimal auctionRuleBuyDpNum, String memberBcode, String auctionCode, String tenantCode){
        // Contracts are matched by auction code as contractNbillcode plus member and tenant. Each
        // one adds rate × goods weight; for example, rate 2 with weights 10 and 5 gives 30. No
        // contracts gives 0.00.
        Map<String,Object> param = new HashMap<>();
        param.put("contractNbillcode",auctionCode);
        param.put("memberBcode",memberBcode);
        param.put("tenantCode",tenantCode);
        List<OcContractReDomain> ocContractReDomains = ocContractService.queryContractPageReDomain(param).getList();
        BigDecimal auctionDtDpnum=new BigDecimal("0.00");
        if (null!=ocContractReDomains&&ocContractReDomains.size()>0){
            for (OcContractReDomain ocContractReDomain : ocContractReDomains) {
                BigDecimal goodsSupplyweight = ocContractReDomain.getGoodsWeight();
                auctionDtDpnum = auctionDtDpnum.add(auctionRuleBuyDpNum.multiply(goodsSupplyweight));
            }

        }
        return auctionDtDpnum;
    }
    //按照合同成交额汇总佣金
    private BigDecimal getUserCommissionAmount(String memberBcode, String auctionCode, String tenantCode){
        // Adds up contractAmoney over the member's contracts for this auction; for example,
        // 1000.50 + 499.50 = 1500.00. It returns 0.00 when none are found.
        Map<String,Object> param = new HashMap<>();
        param.put("contractNbillcode",auctionCode);
        param.put("memberBcode",memberBcode);
        param.put("tenantCode",tenantCode);
        List<OcContractReDomain> ocContractReDomains = ocContractService.queryContractPageReDomain(param).getList();
        BigDecimal auctionDtDpnum=new BigDecimal("0.00");
        if (null!=ocContractReDomains&&ocContractReDomains.size()>0){
            for (OcContractReDomain ocContractReDomain : ocContractReDomains) {
                auctionDtDpnum = auctionDtDpnum.add(ocContractReDomain.getContractAmoney());
            }
        }
        return auctionDtDpnum;
    }


    /**
     * @Description 获取会员保证金/商品佣金
     * @Param [auctionCode 场次编码,memberBcode 用户编码, tenantCode 租户,auctionDtType保证金/商品佣金]
     * @return java.math.BigDecimal
     **/
    private BigDecimal getUserDepositAmount(String auctionCode, String memberBcode, String tenantCode,String auctionDtType){

        // Sums auctionruleDpnum over detail rows of the given type, skipping rows whose dataState
        // is 2. longValue drops any fraction, so rows of 100 (state 1), 50.9 (state 2) and 20.5
        // (state 0) give 120.
        Map<String,Object> param = new HashMap<>();
        param.put("auctionCode",auctionCode);
        param.put("memberBcode",memberBcode);
        param.put("auctionDtType",auctionDtType);
        param.put("tenantCode",tenantCode);
        SupQueryResult<AtAuctiondtReDomain> atResult = atAuctiondtService.queryAuctiondtPage(param);
        List<AtAuctiondtReDomain> atAuctiondtReDomains = atResult.getList();
        BigDecimal depositAmount = new BigDecimal("0.00");
        for (AtAuctiondtReDomain atAuctiondtReDomain : atAuctiondtReDomains) {
            if (atAuctiondtReDomain.getDataState() !=2){
                depositAmount = depositAmount.add(new BigDecimal(atAuctiondtReDomain.getAuctionruleDpnum().longValue()));
            }
        }
        return depositAmount;
    }
}
