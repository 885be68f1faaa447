package cn.com.qj.bff.controller.at;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionEnrollReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsReDomain;
import cn.com.qj.bff.domain.at.AtAuctionPriceReDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.at.AuctionGinfoBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.at.AtAuctionEnrollService;
import cn.com.qj.bff.service.at.AtAuctionPriceService;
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
    @Autowired
    private AtAuctionPriceService atAuctionPriceService;
    @Autowired
    private AtAuctionEnrollService atAuctionEnrollService;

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
        return atAuctionService.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    @RequestMapping(value = "updateAcutionUpForPaas.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionUpForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionReDomain	atAuctionReDomain = atAuctionService.getatAuction(Integer.valueOf(auctionId));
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
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atAuctionService.queryatAuctionGinfoPage(map);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryAuctionGinfoPageItemsForPaas.json", name = "只查询单品信息列表")
    @ResponseBody
    public List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForPaas(HttpServletRequest request) {
        return queryAuctionGinfoPageItemsCom(request);
    }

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
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuctionById(Integer.valueOf(auctionId));
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atAuctionEnrollService.queryatAuctionEnrollPage(map);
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
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atAuctionService.queryAuctionGinfoByCode(auctionCode,getTenantCode(request),memberCode);
        Map<String,Object> map = new HashMap<>();
        List<AtAuctionGoodsReDomain> list = null;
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
        String[] ste = auctionGinfoCode.split(",");
        for (String str : ste) {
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
        map.put("auctionginfoCodeStr", auctionGinfos);
        map.put("tenantCode", tenantCode);
        Map<String,Object> param = new HashMap<>();
        map.put("memberBcode", memberCode);
        map.put("tenantCode", tenantCode);
		List<AuctionGinfoBean> auctionGinfoBeans = atAuctionService.queryAuctionGinfoBean(map,param);
        if (ListUtil.isEmpty(auctionGinfoBeans)) {
			return null;
		}
        for (AuctionGinfoBean auctionGinfoBean : auctionGinfoBeans) {
			String auctionGinfoMem = auctionGinfoBean.getAuctionGinfoMem();
			if (StringUtils.isBlank(auctionGinfoMem)) {
				continue;
			}
			if (auctionGinfoMem.equals(memberCode)) {
				auctionGinfoBean.setFlag(true);
			}else{
				auctionGinfoBean.setFlag(false);
			}
			if (auctionGinfoBean.getAuctionruleType().equals("0")) {
				auctionGinfoBean.setAtauctionprice(null);
				auctionGinfoBean.setAuctionGinfoPrice(null);
				auctionGinfoBean.setAuctionGinfoMoney(null);
			}
			if (auctionGinfoBean.getDataState().equals("2")) {
				if (memberCode.equals(auctionGinfoBean.getAuctionGinfoMem())) {
					auctionGinfoBean.setEndFlag(true);
				}else{
					auctionGinfoBean.setEndFlag(false);
				}
			}
			auctionGinfoBean.setAuctionGinfoMem(null);
			auctionGinfoBean.setAuctionGinfoMemname(null);
			auctionGinfoBean.setDataState(null);
		}
        return auctionGinfoBeans;
    }

}
