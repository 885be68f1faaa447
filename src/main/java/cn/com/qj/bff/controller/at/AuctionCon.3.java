package cn.com.qj.bff.controller.at;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionDomain;
import cn.com.qj.bff.domain.at.AtAuctionEnrollDomain;
import cn.com.qj.bff.domain.at.AtAuctionFileDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsDomain;
import cn.com.qj.bff.domain.at.AtAuctionMemDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.at.AtAuctionEnrollService;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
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

    @RequestMapping(value = "updateAcutionReleases.json", name = "重新发布--公告")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleases(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionId));

        // 仅状态为3时重新发布
        if (atAuctionReDomain.getDataState() == 3) {
            AtAuctionReDomain auctionReDomain = new AtAuctionReDomain();

            try {
                BeanUtils.copyAllPropertysNotNull(auctionReDomain,atAuctionReDomain);
                auctionReDomain.setAuctionId(null);
                auctionReDomain.setAuctionCode(null);
                auctionReDomain.setAuctionAudit(null);
                auctionReDomain.setDataState(0);
            } catch (Exception e) {
                logger.error(CODE + "updateAcutionReleases", e);
            }
            logger.debug(CODE + ".updateAcutionReleases.json:atAuctionReDomain=", JsonUtil.buildNormalBinder().toJson(atAuctionReDomain));

            List<AtAuctionFileDomain> atAuctionFileDomainList = atAuctionReDomain.getAtAuctionFileDomainList();
            if (ListUtil.isNotEmpty(atAuctionFileDomainList)) {
                for (AtAuctionFileDomain atAuctionFileDomain1 : atAuctionFileDomainList) {
                    atAuctionFileDomain1.setAuctionFileId(null);
                    atAuctionFileDomain1.setAuctionFileCode(null);
                }
            }
            auctionReDomain.setAtAuctionFileDomainList(atAuctionFileDomainList);

            List<AtAuctionMemDomain> atAuctionMemDomains = new ArrayList<>();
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
            dataCollation(request, auctionDomain);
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
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId),0,2,null);
    }

    @RequestMapping(value = "updateAcutionUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionUp(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionId));
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId),1,atAuctionReDomain.getDataState(),null);
    }
    @RequestMapping(value = "updateAcutionGinfoUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionGinfoUp(String auctionGinfoId) {
        if (StringUtils.isBlank(auctionGinfoId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atAuctionService.getatAuctionGinfo(Integer.valueOf(auctionGinfoId));
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionGinfoId),1,atAuctionGinfoReDomain.getDataState(),null);
    }

    @RequestMapping(value = "queryAuctionGinfoItems.json", name = "查看竞价详情--单品页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoItems(HttpServletRequest request,String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoItems", "auctionId is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", getTenantCode(request));

        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atAuctionService.queryatAuctionGinfoPage(map);

        return atAuctionGinfoReDomainSupQueryResult;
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
        getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType","02");  //选择查询单品
        param.put("auctionruleScope","1");
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        List<AtAuctionReDomain> list = atAuctionService.queryatAuctionPage(param).getList();
        for (AtAuctionReDomain atAuctionReDomain:list) {
            map.put("auctionCode", atAuctionReDomain.getAuctionCode());
            map.put("tenantCode", atAuctionReDomain.getTenantCode());
            List<AtAuctionGinfoReDomain> auctionGinfoReDomains = atAuctionService.queryatAuctionGinfoPage(map).getList();
            atAuctionGinfoReDomains.addAll(auctionGinfoReDomains);
        }

        return atAuctionGinfoReDomains;

    }

    @Autowired
    private RsSkuService rsSkuService;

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
        SupQueryResult<AtAuctionGinfoReDomain> auctionGinfoPageResult = atAuctionService.queryatAuctionGinfoPage(param);

        List<AtAuctionGinfoReDomain> auctionGinfoPageList = auctionGinfoPageResult.getList();

        if(auctionGinfoPageResult.getTotal()>0){
            for (AtAuctionGinfoReDomain auctionGinfoReDomain:auctionGinfoPageList) {
                AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionByCode(tenantCode, auctionGinfoReDomain.getAuctionCode());
                if(null!=atAuctionReDomain){
                    auctionGinfoReDomain.setAuctionAudit(atAuctionReDomain.getAuctionAudit());
                    auctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
                }

                //查询商品SKU
                HashMap<String, Object> parMap = new HashMap<>();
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


    @Autowired
    private AtAuctionEnrollService atAuctionEnrollService;
    @RequestMapping(value = "saveAuctionEnrollItem.json", name = "参与单品购买报名")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnrollItem(HttpServletRequest request, String auctionGinfoCode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean("error", "session is null");
        }

        String memberBcode = userSession.getUserPcode();
        String tenantCode = userSession.getTenantCode();

        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atAuctionService.getatAuctionGinfoByCode(tenantCode,auctionGinfoCode);

        AtAuctionEnrollDomain atAuctionEnrollDomain =new AtAuctionEnrollDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(atAuctionEnrollDomain,atAuctionGinfoReDomain);
        } catch (Exception e) {

        }
        atAuctionEnrollDomain.setAuctionEnrollType("2");
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setMemberBname(userSession.getMerberCompname());


        return atAuctionEnrollService.saveatAuctionEnroll(atAuctionEnrollDomain);

    }

    @RequestMapping(value = "updateAuctionGinfoItems.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoItems(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        if (null == atAuctionGinfoDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
        }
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


}
