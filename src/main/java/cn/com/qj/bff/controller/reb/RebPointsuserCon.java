/*
 * Spring MVC JSON endpoints that create, read, update, delete and change the state of per-member
 * rebate rules. Each rule is tied to a channel and a year, and each member on it gets one yearly
 * job whose list items (yearly, quarterly or monthly targets) live under that job. Creating or
 * editing a rule also writes the rule's goods entries through RebPointsuserGoodsService.
 * savePointsuser builds each member's yearly job through saveMemJob. getPointsuser,
 * updatePointsuserState and updatePointsuserStr find that job again by tenant, channel, year and
 * member code. The two write paths that succeed call rebPointsService.queryPointsuserCache() once
 * after all their writes.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.controller.tenant.TenantCon;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebMemjobDomain;
import cn.com.qj.bff.domain.reb.RebMemjobListDomain;
import cn.com.qj.bff.domain.reb.RebMemjobReDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsuserDomain;
import cn.com.qj.bff.domain.reb.RebPointsuserGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsuserGoodsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsuserReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.service.reb.RebMemjobListService;
import cn.com.qj.bff.service.reb.RebMemjobService;
import cn.com.qj.bff.service.reb.RebPointsService;
import cn.com.qj.bff.service.reb.RebPointsuserGoodsService;
import cn.com.qj.bff.service.reb.RebPointsuserService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.util.DateUtil;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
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
@RequestMapping(value = "/web/reb/pointsuser", name = "用户返利设置")
public class RebPointsuserCon extends SpringmvcController {
    /**
     * Prefix for the keys logged by every endpoint, joined with the method name;
     * updatePointsuserStr joins it without a dot.
     */
    private static String CODE = "reb.pointsuser.con";
    @Autowired
    private TenantCon tenantCon;
    @Autowired
    private RebPointsuserService rebPointsuserService;
    @Autowired
    private RebPointsuserGoodsService rebPointsuserGoodsService;
    @Autowired
    private RebPointsService rebPointsService;
    @Autowired
    private RebMemjobService rebMemjobService;
    @Autowired
    NmNoService nmNoService;
    @Autowired
    private RebMemjobListService rebMemjobListService;
    @Autowired
    private UserService userService;

    @Override
    protected String getContext() {
        // Context name returned to SpringmvcController for this controller.
        return "pointsuser";
    }

    @RequestMapping(value = "savePointsuser.json", name = "增加用户返利设置")
    @ResponseBody
    public HtmlJsonReBean savePointsuser(HttpServletRequest request, String rebPointsuserDomainStr) {
        if (StringUtils.isBlank(rebPointsuserDomainStr)) {
            logger.error(CODE + ".savePointsuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The incoming JSON is bound to one domain object. That same object is changed and saved
        // again for every selected member, so per-member fields are overwritten on each pass.
        RebPointsuserDomain rebPointsuserDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsuserDomainStr, RebPointsuserDomain.class);
        logger.debug(CODE + ".savePointsuser参数===", rebPointsuserDomain);

        List<RebMemjobDomain> rebMemjobDomainList = rebPointsuserDomain.getRebMemjobDomainList();
        // An empty member list is rejected before anything is queried or written.
        if (rebMemjobDomainList.isEmpty()) {
            logger.error(CODE + ".savePointsuser", "选择用户信息为空");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择用户");
        }else {
            String tenantCode = getTenantCode(request);
            String channelCode = rebPointsuserDomain.getChannelCode();
            // The whole batch is checked before any write. If any member already has a job for
            // this channel and year (pointsDatatype), the request is rejected and nothing is
            // saved.
            for (RebMemjobDomain memJob : rebMemjobDomainList) {
                Map<String, Object> jobParam = new HashMap<>();
                jobParam.put("tenantCode", tenantCode);
                jobParam.put("channelCode", channelCode);
                jobParam.put("memjobDatatype", rebPointsuserDomain.getPointsDatatype());
                jobParam.put("memberCode", memJob.getMemberCode());
                logger.debug(CODE + ".savePointsuser新增用户规则校验参数===" + JsonUtil.buildNormalBinder().toJson(jobParam));
                SupQueryResult<RebMemjobReDomain> memjobResult = rebMemjobService.queryMemjobPage(jobParam);
                if (ListUtil.isNotEmpty(memjobResult.getList())) {
                    logger.error(CODE + ".savePointsuser", "用户" + memJob.getMemberName() + "已有" + rebPointsuserDomain.getPointsDatatype()+"年度任务，请重新选择");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户" + memJob.getMemberName() + "已有" + rebPointsuserDomain.getPointsDatatype()+"年度任务，请重新选择");
                }
            }
            //查询渠道返利设置
            Map<String, Object> pointsParam = new HashMap<>();
            pointsParam.put("tenantCode", tenantCode);
            pointsParam.put("channelCode", channelCode);
            pointsParam.put("upointsType", "2");
            SupQueryResult<RebPointsReDomain> rebPointsQueryResult = rebPointsService.queryPointsPage(pointsParam);
            if (null != rebPointsQueryResult && !ListUtil.isEmpty(rebPointsQueryResult.getList())) {
                RebPointsReDomain rebPointsReDomain = rebPointsQueryResult.getList().get(0);
                String rebPointsCode = rebPointsReDomain.getPointsCode();
                HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
                // Each pass saves one member in three steps: rule, then yearly job, then goods.
                // The first failing step returns at once.
                for (RebMemjobDomain memJob : rebMemjobDomainList) {
                    //生成编号
                    String pointsUserCode = nmNoService.createMaxBillNumber(null, "RebPointsuser", "rebPointsuser", getTenantCode(request));
                    rebPointsuserDomain.setPointsuserCode(pointsUserCode);
                    rebPointsuserDomain.setDataState(0);

                    rebPointsuserDomain.setMemberCode(memJob.getMemberCode());
                    rebPointsuserDomain.setMemberName(memJob.getMemberName());
                    rebPointsuserDomain.setTenantCode(tenantCode);
                    rebPointsuserDomain.setPointsCode(rebPointsCode);
                    // Who created the rule comes from the session: the member code of the session
                    // becomes the rule's userCode.
                    UserSession userSession = getUserSession(request);
                    rebPointsuserDomain.setUserCode(userSession.getMemberCode());
                    rebPointsuserDomain.setUserName(userSession.getUserName());
                    // pointsDatatype must be a numeric year string, because Integer.parseInt
                    // throws on anything else. The rule then spans that year's first and last day.
                    int year = Integer.parseInt(rebPointsuserDomain.getPointsDatatype());
                    rebPointsuserDomain.setPointsStartdate(DateUtil.getYearFirstDay(year));
                    rebPointsuserDomain.setPointsEstartdate(DateUtil.getYearLastDay(year));
                    rebPointsuserDomain.setUpointsType("2");
                    htmlJsonReBean = rebPointsuserService.savePointsuser(rebPointsuserDomain);
                    if (!htmlJsonReBean.isSuccess()) {
                        return htmlJsonReBean;
                    }
                    logger.debug(CODE + ".savePointsuser新增用户规则success===");
                    // The job is built only after the rule row is saved, so it can copy the rule's
                    // final code, dates and tenant.
                    htmlJsonReBean = saveMemJob(memJob, rebPointsuserDomain, htmlJsonReBean);

                    if (!htmlJsonReBean.isSuccess()) {
                        return htmlJsonReBean;
                    }
                    List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList = rebPointsuserDomain.getRebPointsuserGoodsDomainList();
                    if (CollectionUtils.isNotEmpty(rebPointsuserGoodsDomainList)) {
                        // The same goods objects are re-tagged for every member and saved again,
                        // each time with the current member's code and the new pointsuserCode.
                        // With two members, the batch is therefore saved twice under two codes.
                        for (RebPointsuserGoodsDomain userGoods : rebPointsuserGoodsDomainList) {
                            userGoods.setTenantCode(rebPointsuserDomain.getTenantCode());
                            userGoods.setPointsuserCode(pointsUserCode);

                            userGoods.setMemberCode(memJob.getMemberCode());
                            userGoods.setMemberName(memJob.getMemberName());
                        }
                        htmlJsonReBean = rebPointsuserGoodsService.savePointsuserGoodsBatch(rebPointsuserGoodsDomainList);
                        if (!htmlJsonReBean.isSuccess()) {
                            return htmlJsonReBean;
                        }
                    }
                }
                // Called once after every member has been written. Any early return above skips
                // it.
                rebPointsService.queryPointsuserCache();
                return htmlJsonReBean;
            } else {
                logger.error(CODE + ".savePointsuser", "请先创建渠道返利使用规则");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先创建渠道返利使用规则");
            }
        }
    }

    /**
     * Builds the member's yearly job and its list items from the saved rule and the client's item
     * list, then saves them in one call. When the client sends no items, nothing is saved and the
     * incoming result is passed back unchanged. Every item gets the new job code and memjobType
     * "2". Its name and start and end dates come from its datetype: "3" uses the whole year; "2"
     * uses the quarter given by the item's memjobListDatatype (for example "3" means the third
     * quarter of the parsed year); "1" uses the month given the same way. An item with any other
     * datetype keeps its copied dates and name. For "2" and "1", memjobListDatatype must be
     * numeric, because parseInt throws on anything else.
     */
    private HtmlJsonReBean saveMemJob(RebMemjobDomain rebMemjobDomain, RebPointsuserDomain rebPointsuserDomain, HtmlJsonReBean htmlJsonReBean) {
        //年度配置规则计划
        String rebMemjobCode = nmNoService.createMaxBillNumber(null, "RebMemjob", "rebMemjob", rebPointsuserDomain.getTenantCode());
        try {
            // A failed property copy is only logged. The job is still coded, named, dated and
            // saved with whatever fields it already had.
            BeanUtils.copyAllPropertys(rebMemjobDomain, rebPointsuserDomain);
        } catch (Exception e) {
            logger.error("saveMemJob.makeMemjob", e);
        }

        rebMemjobDomain.setMemjobCode(rebMemjobCode);
        String pointsuserName = rebPointsuserDomain.getPointsuserName();
        // The job name is the rule's pointsuserName with a fixed yearly-task suffix.
        rebMemjobDomain.setMemjobName(pointsuserName + "年度任务");
        //开始结束时间取年度任务时间
        int year = Integer.parseInt(rebPointsuserDomain.getPointsDatatype());
        rebMemjobDomain.setMemjobStartdate(DateUtil.getYearFirstDay(year));
        rebMemjobDomain.setMemjobEstartdate(DateUtil.getYearLastDay(year));
        // Datetype "3" marks the job itself as yearly, matching the year bounds set just above.
        rebMemjobDomain.setMemjobDatetype("3");
        rebMemjobDomain.setMemjobType("2");
        rebMemjobDomain.setMemjobDatatype(rebPointsuserDomain.getPointsDatatype());
        List<RebMemjobListDomain> rebMemjobListDomainList = new ArrayList<>();
        rebPointsuserDomain.getRebMemJobListDomainList().forEach(memJobList -> {
            try {
                // Each item first takes the job's copied fields. The code, name and dates set next
                // then overwrite the copy.
                BeanUtils.copyAllPropertys(memJobList, rebMemjobDomain);
            } catch (Exception e) {
                logger.error("saveMemJob.makeMemjob", e);
            }
            memJobList.setMemjobCode(rebMemjobCode);
            if (memJobList.getMemjobListDatetype().equals("3")) {
                memJobList.setMemjobListName(pointsuserName + "+年度任务");
                memJobList.setMemjobListStartdate(DateUtil.getYearFirstDay(year));
                memJobList.setMemjobListEstartdate(DateUtil.getYearLastDay(year));
            }
            if (memJobList.getMemjobListDatetype().equals("2")) {
                memJobList.setMemjobListStartdate(DateUtil.getFirstDayOfQuarter(year,Integer.parseInt(memJobList.getMemjobListDatatype())));
                memJobList.setMemjobListEstartdate(DateUtil.getLastDayOfQuarter(year,Integer.parseInt(memJobList.getMemjobListDatatype())));
                memJobList.setMemjobListName(pointsuserName + "+" + memJobList.getMemjobListDatatype() + "季度");
            }
            if (memJobList.getMemjobListDatetype().equals("1")) {
                memJobList.setMemjobListName(pointsuserName + "+" + memJobList.getMemjobListDatatype() + "月");
                memJobList.setMemjobListStartdate(DateUtil.getFirstDayOfMonth(year,Integer.parseInt(memJobList.getMemjobListDatatype())));
                memJobList.setMemjobListEstartdate(DateUtil.getLastDayOfMonth(year, Integer.parseInt(memJobList.getMemjobListDatatype())));
            }
            memJobList.setMemjobType("2");
            rebMemjobListDomainList.add(memJobList);
        });
        // The job is saved together with its item list, so a job is never saved here without
        // items.
        if (!rebMemjobListDomainList.isEmpty()) {
            rebMemjobDomain.setRebMemjobListDomainList(rebMemjobListDomainList);
            htmlJsonReBean = rebMemjobService.saveMemjob(rebMemjobDomain);
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "getPointsuser.json", name = "获取用户返利设置信息")
    @ResponseBody
    public RebPointsuserReDomain getPointsuser(Integer pointsuserId) {
        if (StringUtils.isBlank(pointsuserId)) {
            logger.error(CODE + ".getPointsuser", "param is null");
            return null;
        }
        RebPointsuserReDomain pointsuser = rebPointsuserService.getPointsuser(pointsuserId);
        if (pointsuser == null) {
            return pointsuser;
        }

        //用户商品规则
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", pointsuser.getTenantCode());
        map.put("pointsuserCode", pointsuser.getPointsuserCode());
        // The goods list is always set, even when it is empty, so callers never get a missing
        // goods field.
        List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList = new ArrayList<>();
        SupQueryResult<RebPointsuserGoodsReDomain> rebPointsGoodsReDomainSupQueryResult = rebPointsuserGoodsService.queryPointsuserGoodsPage(map);
        if (rebPointsGoodsReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(rebPointsGoodsReDomainSupQueryResult.getList())) {
            rebPointsuserGoodsDomainList.addAll(rebPointsGoodsReDomainSupQueryResult.getList());
        }

        pointsuser.setRebPointsuserGoodsDomainList(rebPointsuserGoodsDomainList);
        //查询用户任务
        map.put("memjobDatetype", pointsuser.getPointsDatetype());
        map.put("memjobDatatype", pointsuser.getPointsDatatype());
        map.put("memberCode", pointsuser.getMemberCode());
        map.put("channelCode", pointsuser.getChannelCode());
        map.put("childFlag", true);
        SupQueryResult<RebMemjobReDomain> rebMemjobReDomainQueryResult = rebMemjobService.queryMemjobReDomainPage(map);
        List<RebMemjobDomain> rebMemjobDomainList = new ArrayList<>();
        if (rebMemjobReDomainQueryResult != null && CollectionUtils.isNotEmpty(rebMemjobReDomainQueryResult.getList())) {
            rebMemjobReDomainQueryResult.getList().forEach(memjob -> {
                // Each job gets the phone, nickname and ocode of the user found by the job's
                // member code. If no user is found, the job is still listed without them.
                UmUserDomainBean umUserDomainBean = userService.getUserByPcode(memjob.getMemberCode(), memjob.getTenantCode());
                if (null != umUserDomainBean) {
                    memjob.setUserPhone(umUserDomainBean.getUserPhone());
                    memjob.setUserNickname(umUserDomainBean.getUserNickname());
                    memjob.setUserOcode(umUserDomainBean.getUserOcode());
                }
                rebMemjobDomainList.add(memjob);
            });
            pointsuser.setRebMemjobDomainList(rebMemjobDomainList);

            // The rule's item list is taken from the first job only. When no job is found, both
            // job fields stay unset.
            pointsuser.setRebMemJobListDomainList(rebMemjobDomainList.get(0).getRebMemjobListDomainList());

        }
        return pointsuser;
    }

    @RequestMapping(value = "updatePointsuser.json", name = "更新用户返利设置")
    @ResponseBody
    public HtmlJsonReBean updatePointsuser(HttpServletRequest request, String rebPointsuserDomainStr) {
        if (StringUtils.isBlank(rebPointsuserDomainStr)) {
            logger.error(CODE + ".updatePointsuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsuserDomain rebPointsuserDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsuserDomainStr, RebPointsuserDomain.class);
        rebPointsuserDomain.setTenantCode(getTenantCode(request));
        return rebPointsuserService.updatePointsuser(rebPointsuserDomain);
    }

    @RequestMapping(value = "deletePointsuser.json", name = "删除用户返利设置")
    @ResponseBody
    public HtmlJsonReBean deletePointsuser(Integer pointsuserConfId) {
        if (StringUtils.isBlank(pointsuserConfId)) {
            logger.error(CODE + ".deletePointsuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deletes by id alone. The member's jobs and goods rows are not touched here.
        return rebPointsuserService.deletePointsuser(pointsuserConfId);
    }

    @RequestMapping(value = "queryPointsuserPage.json", name = "查询用户返利设置分页列表")
    @ResponseBody
    public SupQueryResult<RebPointsuserReDomain> queryPointsuserPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Both flags are added only when assemMapParam returns a map. A null map is still
            // passed to the service.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsuserService.queryPointsuserPage(param);
    }

    @RequestMapping(value = "updatePointsuserState.json", name = "更新用户返利设置状态")
    @ResponseBody
    public HtmlJsonReBean updatePointsuserState(String pointsuserIdStr, int dataState, int oldDataState) {
        if (null == pointsuserIdStr) {
            logger.error(CODE + ".updatePointsuserState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<String> pointsuserIdList = Arrays.asList(pointsuserIdStr.split(","));
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (String pointsuserId : pointsuserIdList) {
            htmlJsonReBean = rebPointsuserService.updatePointsuserState(Integer.valueOf(pointsuserId), dataState, oldDataState, null);
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            // The rule is read back after its state change, to find the member's jobs by tenant,
            // datetype, year, member and channel.
            RebPointsuserDomain rebPointsuserDomain = rebPointsuserService.getPointsuser(Integer.valueOf(pointsuserId));
            Map<String, Object> memjobParam = new HashMap<>();
            memjobParam.put("tenantCode", rebPointsuserDomain.getTenantCode());
            memjobParam.put("memjobDatetype", rebPointsuserDomain.getPointsDatetype());
            memjobParam.put("memjobDatatype", rebPointsuserDomain.getPointsDatatype());
            memjobParam.put("memberCode", rebPointsuserDomain.getMemberCode());
            memjobParam.put("channelCode", rebPointsuserDomain.getChannelCode());
            memjobParam.put("childFlag", false);
            SupQueryResult<RebMemjobReDomain> rebMemjobReDomainQueryResult = rebMemjobService.queryMemjobReDomainPage(memjobParam);
            if (rebMemjobReDomainQueryResult != null && CollectionUtils.isNotEmpty(rebMemjobReDomainQueryResult.getList())) {
                for (RebMemjobReDomain memjob : rebMemjobReDomainQueryResult.getList()) {
                    // Each job found gets the same dataState/oldDataState change as its rule, so
                    // rule and jobs move between states together.
                    htmlJsonReBean = rebMemjobService.updateMemjobState(memjob.getMemjobId(), dataState, oldDataState, null);
                    if (!htmlJsonReBean.isSuccess()) {
                        return htmlJsonReBean;
                    }
                }
            }
        }
        // Runs only after every id has been processed without a failed service result.
        rebPointsService.queryPointsuserCache();
        return htmlJsonReBean;
    }

    @RequestMapping(value = "queryPointsuserPageStr.json", name = "查询用户返利设置分页列表")
    @ResponseBody
    public SupQueryResult<RebPointsuserReDomain> queryPointsuserPageStr(HttpServletRequest request) {
        // Builds the same query and sends it to the same service call as queryPointsuserPage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsuserService.queryPointsuserPage(param);
    }

    @RequestMapping(value = "updatePointsuserStr.json", name = "更新用户返利设置")
    @ResponseBody
    public HtmlJsonReBean updatePointsuserStr(HttpServletRequest request, String rebPointsuserDomainStr) {
        if (StringUtils.isBlank(rebPointsuserDomainStr)) {
            logger.error(CODE + "updatePointsuserStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsuserDomain rebPointsuserDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsuserDomainStr, RebPointsuserDomain.class);
        logger.debug(CODE + "updatePointsuserStr", rebPointsuserDomain);

        List<RebMemjobDomain> rebMemjobDomainList = rebPointsuserDomain.getRebMemjobDomainList();
        if (rebMemjobDomainList.isEmpty()) {
            logger.error(CODE + "updatePointsuserStr", "选择用户信息为空");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择用户");
        }
        // Exactly one member is allowed, so the loop below runs once.
        if (rebMemjobDomainList.size() > 1) {
            logger.error(CODE + "updatePointsuserStr", "选择用户多于一个");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能选择一个用户");
        }
        // The stored rule is loaded first. The edit is applied to it, so fields the client did not
        // send keep their stored values.
        RebPointsuserDomain updatePointsuser = rebPointsuserService.getPointsuser(rebPointsuserDomain.getPointsuserId());
        if (null == updatePointsuser) {
            logger.error(CODE + "updatePointsuserStr", "updatePointsuser is null" + rebPointsuserDomain.getPointsuserId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //本规则用户的年度任务
        Map<String, Object> jobParam = new HashMap<>();
        jobParam.put("tenantCode", getTenantCode(request));
        jobParam.put("channelCode", updatePointsuser.getChannelCode());
        jobParam.put("memjobDatatype", updatePointsuser.getPointsDatatype());
        jobParam.put("memberCode", updatePointsuser.getMemberCode());
        SupQueryResult<RebMemjobReDomain> memjobResult = rebMemjobService.queryMemjobPage(jobParam);
        List<String> memjobCodeList = new ArrayList<>();
        if (null != memjobResult && ListUtil.isNotEmpty(memjobResult.getList())) {
            memjobResult.getList().forEach(memjob -> memjobCodeList.add(memjob.getMemjobCode()));
        }

        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (RebMemjobDomain memJob : rebMemjobDomainList) {
            // Name, department, member, year and goods fields are copied from the request. Start
            // and end dates are recomputed from the new year, which must be numeric.
            updatePointsuser.setPointsuserName(rebPointsuserDomain.getPointsuserName());
            updatePointsuser.setDepartCode(rebPointsuserDomain.getDepartCode());
            updatePointsuser.setDepartName(rebPointsuserDomain.getDepartName());
            updatePointsuser.setMemberCode(memJob.getMemberCode());
            updatePointsuser.setMemberName(memJob.getMemberName());
            updatePointsuser.setPointsDatatype(rebPointsuserDomain.getPointsDatatype());
            int year = Integer.parseInt(rebPointsuserDomain.getPointsDatatype());
            updatePointsuser.setPointsStartdate(DateUtil.getYearFirstDay(year));
            updatePointsuser.setPointsEstartdate(DateUtil.getYearLastDay(year));

            updatePointsuser.setPointsGoodsClass(rebPointsuserDomain.getPointsGoodsClass());
            updatePointsuser.setPointsGoosRatio(rebPointsuserDomain.getPointsGoosRatio());
            // If the rule update fails, the method returns before any job item or goods row is
            // touched.
            htmlJsonReBean = rebPointsuserService.updatePointsuser(updatePointsuser);
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            logger.debug(CODE + ".updatePointsuser修改用户规则success===");
                //修改用户指标计划
                rebPointsuserDomain.getRebMemJobListDomainList().forEach(memJobList -> {
                    RebMemjobListDomain rebMemjobListDomain = rebMemjobListService.getMemjobList(memJobList.getMemjobListId());
                    if (null != rebMemjobListDomain && memjobCodeList.contains(rebMemjobListDomain.getMemjobCode())){
                        rebMemjobListDomain.setMemjobListNum(memJobList.getMemjobListNum());
                        rebMemjobListService.updateMemjobListNum(rebMemjobListDomain);
                    }
                });
                //删除用户商品规则
                Map<String, Object> goodsParam = assemMapParam(request);
                goodsParam.put("pointsuserCode", updatePointsuser.getPointsuserCode());
                goodsParam.put("tenantCode", updatePointsuser.getTenantCode());
                goodsParam.put("channelCode", updatePointsuser.getChannelCode());
                SupQueryResult<RebPointsuserGoodsReDomain> goodsList = rebPointsuserGoodsService.queryPointsuserGoodsPage(goodsParam);
                if (null != goodsList && ListUtil.isNotEmpty(goodsList.getList())){
                    // Every goods row found is deleted before the new list is saved. Delete
                    // results are ignored, and an empty new list leaves the rule with no goods.
                    goodsList.getList().forEach(goods -> {
                        rebPointsuserGoodsService.deletePointsuserGoods(goods.getPointsuserGoodsId());
                    });
                }
                List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList = rebPointsuserDomain.getRebPointsuserGoodsDomainList();
                if (CollectionUtils.isNotEmpty(rebPointsuserGoodsDomainList)) {
                    // New goods rows take tenant, code and member from the updated rule, not from
                    // the request JSON.
                    for (RebPointsuserGoodsDomain userGoods : rebPointsuserGoodsDomainList) {
                        userGoods.setTenantCode(updatePointsuser.getTenantCode());
                        userGoods.setPointsuserCode(updatePointsuser.getPointsuserCode());

                        userGoods.setMemberCode(updatePointsuser.getMemberCode());
                        userGoods.setMemberName(updatePointsuser.getMemberName());
                    }
                    htmlJsonReBean = rebPointsuserGoodsService.savePointsuserGoodsBatch(rebPointsuserGoodsDomainList);
                }
        }

        // Returns the goods batch result when goods were sent, otherwise the rule update result.
        // No cache call is made on this path.
        return htmlJsonReBean;
    }
}
