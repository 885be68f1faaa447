package cn.com.qj.bff.controller.at;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsReDomain;
import cn.com.qj.bff.domain.at.AtAuctionMemReDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmMemoauthReDomain;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UmMemoauthService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

/**
 * 描述 ：规则、公告信息信息 控制层
 *
 */
@Controller
@RequestMapping(value = "/web/at/auction",name="规则、公告信息")
public class AuctionCon extends SpringmvcController {

    private static String CODE ="at.auction.con";

    @Autowired
    private AtAuctionService atAuctionService;

    @Autowired
    private UmGroupService umGroupService;

    @Autowired
    private UmMemoauthService umMemoauthService;


    @RequestMapping(value = "deleteAuctionGinfoItems.json",name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionGinfoItems(String auctionGinfoId){
        if(StringUtils.isBlank(auctionGinfoId)){
            this.logger.error(CODE+".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String [] auctions = auctionGinfoId.split(",");
        for (String str :auctions){
            atAuctionService.deleteatAuctionGinfo(Integer.valueOf(str));
        }
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "queryAuctionPagePC.json",name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPagePC(HttpServletRequest request){
        Map<String,Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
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
        for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomainSupQueryResult.getList()){
            maps  = new HashMap<>();
            maps.put("auctionCode",atAuctionReDomain.getAuctionCode());
            maps.put("tenantCode",getTenantCode(request));
            SupQueryResult<AtAuctionMemReDomain> atAuctionMemPage  =  atAuctionService.queryatAuctionMemPage(maps);
            List<AtAuctionMemReDomain> list = atAuctionMemPage.getList();
            if(ListUtil.isEmpty(list)){
                return null;
            }
            Boolean falg = false;
            for(AtAuctionMemReDomain atAuctionMemReDomain :list){
                if(!"all".equals(atAuctionMemReDomain.getAuctionMemOpcode())){
                    memStr.add(atAuctionMemReDomain.getAuctionMemOpcode());
                    falg = true;
                }
            }
            if(falg){
                memMap.put("memStr",memStr);
                memMap.put("tenantCode",getTenantCode(request));
                memMap.put("group","GROUP BY USERINFO_CODE");
                SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult  =   umGroupService.queryGroupListPage(memMap);
                List<UmGroupListReDomain> list1 = umGroupListReDomainSupQueryResult.getList();
                if(ListUtil.isEmpty(list1)){
                    return null;
                }
                for (UmGroupListReDomain umGroupListReDomain :list1) {
                    if(!umGroupListReDomain.getUserinfoCode().equals(memberCode)){
                        atAuctionReDomainSupQueryResult.getList().remove(this);
                    }
                }
            }

        }
        atAuctionReDomainSupQueryResult.setList(atAuctionReDomains);
        return atAuctionReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryAuctionPageNoticePc.json",name = "查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNoticePc(HttpServletRequest request){
        Map<String,Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
            param.put("auctionType", "00");
            param.put("auctionAudit", "1");
        }
        return atAuctionService.queryatAuctionPage(param);
    }

    @RequestMapping(value = "getAuctionPC.json",name = "获取公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionPC(Integer auctionId) throws Exception {
        if (StringUtils.isBlank(auctionId)) {
            this.logger.error((CODE+".getAuctionPC"), "auctionId is null");
            return null;
        }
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

    private AtAuctionReDomain getAtAuctionReDomain(Integer auctionId) throws ParseException {
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(auctionId);
        if (null == atAuctionReDomain) {
            this.logger.error((CODE+".getAuctionPC"), auctionId);
            return null;
        }
        String date = "";
        Date auctionEdate1 = null;
        for(AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionReDomain.getAuctionGinfoReDomainList()){

            atAuctionReDomain.setDelayedFlag(false);
            atAuctionReDomain.setDelayedFlag(true);
            auctionEdate1 = atAuctionGinfoReDomain.getAuctionEdate();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String auctionginfoEdate = sdf.format(atAuctionGinfoReDomain.getAuctionEdate());
            String auctionEdate = sdf.format(atAuctionReDomain.getAuctionEdate());
            long longMS = ((sdf.parse(auctionginfoEdate)).getTime() - (sdf.parse(auctionEdate)).getTime());
            long minutes = (longMS % (1000 * 60 * 60) / (1000 * 60));
            long seconds = (longMS % (1000 * 60) / 1000);
            date = (minutes + "分钟" + seconds + "秒");

        }
        atAuctionReDomain.setDelayedDate(date);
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
        AtAuctionReDomain atAuctionReDomain = atAuctionService.getatAuction(auctionId);
        return atAuctionReDomain;
    }



    @RequestMapping(value = "queryAuctionPC.json",name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPC(HttpServletRequest request,String classtreeCodeStr){
        Map<String,Object> param = this.assemMapParam(request);
        param.remove("classtreeCodeStr");
        List<String> classtreeCode = JsonUtil.buildNormalBinder().getJsonToList(classtreeCodeStr,String.class);
        List<String> auctionCodeStr = new ArrayList<>();
        if(ListUtil.isNotEmpty(classtreeCode)) {
            Map<String,Object> map = new HashMap<>();
            map.put("order", Boolean.valueOf(true));
            map.put("fuzzy", Boolean.valueOf(true));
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
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
            param.put("auctionType","01");
            param.put("auctionAudit", "1");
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
            map.put("order", Boolean.valueOf(true));
            map.put("fuzzy", Boolean.valueOf(true));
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
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
            param.put("auctionType","00");
            param.put("auctionAudit", "1");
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
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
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

        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atAuctionService.queryatAuctionGinfoPage(map);
        return atAuctionGinfoReDomainSupQueryResult;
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

        return  atAuctionService.updateAuctionAuctionAudit(Integer.valueOf(auctionId),auctionAudit,oldauctionAudit,map);
    }
}
