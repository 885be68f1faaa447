package cn.com.qj.bff.controller.at;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
@RequestMapping(value = "/web/at/auction", name = "规则、公告信息")
public class AuctionCon extends SpringmvcController {
    private static String CODE = "at.auction.con";

    @Autowired
    private AtAuctionService atAuctionService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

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
            auctionDomain.setAuctionGinfoStr(Arrays.asList(auctionGinfoJson).toString());
            auctionDomain.setAuctionruleReply(auctionGinfoReDomain.getAuctionruleReply());
            auctionDomain.setAuctionruleReplynum(auctionGinfoReDomain.getAuctionruleReplynum());
            atAuctionDomains.add(auctionDomain);
        }
        return atAuctionDomains;
    }

    private void calculation(AtAuctionGinfoDomain atAuctionGinfoDomain, List<AtAuctionGoodsDomain> atAuctionGoodsList) {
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
            goodsprice = goodsprice.add(atAuctionGoodsDomain.getGoodsSupplyweight().multiply(atAuctionGoodsDomain.getPricesetNprice()));
            goodsweight = goodsweight.add(atAuctionGoodsDomain.getGoodsSupplyweight());
            partsnameWeightunit = atAuctionGoodsDomain.getPartsnameWeightunit();
        }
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
        return atAuctionService.queryatAuctionPage(param);
    }

    @RequestMapping(value = "updateAuctionStateForPaas.json", name = "更新规则、公告信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionStateForPaas(String auctionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return atAuctionService.updateatAuctionFileState(Integer.valueOf(auctionId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "updateAcutionReleaseForPaas.json", name = "重新发布")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleaseForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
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
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atAuctionService.queryatAuctionGinfoPage(map);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateAcutionReleasesForPaas.json", name = "重新发布--公告")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleasesForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    @RequestMapping(value = "saveAuctionItemsForPaas.json", name = "增加单品")
    @ResponseBody
    public HtmlJsonReBean saveAuctionItemsForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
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
}
