/*
 * Spring MVC JSON endpoints for rebate points records. A record is a header plus goods rows and
 * user rows, all keyed by points code and tenant. The endpoints create, read, update, delete and
 * list these records, edit the related rule and conf settings, and approve or reject expense
 * write-offs. Create and update write the header through RebPointsService first, and only when
 * that succeeds do they rewrite the child rows, each stamped with the header's points code and
 * tenant. Approval walks a comma-separated id list, sets each record's data state and, depending
 * on its date type, posts every user's amount to a recharge balance or to an outer fund account
 * with a ledger row.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;
import cn.com.qj.bff.domain.mh.ActiveDomain;
import cn.com.qj.bff.domain.mh.ActiveRebateDomain;
import cn.com.qj.bff.domain.reb.RebPointsConfDomain;
import cn.com.qj.bff.domain.reb.RebPointsConfReDomain;
import cn.com.qj.bff.domain.reb.RebPointsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleReDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.service.reb.RebPointsGoodsService;
import cn.com.qj.bff.service.reb.RebPointsService;
import cn.com.qj.bff.service.reb.RebPointsUsersService;
import cn.com.qj.bff.service.reb.RebPointsuserService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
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

/***
 * 返利开启  使用比例接口
 */
@Controller
@RequestMapping(value = "/web/reb/points", name = "返利开启  使用比例")
public class RebPointsCon  extends SpringmvcController {

    /**
     * Prefix for the log keys and one error code in this controller, joined to a method name as in
     * "reb.points.con.savePoints".
     */
    private static String CODE = "reb.points.con";

    @Autowired
    private RebPointsuserService rebPointsuserService;

    @Autowired
    private RebPointsService rebPointsService;

    /**
     * Goods rows of a points record, always written with the record's points code and tenant.
     */
    @Autowired
    RebPointsGoodsService rebPointsGoodsService;

    /**
     * User rows of a points record, read again during approval to find the amount to post for each
     * user.
     */
    @Autowired
    RebPointsUsersService rebPointsUsersService;

    /**
     * Used only by savePoints to generate the raw bill number behind a new points code.
     */
    @Autowired
    NmNoService nmNoService;

    @Autowired
    ExService exService;

    /**
     * Used only by vdFaccountOuterByFY for the account lookup, the balance update and the ledger
     * row.
     */
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;
    /**
     * Used only by saveUrechargeByFy to resolve a user's userinfoUcode before the recharge lookup.
     */
    @Autowired
    private UserService userService;

    /**
     * Recharge balance and recharge list services, both used only by saveUrechargeByFy.
     */
    @Autowired
    private CrpUrechargeService crpUrechargeService;
    @Autowired
    private CrpUrechargelistService crpUrechargelistService;


    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "points";
    }

    /**
     * Creates a points record from JSON, then saves its goods and user rows under the new code; a
     * blank string returns an error bean with message "null" and saves nothing.
     */
    @RequestMapping(value = "savePoints.json", name = "增加返利开启")
    @ResponseBody
    public HtmlJsonReBean savePoints(HttpServletRequest request, String rebPointsDomainStr) {
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".savePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsDomain rebPointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsDomainStr, RebPointsDomain.class);
        // A missing upoints type marks a channel rule: it becomes "2" with data state 1, and it is
        // refused when the tenant already has a type "2" record for the same channel.
        if (null == rebPointsDomain.getUpointsType()) {
            rebPointsDomain.setUpointsType("2");
            rebPointsDomain.setDataState(1);

            Map<String,Object> pointsParam=new HashMap<>();
            pointsParam.put("tenantCode",getTenantCode(request));
            pointsParam.put("channelCode",rebPointsDomain.getChannelCode());
            pointsParam.put("upointsType","2");
            SupQueryResult<RebPointsReDomain> supQueryResult=rebPointsService.queryPointsPage(pointsParam);
            if(supQueryResult!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
                logger.error(CODE + ".savePoints", "渠道规则已存在");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道规则已存在");
            }
        }
        // Fund types "1", "2" and "3" rebuild the code as FL, FYSQ or FYHX, then today's date as
        // yyyyMMdd, then the last four characters of the generated number. For example, a number
        // ending 0042 with fund type 3 gives FYHX, eight date digits, 0042. Other fund types keep
        // the generated number as is. The generated number needs at least four characters for
        // substring.
        String rebPointsCode = nmNoService.createMaxBillNumber(null, "RebPoints", "rebPoints", getTenantCode(request));
        if("1".equals(rebPointsDomain.getFundType())){
            rebPointsCode ="FL"+ DateUtils.getDateString(new Date(),"yyyyMMdd")+rebPointsCode.substring(rebPointsCode.length()-4);
        }else  if("2".equals(rebPointsDomain.getFundType())){
            rebPointsCode ="FYSQ"+DateUtils.getDateString(new Date(),"yyyyMMdd")+rebPointsCode.substring(rebPointsCode.length()-4);
        }else  if("3".equals(rebPointsDomain.getFundType())){
            rebPointsCode ="FYHX"+DateUtils.getDateString(new Date(),"yyyyMMdd")+rebPointsCode.substring(rebPointsCode.length()-4);
        }
        // Every new record starts with pointsStart "0". The final code is set here, before saving,
        // so the child rows below can reuse it.
        rebPointsDomain.setPointsStart("0");
        rebPointsDomain.setPointsCode(rebPointsCode);
        rebPointsDomain.setTenantCode(getTenantCode(request));
        // When the channel model exists, its goods class and member code and name overwrite
        // whatever the JSON carried. A null channel leaves them as sent.
        DisChannel disChannel = getChannelModel(rebPointsDomain.getChannelCode(), request);
        if (null != disChannel) {
            rebPointsDomain.setGoodsClass(disChannel.getGoodsClass());
            rebPointsDomain.setMemberMcode(disChannel.getMemberMcode());
            rebPointsDomain.setMemberMname(disChannel.getMemberMname());
        }
        // Member code and name come from the logged-in session, not from the JSON.
        UserSession userSession = getUserSession(request);
        rebPointsDomain.setMemberCode(userSession.getMemberCode());
        rebPointsDomain.setMemberName(userSession.getUserName());
        HtmlJsonReBean htmlJsonReBean = rebPointsService.savePoints(rebPointsDomain);

        // Returning on a failed header save means no goods or user rows are written for a record
        // that was not stored.
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // Each goods row gets the new code and tenant, overwriting any values it carried, before
        // the batch save.
        List<RebPointsGoodsDomain> rebPointsGoodsDomainList = rebPointsDomain.getRebPointsGoodsDomainList();
        if (CollectionUtils.isNotEmpty(rebPointsGoodsDomainList)) {
            for (RebPointsGoodsDomain rebPointsGoodsDomain : rebPointsGoodsDomainList) {
                rebPointsGoodsDomain.setPointsCode(rebPointsCode);
                rebPointsGoodsDomain.setTenantCode(rebPointsDomain.getTenantCode());
            }
            rebPointsGoodsService.savePointsGoodsBatch(rebPointsGoodsDomainList);
        }
        List<RebPointsUsersDomain> rebPointsUsersDomainList = rebPointsDomain.getRebPointsUsersDomainList();
        if (ListUtil.isNotEmpty(rebPointsUsersDomainList)) {
            for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {
                rebPointsUsersDomain.setPointsCode(rebPointsCode);
                rebPointsUsersDomain.setTenantCode(rebPointsDomain.getTenantCode());
            }
            rebPointsUsersService.saveRebPointsUsersBatch(rebPointsUsersDomainList);
        }
        // upointsType cannot be null here, because a null one was set to "2" above. Only type "2"
        // records trigger queryPointsCache.
        if(rebPointsDomain.getUpointsType().equals("2")){
            rebPointsService.queryPointsCache();
        }
        return htmlJsonReBean;

    }
    /**
     * Maps a points record onto an ActiveDomain with a nested ActiveRebateDomain. Several fields
     * move under other names: pointsUserqua becomes applyDepart, fchannelName becomes attachUrl,
     * pointsPcvalue becomes applayNo and pointsDatetype becomes rebType. The apply date is the
     * current time.
     */
    private ActiveDomain createActive(RebPointsDomain rebPointsDomain){
        ActiveDomain activeDomain=new ActiveDomain();
        Date date=new Date();
        activeDomain.setGrantNo(rebPointsDomain.getPointsCode());
        activeDomain.setApplyDate(date);
        activeDomain.setApplyDepart(rebPointsDomain.getPointsUserqua());
        activeDomain.setApplyPerson(rebPointsDomain.getMemberName());
        activeDomain.setBrandName(rebPointsDomain.getFchannelClassifyName());
        activeDomain.setStartTime(rebPointsDomain.getPointsStartdate());
        activeDomain.setEndTime(rebPointsDomain.getPointsEstartdate());
        activeDomain.setTenantCode(rebPointsDomain.getTenantCode());
        activeDomain.setGrantType(rebPointsDomain.getFundType());
        activeDomain.setAttachUrl(rebPointsDomain.getFchannelName());
        activeDomain.setApplayNo(rebPointsDomain.getPointsPcvalue());
        // The rebate part holds the same goods list object as the points record, not a copy.
        ActiveRebateDomain activeRebate=new ActiveRebateDomain();
        activeRebate.setRebPointsGoodsDomainList(rebPointsDomain.getRebPointsGoodsDomainList());
        activeRebate.setRebType(rebPointsDomain.getPointsDatetype());
        activeRebate.setComplianceRebType(rebPointsDomain.getPointsDatatype());
        activeRebate.setUpointsName(rebPointsDomain.getUpointsName());
        activeRebate.setActiveFeeRemark(rebPointsDomain.getPointsRemark());
        activeDomain.setActiveRebate(activeRebate);
        return activeDomain;
    }


    /**
     * Looks up by pointsCode within the request tenant when a code is given, otherwise by
     * pointsId. It returns null when no record is found, and otherwise attaches the goods and user
     * rows queried by the record's own tenant and code.
     */
    @RequestMapping(value = "getPoints.json", name = "获取返利开启  使用比例信息")
    @ResponseBody
    public RebPointsReDomain getPoints(HttpServletRequest request, Integer pointsId, String pointsCode) {
        RebPointsReDomain points = null;
        if (null != pointsCode) {
            points = rebPointsService.getPointsByCode(getTenantCode(request), pointsCode);
        }else{
            points = rebPointsService.getPoints(pointsId);
        }
        if (points == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", points.getTenantCode());
        map.put("pointsCode", points.getPointsCode());

        // The goods list is always set, and is empty when there are no rows. addAll copies
        // references, so setting channel code and name in the loop also changes the entries in the
        // returned list.
        List<RebPointsGoodsDomain> rebPointsGoodsDomainList = new ArrayList<>();
        SupQueryResult<RebPointsGoodsReDomain> rebPointsGoodsReDomainSupQueryResult = rebPointsGoodsService.queryPointsGoodsPage(map);
        if (rebPointsGoodsReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(rebPointsGoodsReDomainSupQueryResult.getList())) {
            rebPointsGoodsDomainList.addAll(rebPointsGoodsReDomainSupQueryResult.getList());
            for(RebPointsGoodsDomain rebPointsGoodsDomain:rebPointsGoodsReDomainSupQueryResult.getList()){
                rebPointsGoodsDomain.setChannelCode(points.getChannelCode());
                rebPointsGoodsDomain.setChannelName(points.getChannelName());
            }
        }
        points.setRebPointsGoodsDomainList(rebPointsGoodsDomainList);
        // The user list is replaced only when rows exist; otherwise it stays as the service
        // returned it.
        SupQueryResult<RebPointsUsersReDomain> rebPointsUsersDomainSupQueryResult = rebPointsUsersService.queryPointsUsersPage(map);
        if (rebPointsUsersDomainSupQueryResult != null && CollectionUtils.isNotEmpty(rebPointsUsersDomainSupQueryResult.getList())) {
            List<RebPointsUsersDomain> rebPointsUsersDomainList = new ArrayList<>();
            rebPointsUsersDomainList.addAll(rebPointsUsersDomainSupQueryResult.getList());
            points.setRebPointsUsersDomainList(rebPointsUsersDomainList);
        }
        return points;
    }

    /**
     * Loads the stored record by pointsId, copies a fixed set of editable fields from the JSON
     * onto it, resets dataState to 0 and saves. Then it replaces the record's goods and user rows.
     * Fields outside that set, such as the points code and ratio, keep their stored values.
     */
    @RequestMapping(value = "updatePoints.json", name = "更新返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean updatePoints(HttpServletRequest request, String rebPointsDomainStr) {
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".updatePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsReDomain rebPointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsDomainStr, RebPointsReDomain.class);
        RebPointsDomain getById=rebPointsService.getPoints(rebPointsDomain.getPointsId());
        if (null == getById) {
            logger.error(CODE + ".updatePoints", "getById is null" + rebPointsDomain.getPointsId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request. The child rows below read it from getById after this
        // overwrite.
        getById.setTenantCode(getTenantCode(request));
        getById.setDataState(0);
        getById.setPointsUserqua(rebPointsDomain.getPointsUserqua());
        getById.setPointsDatatype(rebPointsDomain.getPointsDatatype());
        getById.setFchannelName(rebPointsDomain.getFchannelName());
        getById.setUpointsName(rebPointsDomain.getUpointsName());
        getById.setChannelCode(rebPointsDomain.getChannelCode());
        getById.setChannelName(rebPointsDomain.getChannelName());
        getById.setPointsDatetype(rebPointsDomain.getPointsDatetype());
        HtmlJsonReBean htmlJsonReBean = rebPointsService.updatePoints(getById);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }

        // Goods are replaced wholesale, and deletion runs only after the header update succeeds.
        // An empty or missing list in the JSON leaves the record with no goods.
        rebPointsGoodsService.deletePointsGoodsByPointsCode(getTenantCode(request), getById.getPointsCode());

        List<RebPointsGoodsDomain> rebPointsGoodsDomainList = rebPointsDomain.getRebPointsGoodsDomainList();
        if (CollectionUtils.isNotEmpty(rebPointsGoodsDomainList)) {
            for (RebPointsGoodsDomain rebPointsGoodsDomain : rebPointsGoodsDomainList) {
                rebPointsGoodsDomain.setPointsCode(getById.getPointsCode());
                rebPointsGoodsDomain.setTenantCode(getById.getTenantCode());
            }
            rebPointsGoodsService.savePointsGoodsBatch(rebPointsGoodsDomainList);
        }
        // Existing user rows are found by code and tenant and deleted one at a time by
        // pointsUserId before the new list is saved. An empty new list leaves none.
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",getTenantCode(request));
        map.put("pointsCode",getById.getPointsCode());
        SupQueryResult<RebPointsUsersReDomain> rebPointsUsersDomainSupQueryResult=rebPointsUsersService.queryPointsUsersPage(map);
        if(null!=rebPointsUsersDomainSupQueryResult && CollectionUtils.isNotEmpty(rebPointsUsersDomainSupQueryResult.getList())){
           for( RebPointsUsersReDomain rebPointsUsersReDomain : rebPointsUsersDomainSupQueryResult.getList()){
               rebPointsUsersService.deleteRebPointsUsers(rebPointsUsersReDomain.getPointsUserId());
           }
        }
        List<RebPointsUsersDomain> rebPointsUsersDomainList = rebPointsDomain.getRebPointsUsersDomainList();
        if (CollectionUtils.isNotEmpty(rebPointsUsersDomainList)) {
            for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList) {
                rebPointsUsersDomain.setPointsCode(getById.getPointsCode());
                rebPointsUsersDomain.setTenantCode(getById.getTenantCode());
            }
            rebPointsUsersService.saveRebPointsUsersBatch(rebPointsUsersDomainList);
        }
        return htmlJsonReBean;
    }

    /**
     * Rejects a null id with the usual error bean; otherwise the service deletes by id. No goods
     * or user rows are touched here.
     */
    @RequestMapping(value = "deletePoints.json", name = "删除返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean deletePoints(Integer pointsId) {
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".deletePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebPointsService.deletePoints(pointsId);
    }


    @RequestMapping(value = "queryPointsPage.json", name = "查询返利开启  使用比例分页列表")
    @ResponseBody
    public SupQueryResult<RebPointsReDomain> queryPointsPage(HttpServletRequest request) {
        // Adds ordering and fuzzy matching, then drops any channelCode so the list is not filtered
        // by channel. queryPointsPageStr is the variant that keeps a channel filter.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.remove("channelCode");
        return rebPointsService.queryPointsPage(param);
    }

    /**
     * The id arrives as text and must parse as an integer, or Integer.valueOf throws. The new and
     * old states both go to the service, and the points cache is refreshed only when the update
     * succeeds.
     */
    @RequestMapping(value = "updatePointsState.json", name = "更新返利开启  使用比例状态")
    @ResponseBody
    public HtmlJsonReBean updatePointsState(String pointsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".updatePointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean=rebPointsService.updatePointsState(Integer.valueOf(pointsId), dataState, oldDataState, null);
        if(htmlJsonReBean.isSuccess()){
            rebPointsService.queryPointsCache();
        }
        return htmlJsonReBean;
    }

    /**
     * Same shape as updatePointsState but for the pointsUstart flag, with no cache refresh.
     */
    @RequestMapping(value = "updatePointsUstart.json", name = "更新返利开启  使用比例状态")
    @ResponseBody
    public HtmlJsonReBean updatePointsUstart(String pointsId, Integer pointsUstart, Integer oldPointsUstart) {
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".updatePointsUstart", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebPointsService.updatePointsUstartState(Integer.valueOf(pointsId), pointsUstart, oldPointsUstart, null);
    }


    @RequestMapping(value = "queryPointsPageStr.json", name = "查询返利开启  使用比例分页列表")
    @ResponseBody
    public SupQueryResult<RebPointsReDomain> queryPointsPageStr(HttpServletRequest request, String channelCode) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The channelCode argument is put even when null, replacing any value assembled from the
        // request.
        param.put("channelCode", channelCode);
        return rebPointsService.queryPointsPage(param);
    }

    /**
     * Changes only the ratio and goods scope of the stored record and then replaces its goods rows
     * as updatePoints does. User rows and dataState are left unchanged.
     */
    @RequestMapping(value = "updatePointsStr.json", name = "更新返利规则  使用比例")
    @ResponseBody
    public HtmlJsonReBean updatePointsStr(HttpServletRequest request, String rebPointsDomainStr) {
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".updatePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsDomain rebPointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsDomainStr, RebPointsDomain.class);
        RebPointsDomain getById = rebPointsService.getPoints(rebPointsDomain.getPointsId());
        if (null == getById) {
            logger.error(CODE + ".updatePointsStr", "getById is null" + rebPointsDomain.getPointsId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        getById.setPointsRatio(rebPointsDomain.getPointsRatio());
        getById.setTenantCode(getTenantCode(request));
        getById.setPointsGoodsScope(rebPointsDomain.getPointsGoodsScope());
        HtmlJsonReBean htmlJsonReBean = rebPointsService.updatePoints(getById);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }

        // All goods rows for the code are deleted before the new list is saved, so an empty list
        // clears them.
        rebPointsGoodsService.deletePointsGoodsByPointsCode(getTenantCode(request), getById.getPointsCode());
        List<RebPointsGoodsDomain> rebPointsGoodsDomainList = rebPointsDomain.getRebPointsGoodsDomainList();
        if (CollectionUtils.isNotEmpty(rebPointsGoodsDomainList)) {
            for (RebPointsGoodsDomain rebPointsGoodsDomain : rebPointsGoodsDomainList) {
                rebPointsGoodsDomain.setPointsCode(getById.getPointsCode());
                rebPointsGoodsDomain.setTenantCode(getById.getTenantCode());
            }
            rebPointsGoodsService.savePointsGoodsBatch(rebPointsGoodsDomainList);
        }
        return htmlJsonReBean;
    }


    /**
     * Paged rule list with ordering and fuzzy matching on the request parameters.
     */
    @RequestMapping(value = "queryPointsRulePage.json", name = "查询返利设置查询")
    @ResponseBody
    public SupQueryResult<RebPointsRuleReDomain> queryPointsRulePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsService.queryPointsRulePage(param);
    }

    /**
     * The tenant from the request overrides any tenant in the rule JSON before the service update.
     */
    @RequestMapping(value = "updatePointsRule.json", name = "修改返利设置")
    @ResponseBody
    public HtmlJsonReBean updatePointsRule(HttpServletRequest request, String rebPointsRuleDomainStr) {
        if (StringUtils.isBlank(rebPointsRuleDomainStr)) {
            logger.error(CODE + ".updatePointsRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsRuleDomain rebPointsRuleDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsRuleDomainStr, RebPointsRuleDomain.class);
        rebPointsRuleDomain.setTenantCode(getTenantCode(request));
        return rebPointsService.updatePointsRule(rebPointsRuleDomain);
    }

    /**
     * Paged conf list with ordering and fuzzy matching, built like queryPointsRulePage.
     */
    @RequestMapping(value = "queryPointsConfPage.json", name = "查询返利设置查询")
    @ResponseBody
    public SupQueryResult<RebPointsConfReDomain> queryPointsConfPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsService.queryPointsConfPage(param);
    }

    /**
     * The tenant from the request overrides any tenant in the conf JSON before the service update.
     */
    @RequestMapping(value = "updatePointsConf.json", name = "修改返利设置")
    @ResponseBody
    public HtmlJsonReBean updatePointsConf(HttpServletRequest request, String rebPointsConfDomainStr) {
        if (StringUtils.isBlank(rebPointsConfDomainStr)) {
            logger.error(CODE + ".updatePointsRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsConfDomain rebPointsConfDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsConfDomainStr, RebPointsConfDomain.class);
        rebPointsConfDomain.setTenantCode(getTenantCode(request));
        return rebPointsService.updatePointsConf(rebPointsConfDomain);
    }

    /**
     * Expects a JSON array of goods rows that share one points code. The first row's code decides
     * which existing rows are deleted before the whole list is saved. An empty array changes
     * nothing, and a new default bean is returned instead of the batch result.
     */
    @RequestMapping(value = "updatePointsConfSkuList.json", name = "修改返利商品设置")
    @ResponseBody
    public HtmlJsonReBean updatePointsConfSkuList(HttpServletRequest request, String rebPointsGoodsDomains) {
        if (StringUtils.isBlank(rebPointsGoodsDomains)) {
            logger.error(CODE + ".updatePointsConfSkuList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<RebPointsGoodsDomain> rebPointsGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(rebPointsGoodsDomains, RebPointsGoodsDomain.class);
        if (CollectionUtils.isNotEmpty(rebPointsGoodsDomainList)) {
            for (RebPointsGoodsDomain rebPointsGoodsDomain : rebPointsGoodsDomainList) {
                rebPointsGoodsDomain.setTenantCode(getTenantCode(request));
            }
            rebPointsGoodsService.deletePointsGoodsByPointsCode(getTenantCode(request), rebPointsGoodsDomainList.get(0).getPointsCode());
            rebPointsGoodsService.savePointsGoodsBatch(rebPointsGoodsDomainList);
        }
        return new HtmlJsonReBean();
    }


    /**
     * Passes the new state with a null old state and an empty map.
     */
    @RequestMapping(value = "updatePointsConfState.json", name = "修改返利设置状态")
    @ResponseBody
    public HtmlJsonReBean updatePointsConfState(HttpServletRequest request, Integer pointsConfId, Integer dataState) {
        return rebPointsService.updatePointsConfState(pointsConfId, dataState, null, new HashMap<>());
    }
    /**
     * Approves write-offs for a comma-separated id list, one id at a time. For each id it loads
     * the record, sets data state 1, posts a clear when the date type is "1", then posts each
     * user's amount when the date type is "2" (recharge) or "3" (fund account). The first missing
     * record or failed call is returned at once. Otherwise the last bean is returned.
     */
    @RequestMapping(value = "updateFYHXPointsStateSuccess.json", name = "费用核销审核成功")
    @ResponseBody
    public HtmlJsonReBean updateFYHXPointsStateSuccess(HttpServletRequest request, String pointsIdStr) {
        // Only null is rejected. An empty string splits into one empty element, and parseInt then
        // throws, as it does for spaces or empty items such as "1,,2".
        if (null ==pointsIdStr ) {
            logger.error(CODE + ".updateFYHXPointsStateSuccess", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] pointsIdList = pointsIdStr.split(",");
        HtmlJsonReBean htmlJsonReBean=null;
        for (String pointsIds: pointsIdList) {
            int pointsId=Integer.parseInt(pointsIds);
            RebPointsDomain rebPointsDomain=rebPointsService.getPoints(pointsId);
            if(null ==rebPointsDomain){
                logger.error(CODE + ".updateFYHXPointsStateSuccess.rebPointsDomain", "rebPointsDomain is null=="+pointsId);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
             // The record's current data state is passed as the old state.
             htmlJsonReBean= rebPointsService.updatePointsState(pointsId, 1, rebPointsDomain.getDataState(), new HashMap<>());
            if(!htmlJsonReBean.isSuccess()){
                logger.error(CODE + ".updateFYHXPointsStateSuccess", "updatePointsState is error==" + pointsId);
                return htmlJsonReBean;
            }
            if("1".equals(rebPointsDomain.getPointsDatetype())){
                htmlJsonReBean = rebPointsService.sendUpointsClearToFy(rebPointsDomain);
                if(!htmlJsonReBean.isSuccess()){
                    logger.error(CODE + ".updateFYHXPointsStateSuccess", "posting is error==" + pointsId);
                    return htmlJsonReBean;
                }
            }
            // User rows are read by the record's own code and tenant, not by the request tenant.
            Map<String,Object> usersMap=new HashMap<>();
            usersMap.put("pointsCode",rebPointsDomain.getPointsCode());
            usersMap.put("tenantCode",rebPointsDomain.getTenantCode());
            SupQueryResult<RebPointsUsersReDomain> queryPointsUsersPage=rebPointsUsersService.queryPointsUsersPage(usersMap);
            if(null!=queryPointsUsersPage && ListUtil.isNotEmpty(queryPointsUsersPage.getList())){
                for(RebPointsUsersReDomain rebPointsUsersReDomain :queryPointsUsersPage.getList()){
                    if("2".equals(rebPointsDomain.getPointsDatetype())){
                        //负数扣 正数 加
                        htmlJsonReBean=saveUrechargeByFy(rebPointsUsersReDomain);
                    }
                    if("3".equals(rebPointsDomain.getPointsDatetype())){
                        //费用核销生成费用户流水记录
                        htmlJsonReBean=vdFaccountOuterByFY(rebPointsUsersReDomain);
                    }
                    // For date types other than "2" and "3", this re-checks the bean from the
                    // state update or the clear posting, which already succeeded.
                    if(!htmlJsonReBean.isSuccess()){
                        logger.error(CODE + ".updateFYHXPointsStateSuccess", "posting is error==" + pointsId);
                        return htmlJsonReBean;
                    }
                }
            }
        }
        return htmlJsonReBean;
    }

    /**
     * Adds one user's signed amount (pointsuserUserRatio) to that user's outer fund account and
     * writes a ledger row. A null or zero amount returns a default bean without any call.
     */
    private HtmlJsonReBean vdFaccountOuterByFY(RebPointsUsersReDomain rebPointsUsersReDomain) {
        HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
        if (!(rebPointsUsersReDomain.getPointsuserUserRatio() != null
                && rebPointsUsersReDomain.getPointsuserUserRatio().compareTo(BigDecimal.ZERO) != 0)) {
            return htmlJsonReBean;
        }
        // The account type is the first character of the user code plus "01"; for example, code
        // "B7001" gives "B01". A null or empty user code throws here.
        String userinfoCode = rebPointsUsersReDomain.getPointsUserOp();
        String type = userinfoCode.substring(0, 1);
        String fundType="01";
        String basic =type+fundType;
        VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
        Map<String, Object> vdMap = new HashMap<>();
        vdMap.put("merchantCode", rebPointsUsersReDomain.getPointsUserOp());
        vdMap.put("tenantCode",  rebPointsUsersReDomain.getTenantCode());
        vdMap.put("faccountType",basic );
        //按用户查询商家的账户，账户类型为 type+"01"
        SupQueryResult<VdFaccountOuterDomain> vdFaccountInfoQueryResult = vdFaccountOuterService.queryFaccountOuterPageNew(vdMap);
        // When no account matches, a default bean comes back, which the caller treats as success,
        // and nothing is posted.
        if (vdFaccountInfoQueryResult == null || CollectionUtils.isEmpty(vdFaccountInfoQueryResult.getList())) {
            return htmlJsonReBean;
        }
        logger.info(CODE+".vdFaccountOuterByFY", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoQueryResult.getList()));
        // When several accounts or subsets match, only the first of each is used.
        VdFaccountOuterDomain vdFaccountOuterDomain = vdFaccountInfoQueryResult.getList().get(0);
        Map<String, Object> vdSubMap = new HashMap<>();
        vdSubMap.put("faccountOuterNo", vdFaccountOuterDomain.getFaccountOuterNo());
        vdSubMap.put("fundType", vdFaccountOuterDomain.getFundType());
        //修改余额  查询 基础户
        SupQueryResult<VdFaccountOuterSubsetReDomain> vdFaccountOuterSubsetQueryResult = vdFaccountOuterService.queryFaccountOuterSubsetPage(vdSubMap);
        if (vdFaccountOuterSubsetQueryResult == null || CollectionUtils.isEmpty(vdFaccountOuterSubsetQueryResult.getList())) {
            logger.error(CODE + ".vdFaccountOuterByFY", "DMS未找到账户信息" +  JsonUtil.buildNormalBinder().toJson(vdSubMap));
            return new HtmlJsonReBean(CODE + ".activeAudit.getBrandByName.msg", "DMS未找到账户信息");
        }
        VdFaccountOuterSubsetReDomain vdFaccountOuterSubset = vdFaccountOuterSubsetQueryResult.getList().get(0);
        // The old balance is kept for the ledger row. For example, balance 100 with amount -30
        // updates the subset to 70 and records before 100, after 70, amount -30 and direction "1".
        BigDecimal faccountAmount=vdFaccountOuterSubset.getFaccountAmount();
        vdFaccountOuterSubset.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount().add(rebPointsUsersReDomain.getPointsuserUserRatio()));
        htmlJsonReBean = vdFaccountOuterService.updateFaccountOuterSubset(vdFaccountOuterSubset);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        vdFaccountOuterDtDomain.setFaccountBfamount(faccountAmount);
        vdFaccountOuterDtDomain.setFaccountAfamount(vdFaccountOuterSubset.getFaccountAmount());
        // A parse failure is only logged, and the ledger row is still saved without an accounting
        // date.
        try{
            vdFaccountOuterDtDomain.setFaccountingDate(DateUtils.parseDateToString(new Date(), "yyyyMMdd"));
        }catch (ParseException e){
            logger.error(CODE + ".vdFaccountOuterByFY", e);
        }
        vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountOuterDomain.getFaccountOuterNo());
        vdFaccountOuterDtDomain.setFaccountOuterName("基本户");
        vdFaccountOuterDtDomain.setFaccountTitileCode("2001002001");
        vdFaccountOuterDtDomain.setBusinessOrderno(rebPointsUsersReDomain.getPointsCode());
        vdFaccountOuterDtDomain.setCurrencyCode("01");
        vdFaccountOuterDtDomain.setFundType("01");
        if(rebPointsUsersReDomain.getPointsuserUserRatio().compareTo(BigDecimal.ZERO) > 0){
            vdFaccountOuterDtDomain.setOrderDc("2");//正数记贷方，负数记借方
        }else{
            vdFaccountOuterDtDomain.setOrderDc("1");
        }
        vdFaccountOuterDtDomain.setOrderAmount(rebPointsUsersReDomain.getPointsuserUserRatio());
        vdFaccountOuterDtDomain.setTenantCode(vdFaccountOuterDomain.getTenantCode());
        vdFaccountOuterDtDomain.setBusinessType("1");
        vdFaccountOuterDtDomain.setTxnDscpt(vdFaccountOuterDomain.getFaccountReqno());
        // The ledger row is written only after the balance update succeeded, and its result
        // becomes the method's result.
        htmlJsonReBean = vdFaccountOuterService.saveFaccountOuterDt(vdFaccountOuterDtDomain);


        return htmlJsonReBean;
    }


    /**
     * Changes the user's recharge record of mode "0" by the signed amount and adds a recharge list
     * row. A null or zero amount, or no matching record, returns a default bean.
     */
    private HtmlJsonReBean saveUrechargeByFy(RebPointsUsersReDomain rebPointsUsersReDomain) {
        HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
        if (!(rebPointsUsersReDomain.getPointsuserUserRatio() != null && rebPointsUsersReDomain.getPointsuserUserRatio().compareTo(BigDecimal.ZERO) != 0)){
            return htmlJsonReBean;
        }
        Map<String, Object> userJson = new HashMap<>();
        userJson.put("userinfoCode", rebPointsUsersReDomain.getPointsUserOp());
        userJson.put("tenantCode", rebPointsUsersReDomain.getTenantCode());
        // Falls back to pointsUserOp unless the first matching user has a non-blank userinfoUcode.
        // The list row below still stores pointsUserOp.
        String userinfoCode=rebPointsUsersReDomain.getPointsUserOp();
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainQueryResult = userService.queryUserinfoPage(userJson);
        if (umUserinfoReDomainQueryResult != null && CollectionUtils.isNotEmpty(umUserinfoReDomainQueryResult.getList())) {
            if (StringUtils.isNotBlank(umUserinfoReDomainQueryResult.getList().get(0).getUserinfoUcode())){
                userinfoCode =umUserinfoReDomainQueryResult.getList().get(0).getUserinfoUcode();
            }
        }
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("userinfoCode", userinfoCode);
        crpMap.put("tenantCode", rebPointsUsersReDomain.getTenantCode());
        crpMap.put("rechargeMode","0");
        SupQueryResult<CrpUrechargeReDomain> queryResult = crpUrechargeService.queryCrpUrechargePage(crpMap);
        if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
            CrpUrechargeDomain crpUrechargeDomain = queryResult.getList().get(0);
            // Total and available money both become the old available money plus the amount. For
            // example, available 200 and amount 50 make both 250, and the list row records 200 as
            // allmoney and 250 as smoney.
            BigDecimal smoney = crpUrechargeDomain.getRechargeSmoney();
            crpUrechargeDomain.setRechargeAllmoney(crpUrechargeDomain.getRechargeSmoney().add(rebPointsUsersReDomain.getPointsuserUserRatio()));
            crpUrechargeDomain.setRechargeSmoney(crpUrechargeDomain.getRechargeSmoney().add(rebPointsUsersReDomain.getPointsuserUserRatio()));
            htmlJsonReBean = crpUrechargeService.updateCrpUrecharge(crpUrechargeDomain);
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            CrpUrechargelistDomain crpUrechargelistDomain=new CrpUrechargelistDomain();
            // A positive amount writes direction "2" with bankcardCode "Credit". A negative one
            // writes direction "1" and rechargeName10 "1". Zero never reaches this point.
            if (rebPointsUsersReDomain.getPointsuserUserRatio().compareTo(BigDecimal.ZERO) > 0) {
                crpUrechargelistDomain.setUrechargelistDir("2");
                crpUrechargelistDomain.setBankcardCode("Credit");
            } else {
                crpUrechargelistDomain.setRechargeName10("1");
                crpUrechargelistDomain.setUrechargelistDir("1");

            }
            crpUrechargelistDomain.setRechargeOpno(rebPointsUsersReDomain.getPointsCode());
            crpUrechargelistDomain.setRechargeAllmoney(smoney);
            crpUrechargelistDomain.setRechargeSmoney(crpUrechargeDomain.getRechargeSmoney());
            crpUrechargelistDomain.setRechargeType("1");
            crpUrechargelistDomain.setUserinfoCode(rebPointsUsersReDomain.getPointsUserOp());
            crpUrechargelistDomain.setUserinfoName(rebPointsUsersReDomain.getPointsUserName());
            crpUrechargelistDomain.setRechargeOpno4(crpUrechargeDomain.getRechargeName1());
            crpUrechargelistDomain.setTenantCode(crpUrechargeDomain.getTenantCode());
            htmlJsonReBean =crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
        }

        return htmlJsonReBean;
    }

    /**
     * Walks the id list the same way as approval but sets data state 2 and posts nothing. A null
     * result from the state update also counts as failure.
     */
    @RequestMapping(value = "updateFYHXPointsStateNoPass.json", name = "费用核销审核拒绝")
    @ResponseBody
    public HtmlJsonReBean updateFYHXPointsStateNoPass(HttpServletRequest request, String pointsIdStr) {
        if (null ==pointsIdStr ) {
            logger.error(CODE + ".updateFYHXPointsStateSuccess", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] pointsIdList = pointsIdStr.split(",");
        HtmlJsonReBean htmlJsonReBean=null;
        for (String pointsIds: pointsIdList) {
            int pointsId=Integer.parseInt(pointsIds);
            RebPointsDomain rebPointsDomain=rebPointsService.getPoints(pointsId);
            if(null ==rebPointsDomain){
                logger.error(CODE + ".updateFYHXPointsStateSuccess.rebPointsDomain", "rebPointsDomain is null=="+pointsId);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
             htmlJsonReBean= rebPointsService.updatePointsState(pointsId, 2, rebPointsDomain.getDataState(), new HashMap<>());
            if(null ==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                logger.error(CODE + ".updateFYHXPointsStateSuccess", "updateFYHXPointsStateSuccess is error==" + pointsId);
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;
    }
}
