/*
 * Exposes HTTP JSON endpoints for page templates. Each handler checks its request parameters,
 * stamps tenant and channel codes taken from the request, and hands the work to PfsMmodelService,
 * returning the service's HtmlJsonReBean or query result. The tenant-side handlers add rules that
 * the platform-side "ForPlate" variants leave out, such as refusing to delete preset or in-use
 * templates and limiting page queries to the tenant's app codes. Publishing is the longest path.
 * It reads a template and its models, rewrites the first matching CMS tginfo record and its menu
 * tree, then replaces the template's tag values, stopping early if the menu step fails.
 */
package cn.com.qj.bff.controller.pfs;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;
import cn.com.qj.bff.domain.pfs.PfsMmodelDomain;
import cn.com.qj.bff.domain.pfs.PfsMmodelReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueReDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.cms.CmsTginfoMenuService;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.pfs.PfsMmodelService;
import cn.com.qj.bff.service.pfs.PfsModelTagvalueService;
import cn.com.qj.bff.service.tm.TmProappService;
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
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pfs/pfsmmodel", name = "模板")
public class PfsMmodelCon extends SpringmvcController {
    /**
     * Prefix for the log keys written here; each handler appends its own method name so log
     * entries can be traced back to it.
     */
    private static String CODE = "pfs.pfsmmodel.con";

    @Override
    protected String getContext() {
        return "pfsmmodel";
    }

    /**
     * Template service used by most endpoints for lookups, saves, updates, deletes and page
     * queries.
     */
    @Autowired
    private PfsMmodelService pfsMmodelService;

    /**
     * Used only by publishMmodel, to swap a tginfo record's menus in one call.
     */
    @Autowired
    private CmsTginfoMenuService cmsTginfoMenuService;

    /**
     * Used only by publishMmodel, to find the tginfo record that a template is published into.
     */
    @Autowired
    private CmsTginfoService cmsTginfoService;

    /**
     * Used only by publishMmodel, to replace the template's tag values once the menu step
     * succeeds.
     */
    @Autowired
    private PfsModelTagvalueService pfsModelTagvalueService;

    /**
     * Supplies the tenant's app environments, which queryPfsMmodelPage turns into app-code
     * filters.
     */
    @Autowired
    private TmProappService tmProappService;

    /**
     * Creates a template for the caller's tenant; the tenant code from the request overwrites any
     * value bound from the form, and no other field is checked here.
     */
    @RequestMapping(value = "savePfsMmodel.json", name = "增加模板")
    @ResponseBody
    public HtmlJsonReBean savePfsMmodel(HttpServletRequest request, PfsMmodelDomain pfsmmodelDomain) {
        if (null == pfsmmodelDomain) {
            this.logger.error(CODE + ".savePfsMmodel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        pfsmmodelDomain.setTenantCode(this.getTenantCode(request));
        return this.pfsMmodelService.saveMmodel(pfsmmodelDomain);
    }

    /**
     * Returns the template with the given id, or null when no id is passed.
     */
    @RequestMapping(value = "getPfsMmodel.json", name = "获取模板信息")
    @ResponseBody
    public PfsMmodelReDomain getPfsMmodel(Integer mmodelId) {
        if (StringUtils.isBlank(mmodelId)) {
            this.logger.error(CODE + ".getPfsMmodel", "param is null");
            return null;
        }
        return this.pfsMmodelService.getMmodel(mmodelId);
    }



    /**
     * Updates a template after confirming it exists; the id is read from the bound domain object,
     * and unlike the platform variant the tenant code is not set here.
     */
    @RequestMapping(value = "updatePfsMmodel.json", name = "更新模板")
    @ResponseBody
    public HtmlJsonReBean updatePfsMmodel(HttpServletRequest request, PfsMmodelDomain pfsmmodelDomain) {
        this.logger.info(CODE + ".updatePfsMmodel.param", JsonUtil.buildNormalBinder().toJson(pfsmmodelDomain));
        if (null == pfsmmodelDomain) {
            this.logger.error(CODE + ".updatePfsMmodel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        // The stored record, not the request, decides whether the template is in use.
        PfsMmodelReDomain model = pfsMmodelService.getMmodel(pfsmmodelDomain.getMmodelId());
        if (model == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "模板明细不存在");
        }

        /**
         * 使用中的模板保存配置时，状态置为0
         */
        if (model.getMmodelUse() == 1 && StringUtils.isNotBlank(pfsmmodelDomain.getMmodelConfig())) {
            // A request with a blank config keeps whatever dataState it carries, even for an
            // in-use template.
            pfsmmodelDomain.setDataState(0);
        }

        return this.pfsMmodelService.updateMmodel(pfsmmodelDomain);
    }

    /**
     * Deletes a template only when it exists, is not preset (modelIsInit 1) and is not in use
     * (mmodelUse 1); each refusal returns an error bean with its reason and nothing is deleted.
     */
    @RequestMapping(value = "deletePfsMmodel.json", name = "删除模板")
    @ResponseBody
    public HtmlJsonReBean deletePfsMmodel(Integer mmodelId) {
        if (StringUtils.isBlank(mmodelId)) {
            this.logger.error(CODE + ".deletePfsMmodel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        PfsMmodelReDomain mmodel = this.pfsMmodelService.getMmodel(mmodelId);
        if (mmodel == null) {
            this.logger.error(CODE + ".deletePfsMmodel", mmodelId + "模版信息查询为空，删除失败");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "模版信息查询为空，删除失败");
        }
        // The preset check runs before the in-use check, so a template that is both preset and in
        // use reports the preset message.
        if (mmodel.getModelIsInit() == 1) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "预置模板不允许删除");
        }
        if (mmodel.getMmodelUse() == 1) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "正在使用的模板不允许删除");
        }
        return this.pfsMmodelService.deleteMmodel(mmodelId);
    }

    /**
     * Pages templates with ordering and fuzzy matching switched on; the optional type narrows
     * results to app codes drawn from the tenant and channel's app environments.
     */
    @RequestMapping(value = "queryPfsMmodelPage.json", name = "查询模板分页列表")
    @ResponseBody
    public SupQueryResult<PfsMmodelReDomain> queryPfsMmodelPage(HttpServletRequest request, String type) {
        // If assemMapParam yields null, no filters are added and null is passed straight to
        // queryMmodelPage.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

            // Environments are looked up by the request's tenant and channel for every call,
            // whatever the type.
            Map<String, Object> envMap = new HashMap<>();
            envMap.put("tenantCode", getTenantCode(request));
            envMap.put("channelCode", getChannelCode(request));
            SupQueryResult<TmProappEnvReDomain> queryProappEnv = tmProappService.queryProappEnvPage(envMap);
            // With no type, every environment of proappSort "2" counts. Example: A (sort 2, env
            // type PC), B (sort 2, H5) and C (sort 1) give "A,B"; "mobile" gives "B"; "pc" gives
            // "A". Any other type value adds no app filter.
            if (type == null) {

                if (null != queryProappEnv && ListUtil.isNotEmpty(queryProappEnv.getList())) {
                    String appmanageIcodeStr = queryProappEnv.getList().stream().filter(tmProappEnvReDomain -> tmProappEnvReDomain.getProappSort().equals("2")).map(TmProappEnvDomain::getProappCode).collect(Collectors.joining(","));
                    param.put("appmanageIcodeStr", appmanageIcodeStr);
                }
            } else if (null != queryProappEnv && ListUtil.isNotEmpty(queryProappEnv.getList())) {

                //查询移动端模板
                if (type.equals("mobile")) {

                    // Mobile keeps sort-2 environments whose env type does not contain "PC";
                    // String.contains is case-sensitive, so a lowercase "pc" in the type still
                    // counts as mobile.
                    String appmanageIcodeStr = queryProappEnv.getList().stream().filter(tmProappEnvReDomain -> tmProappEnvReDomain.getProappSort().equals("2") && !(tmProappEnvReDomain.getProappEnvType().contains("PC"))).map(TmProappEnvDomain::getProappCode).collect(Collectors.joining(","));
                    param.put("appmanageIcodeStr", appmanageIcodeStr);
                    //查询PC端模板
                } else if (type.equals("pc")) {

                    // Within sort-2 environments this is the exact complement of the mobile
                    // filter, so each such code falls in exactly one of the two lists.
                    String appmanageIcodeStr = queryProappEnv.getList().stream().filter(tmProappEnvReDomain -> tmProappEnvReDomain.getProappSort().equals("2") && (tmProappEnvReDomain.getProappEnvType().contains("PC"))).map(TmProappEnvDomain::getProappCode).collect(Collectors.joining(","));
                    param.put("appmanageIcodeStr", appmanageIcodeStr);
                }
            }
        }

        // The full parameter map, including any joined app codes, is logged before the query runs.
        logger.error(CODE + "appmanageIcodeStr", JsonUtil.buildNormalBinder().toJson(param));
        return this.pfsMmodelService.queryMmodelPage(param);
    }

    /**
     * 按应用编码查询模板，未传时默认027
     */
    @RequestMapping(value = "queryPfsMmodelPagePc.json", name = "查询小程序模板")
    @ResponseBody
    public SupQueryResult<PfsMmodelReDomain> queryPfsMmodelPageNew(HttpServletRequest request, String proappCode) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Unlike queryPfsMmodelPage, this filters on the single appmanageIcode key rather than
            // a comma-joined appmanageIcodeStr.
            param.put("appmanageIcode", StringUtils.isBlank(proappCode) ? "027" : proappCode);
        }
        return this.pfsMmodelService.queryMmodelPage(param);
    }

    /**
     * Changes a template's data state. mmodelId arrives as text and must parse as a decimal
     * integer, or Integer.valueOf throws NumberFormatException; the new state and the expected old
     * state go to the service unchecked.
     */
    @RequestMapping(value = "updatePfsMmodelState.json", name = "更新模板状态")
    @ResponseBody
    public HtmlJsonReBean updatePfsMmodelState(String mmodelId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(mmodelId)) {
            this.logger.error(CODE + ".updatePfsMmodelState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        return this.pfsMmodelService.updateMmodelState(Integer.valueOf(mmodelId), dataState, oldDataState);
    }

    /**
     * Takes a JSON array of tags, binds each element to PfsModelTagDomain, stamps the caller's
     * tenant on every item and saves the whole list in one service call.
     */
    @RequestMapping(value = "saveModelTagList.json", name = "新增模板")
    @ResponseBody
    public HtmlJsonReBean saveModelTagList(HttpServletRequest request, String pfsModelTagListStr) {
        if (StringUtils.isBlank(pfsModelTagListStr)) {
            this.logger.error(CODE + ".saveModelTagList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        List<PfsModelTagDomain> pfsModelTagDomainList = JsonUtil.buildNormalBinder().getJsonToList(pfsModelTagListStr, PfsModelTagDomain.class);
        // Each tag gets the same tenant code; any tenant values present in the JSON are
        // overwritten.
        for (PfsModelTagDomain pfsModelTagDomain : pfsModelTagDomainList) {
            pfsModelTagDomain.setTenantCode(this.getTenantCode(request));
        }
        return pfsMmodelService.saveModelTagList(pfsModelTagDomainList);
    }

    //平台端

    @RequestMapping(value = "savePfsMmodelForPlate.json", name = "增加模板给平台")
    @ResponseBody
    public HtmlJsonReBean savePfsMmodelForPlate(HttpServletRequest request, PfsMmodelDomain pfsmmodelDomain) {
        // Same path as savePfsMmodel: null check, tenant stamp, then saveMmodel.
        if (null == pfsmmodelDomain) {
            this.logger.error(CODE + ".savePfsMmodelForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        pfsmmodelDomain.setTenantCode(this.getTenantCode(request));
        return this.pfsMmodelService.saveMmodel(pfsmmodelDomain);
    }

    /**
     * Behaves like getPfsMmodel apart from the log key.
     */
    @RequestMapping(value = "getPfsMmodelForPlate.json", name = "获取模板信息给平台")
    @ResponseBody
    public PfsMmodelReDomain getPfsMmodelForPlate(Integer mmodelId) {
        if (StringUtils.isBlank(mmodelId)) {
            this.logger.error(CODE + ".getPfsMmodelForPlate", "param is null");
            return null;
        }
        return this.pfsMmodelService.getMmodel(mmodelId);
    }

    /**
     * Platform update: unlike updatePfsMmodel, it neither checks that the template exists nor
     * resets dataState for in-use templates, but it does stamp the request's tenant code.
     */
    @RequestMapping(value = "updatePfsMmodelForPlate.json", name = "更新模板给平台")
    @ResponseBody
    public HtmlJsonReBean updatePfsMmodelForPlate(HttpServletRequest request, PfsMmodelDomain pfsmmodelDomain) {
        if (null == pfsmmodelDomain) {
            this.logger.error(CODE + ".updatePfsMmodelForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        pfsmmodelDomain.setTenantCode(this.getTenantCode(request));
        return this.pfsMmodelService.updateMmodel(pfsmmodelDomain);
    }

    /**
     * Platform delete passes straight to deleteMmodel, without the preset and in-use checks of
     * deletePfsMmodel.
     */
    @RequestMapping(value = "deletePfsMmodelForPlate.json", name = "删除模板给平台")
    @ResponseBody
    public HtmlJsonReBean deletePfsMmodelForPlate(Integer mmodelId) {
        if (StringUtils.isBlank(mmodelId)) {
            this.logger.error(CODE + ".deletePfsMmodelForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        return this.pfsMmodelService.deleteMmodel(mmodelId);
    }

    /**
     * Pages the templates the parameter map selects, with ordering and fuzzy matching but no
     * app-environment filter.
     */
    @RequestMapping(value = "queryPfsMmodelPageForPlate.json", name = "查询模板分页列表给平台")
    @ResponseBody
    public SupQueryResult<PfsMmodelReDomain> queryPfsMmodelPageForPlate(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.pfsMmodelService.queryMmodelPage(param);
    }

    /**
     * Same parsing rule as updatePfsMmodelState: mmodelId must be a decimal integer string.
     */
    @RequestMapping(value = "updatePfsMmodelStateForPlate.json", name = "更新模板状态给平台")
    @ResponseBody
    public HtmlJsonReBean updatePfsMmodelStateForPlate(String mmodelId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(mmodelId)) {
            this.logger.error(CODE + ".updatePfsMmodelStateForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        return this.pfsMmodelService.updateMmodelState(Integer.valueOf(mmodelId), dataState, oldDataState);
    }

    /**
     * Same flow as saveModelTagList: bind the JSON list, stamp the tenant on each tag, save them
     * together.
     */
    @RequestMapping(value = "saveModelTagListForPlate.json", name = "新增模板给平台")
    @ResponseBody
    public HtmlJsonReBean saveModelTagListForPlate(HttpServletRequest request, String pfsModelTagListStr) {
        if (StringUtils.isBlank(pfsModelTagListStr)) {
            this.logger.error(CODE + ".saveModelTagListForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        List<PfsModelTagDomain> pfsModelTagDomainList = JsonUtil.buildNormalBinder().getJsonToList(pfsModelTagListStr, PfsModelTagDomain.class);
        for (PfsModelTagDomain pfsModelTagDomain : pfsModelTagDomainList) {
            pfsModelTagDomain.setTenantCode(this.getTenantCode(request));
        }
        return pfsMmodelService.saveModelTagList(pfsModelTagDomainList);
    }

    /**
     * Creates a template from a JSON string, rejecting it when a template with the same name is
     * found for the caller's tenant and channel.
     */
    @RequestMapping(value = "storePfsMmodel.json", name = "新增模板")
    @ResponseBody
    public HtmlJsonReBean storePfsMmodel(HttpServletRequest request, String paramStr) {
        // Only null is rejected here; an empty or malformed string is passed on to the JSON
        // binder.
        if (null == paramStr) {
            this.logger.error(CODE + ".storePfsMmodel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        PfsMmodelDomain pfsmmodelDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, PfsMmodelDomain.class);
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        map.put("mmodelName", pfsmmodelDomain.getMmodelName());
        // Any row returned for this name, tenant and channel blocks the save; the name is matched
        // however queryMmodelPage handles mmodelName, without the fuzzy flag that the page
        // endpoints set.
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(map);
        if (pfsMmodelReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "重复的模板名称");
        }
        // Tenant and channel come from the request and are applied after the duplicate check,
        // overriding any values in the JSON.
        pfsmmodelDomain.setTenantCode(tenantCode);
        pfsmmodelDomain.setChannelCode(channelCode);
        return this.pfsMmodelService.saveMmodel(pfsmmodelDomain);
    }

    /**
     * Saves the payload through saveNewMmodel, using the same name check as storePfsMmodel but
     * ignoring the record whose id the payload carries.
     */
    @RequestMapping(value = "saveNewMmodel.json", name = "另存新模板")
    @ResponseBody
    public HtmlJsonReBean saveNewMmodel(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            this.logger.error(CODE + ".savePfsMmodel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        PfsMmodelDomain pfsmmodelDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, PfsMmodelDomain.class);
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        map.put("mmodelName", pfsmmodelDomain.getMmodelName());
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(map);
        if (pfsMmodelReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            // Example: a payload with id 5 named "Home" whose only match is id 5 is filtered to
            // nothing and proceeds; a match with id 7 survives the filter and the request is
            // refused. The payload must carry mmodelId, since intValue is called on it for each
            // match.
            List<PfsMmodelReDomain> collect = pfsMmodelReDomainSupQueryResult.getList().stream().filter(u -> u.getMmodelId().intValue() != pfsmmodelDomain.getMmodelId().intValue()).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(collect)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已存在重复的模板名称");
            }
        }
        pfsmmodelDomain.setTenantCode(tenantCode);
        pfsmmodelDomain.setChannelCode(channelCode);
        return this.pfsMmodelService.saveNewMmodel(pfsmmodelDomain);
    }


    /**
     * Publishes a template into the tenant's CMS: its models become the menus of a tginfo record,
     * and a tag value is rebuilt for each model.
     */
    @RequestMapping(value = "publishMmodel.json", name = "发布模板")
    @ResponseBody
    public HtmlJsonReBean publishMmodel(HttpServletRequest request, Integer mmodelId, String proappCode) {
        if (null == mmodelId) {
            this.logger.error(CODE + ".publishMmodel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "null");
        }
        // The template's code links it to its models, and its appmanageIcode selects the tginfo
        // record.
        PfsMmodelReDomain pfsMmodelReDomain = pfsMmodelService.getMmodel(mmodelId);
        if (pfsMmodelReDomain == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到模板");
        }
        //查询模板下的所有栏目
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("mmodelCode", pfsMmodelReDomain.getMmodelCode());
        this.logger.info(CODE + ".publishMmodel.pfsModelReDomainSupQueryResult.query", paraMap);
        // A template with no models cannot be published; this error is returned before any CMS
        // lookup.
        SupQueryResult<PfsModelReDomain> pfsModelReDomainSupQueryResult = pfsMmodelService.queryModelPlusPage(paraMap);
        if (pfsModelReDomainSupQueryResult == null || CollectionUtils.isEmpty(pfsModelReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".publishMmodel.queryTginfoPage.map", paraMap);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新栏目信息为空");
        }
        this.logger.info(CODE + ".publishMmodel.pfsModelReDomainSupQueryResult.size", pfsModelReDomainSupQueryResult.getList().size());
        //用户信息
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        map.put("proappCode", pfsMmodelReDomain.getAppmanageIcode());
        // tginfo records are matched by the request's tenant and channel plus the template's app
        // code, and only the first result is used.
        SupQueryResult<CmsTginfoReDomain> cmsTginfoReDomainSupQueryResult = cmsTginfoService.queryTginfoPage(map);
        if (cmsTginfoReDomainSupQueryResult == null || CollectionUtils.isEmpty(cmsTginfoReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".publishMmodel.queryTginfoPage.map", map);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "栏目信息为空");
        }
        //取第一条栏目信息
        CmsTginfoReDomain cmsTginfoReDomain = cmsTginfoReDomainSupQueryResult.getList().get(0);
        //将页面配置信息保存到栏目中
        cmsTginfoReDomain.setTginfoUrl(pfsMmodelReDomain.getMmodelFilepath());
        // The record is changed in memory and handed to repalaceNewMenu together with the new
        // menus.
        cmsTginfoReDomain.setTginfoUrl1(pfsMmodelReDomain.getMmodelConfig());
        List<PfsModelReDomain> list = pfsModelReDomainSupQueryResult.getList();
        List<CmsTginfoMenuReDomain> cmsTginfoMenuReDomainList = new ArrayList<>();
        List<PfsModelTagvalueReDomain> pfsModelTagvalueReDomainList = new ArrayList<>();
        // One code is reserved up front as the parent of every non-column menu and is given to the
        // first column model, so non-column items hang under that first column even when they come
        // before it in the list.
        String tginfoMenuPcode = createUUIDString();
        // i works as a flag: it starts at 1 and drops to 0 once the first column model has taken
        // the reserved code.
        int i = 1;
        for (PfsModelReDomain pfsModelReDomain : list) {
            //封装栏目下数据
            CmsTginfoMenuReDomain cmsTginfoMenuReDomain = new CmsTginfoMenuReDomain();
            cmsTginfoMenuReDomain.setTginfoCode(cmsTginfoReDomain.getTginfoCode());
            cmsTginfoMenuReDomain.setMenuOpcode(pfsModelReDomain.getMenuOpcode());
            cmsTginfoMenuReDomain.setTginfoMenuName(pfsModelReDomain.getModelName());
            cmsTginfoMenuReDomain.setTenantCode(pfsModelReDomain.getTenantCode());
            // A null isColumn counts as non-column. Example: models [column A, item B, column C]
            // give A code P with parent "-1", B a new code under P, and C a new code with parent
            // "-1". If no model is a column, the items still point at P, though no menu in the
            // batch has that code.
            if(Integer.valueOf(1).equals(pfsModelReDomain.getIsColumn())){
                cmsTginfoMenuReDomain.setTginfoMenuPcode("-1");
                if(i == 1){
                    cmsTginfoMenuReDomain.setTginfoMenuCode(tginfoMenuPcode);
                    i--;
                }else{
                    cmsTginfoMenuReDomain.setTginfoMenuCode(createUUIDString());
                }
            }else{
                cmsTginfoMenuReDomain.setTginfoMenuPcode(tginfoMenuPcode);
                cmsTginfoMenuReDomain.setTginfoMenuCode(createUUIDString());
            }

            // Every menu in the batch shares the template code as its menuCode.
            cmsTginfoMenuReDomain.setMenuCode(pfsMmodelReDomain.getMmodelCode());
            // Menus and tag values are both written with dataState 2.
            cmsTginfoMenuReDomain.setDataState(2);
            cmsTginfoMenuReDomain.setIsColumn(pfsModelReDomain.getIsColumn());
            cmsTginfoMenuReDomain.setIsInit(pfsModelReDomain.getModelIsInit());
            cmsTginfoMenuReDomain.setGmtCreate(new Date());
            cmsTginfoMenuReDomain.setTginfoMenuOrder(pfsModelReDomain.getModelOrder());
            cmsTginfoMenuReDomainList.add(cmsTginfoMenuReDomain);
            //封装对应的模板标签表
            PfsModelTagvalueReDomain pfsModelTagvalueReDomain = new PfsModelTagvalueReDomain();
            // One tag value is built per model, in the same order as the menus, keyed by the
            // model's menuOpcode and carrying its config as JSON and its conmod as data.
            pfsModelTagvalueReDomain.setChannelCode(getChannelCode(request));
            pfsModelTagvalueReDomain.setTenantCode(getTenantCode(request));
            pfsModelTagvalueReDomain.setGmtCreate(new Date());
            pfsModelTagvalueReDomain.setModelTagCode(pfsModelReDomain.getMenuOpcode());
            //模型code
            pfsModelTagvalueReDomain.setMmodelCode(pfsModelReDomain.getMmodelCode());
            pfsModelTagvalueReDomain.setModelCode(pfsModelReDomain.getModelCode());
            pfsModelTagvalueReDomain.setModelTagvalueJson(pfsModelReDomain.getModelConfig());
            pfsModelTagvalueReDomain.setModelTagvalueData(pfsModelReDomain.getModelConmod());
            // The member code is taken from the current request through BaseInterUtil.
            pfsModelTagvalueReDomain.setMemberCode(BaseInterUtil.getMemberCode(request));
            pfsModelTagvalueReDomain.setDataState(2);
            // Each tag value gets its own fresh code, separate from the menu codes.
            pfsModelTagvalueReDomain.setModelTagvalueCode(createUUIDString());
            pfsModelTagvalueReDomainList.add(pfsModelTagvalueReDomain);
        }
        this.logger.info(CODE + ".publishMmodel.pfsModelReDomainSupQueryResult.size", cmsTginfoMenuReDomainList.size());
        //替换栏目下菜单数据并更新栏目
        HtmlJsonReBean htmlJsonReBean = cmsTginfoMenuService.repalaceNewMenu(cmsTginfoMenuReDomainList, cmsTginfoReDomain);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        //替换模板标签数据
        return pfsModelTagvalueService.repalaceModelTagvalue(pfsModelTagvalueReDomainList, pfsMmodelReDomain.getMmodelCode());
    }

}
