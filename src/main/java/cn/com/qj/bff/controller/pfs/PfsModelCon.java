/*
 * Spring MVC controller with JSON endpoints that create, read, update, enable, disable, delete and
 * list template entries. Each entry belongs to a parent template identified by mmodelCode and is
 * scoped by tenant. Most write paths load the stored entry, then its parent through
 * PfsMmodelService, and run private checks on name, menu opcode and column count against the same
 * service before saving. When the parent is flagged in use, several writes first set its dataState
 * to 0 and save it, then apply the entry change. The ForPlate endpoints take shorter paths with
 * fewer checks, and the platform save also adds a matching CMS menu row. Deletes remove tags
 * stored under the entry's modelCode before removing the entry.
 */
package cn.com.qj.bff.controller.pfs;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;
import cn.com.qj.bff.domain.pfs.PfsMmodelReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelDomain;
import cn.com.qj.bff.domain.pfs.PfsModelReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelUseDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.service.cms.CmsTginfoMenuService;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.pfs.PfsMemmodelTagService;
import cn.com.qj.bff.service.pfs.PfsMmodelService;
import cn.com.qj.bff.service.tm.TmProappService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * pfsModel接口
 */
@Controller
@RequestMapping(value = "/web/pfs/pfsmodel", name = "模板明细")
public class PfsModelCon extends SpringmvcController {
    /**
     * Prefix for log keys; each method appends its own suffix such as ".savePfsModel".
     */
    private static String CODE = "pfs.pfsmodel.con";

    /**
     * Handles both parent templates (queryMmodelPage, getMmodelByCode, updateMmodel) and their
     * entries (getModel, queryModelPage, saveModel, updateModel, deleteModel), so nearly every
     * endpoint goes through it.
     */
    @Autowired
    private PfsMmodelService pfsMmodelService;
    /**
     * Used only by the two delete endpoints, to drop tags stored under an entry's modelCode.
     */
    @Autowired
    private PfsMemmodelTagService pfsMemmodelTagService;
    /**
     * Used only by savePfsModelForPlate to find the tginfo record that the new menu row is
     * attached to.
     */
    @Autowired
    private CmsTginfoService cmsTginfoService;
    /**
     * Used only by savePfsModelForPlate to store the menu row that mirrors a new entry.
     */
    @Autowired
    private CmsTginfoMenuService cmsTginfoMenuService;
    /**
     * Used only by queryUsePfsModelPage to collect app codes for the caller's tenant and channel.
     */
    @Autowired
    private TmProappService tmProappService;

    @Override
    protected String getContext() {
        return "pfsmodel";
    }

    @RequestMapping(value = "savePfsModel.json", name = "增加模板明细")
    @ResponseBody()
    public HtmlJsonReBean savePfsModel(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        if (null == pfsmodelDomain) {
            logger.error(CODE + ".savePfsModel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String modelName = pfsmodelDomain.getModelName();
        // The name must be unused across the whole tenant, not just one parent, because this
        // checkName overload sends no mmodelCode. No opcode or column checks run on this path.
        if (checkName(request, modelName, ".savePfsModel", "模板名称已存在，无法添加")) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板名称已存在，无法添加");
        }
        pfsmodelDomain.setTenantCode(getTenantCode(request));
        return pfsMmodelService.saveModel(pfsmodelDomain);
    }

    /**
     * Returns true when queryModelPage finds at least one entry with this modelName in the
     * caller's tenant, and logs errorMsg under CODE plus code. No record is excluded from the
     * match, so the caller's own entry also counts. A null or empty list means the name is free.
     */
    private boolean checkName(HttpServletRequest request, String modelName, String code, String errorMsg) {
        Map<String, Object> param = new HashMap<>();
        param.put("modelName", modelName);
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(param);
        if (result.getList() != null && result.getList().size() > 0) {
            logger.error(CODE + code, errorMsg);
            return true;
        }
        return false;
    }

    @RequestMapping(value = "getPfsModel.json", name = "获取模板明细信息")
    @ResponseBody()
    public PfsModelReDomain getPfsModel(String modelId) {
        // A blank id gives a null response body. modelId must be a decimal integer string, since
        // Integer.valueOf throws NumberFormatException otherwise.
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".getPfsModel", "param is null");
            return null;
        }
        return pfsMmodelService.getModel(Integer.valueOf(modelId));
    }

    @RequestMapping(value = "updatePfsModel.json", name = "更新模板明细")
    @ResponseBody()
    public HtmlJsonReBean updatePfsModel(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        if (null == pfsmodelDomain) {
            logger.error(CODE + ".updatePfsModel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The stored entry is loaded first so that its mmodelCode can locate the parent and its
        // fields can fill gaps left by the request.
        PfsModelReDomain model = pfsMmodelService.getModel(pfsmodelDomain.getModelId());
        if (model == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板明细不存在");
        }
        // The parent is looked up by mmodelCode alone, without tenant, and only the first row of
        // the page is used.
        Map<String, Object> map = new HashMap<>();
        map.put("mmodelCode", model.getMmodelCode());
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(map);
        if (pfsMmodelReDomainSupQueryResult != null && !CollectionUtils.isEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            PfsMmodelReDomain pfsMmodelReDomain = pfsMmodelReDomainSupQueryResult.getList().get(0);
            // When the parent is flagged in use (mmodelUse 1), its dataState is set to 0 and saved
            // before the entry update runs.
            if (pfsMmodelReDomain.getMmodelUse() == 1) {
                pfsMmodelReDomain.setDataState(0);
                pfsMmodelService.updateMmodel(pfsMmodelReDomain);
            }

            logger.info(CODE + ".updatePfsModel.pfsmodelDomain", JsonUtil.buildNormalBinder().toJson(pfsmodelDomain));
            logger.info(CODE + ".updatePfsModel.getModel", JsonUtil.buildNormalBinder().toJson(model));
            // An omitted modelOrder keeps the stored value. For example, a request with null and a
            // stored 3 is saved with 3.
            if (pfsmodelDomain.getModelOrder() == null) {
                logger.info(CODE + ".updatePfsModel.getModel.come");

                pfsmodelDomain.setModelOrder(model.getModelOrder());
            }
            logger.info(CODE + ".updatePfsModel.pfsmodelDomain.update", JsonUtil.buildNormalBinder().toJson(pfsmodelDomain));
            // isColumn and modelShow are always copied from the stored record, so this endpoint
            // cannot change them. Column status changes go through updatePfsModelMenu.
            pfsmodelDomain.setIsColumn(model.getIsColumn());
            pfsmodelDomain.setModelShow(model.getModelShow());
            return pfsMmodelService.updateModel(pfsmodelDomain);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
    }

    @RequestMapping(value = "updatePfsModelMenu.json", name = "更新模板栏目")
    @ResponseBody()
    public HtmlJsonReBean updatePfsModelMenu(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        if (null == pfsmodelDomain) {
            logger.error(CODE + ".updatePfsModel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PfsModelReDomain model = pfsMmodelService.getModel(pfsmodelDomain.getModelId());
        if (model == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板明细不存在");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mmodelCode", model.getMmodelCode());
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(map);
        if (pfsMmodelReDomainSupQueryResult != null && !CollectionUtils.isEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            PfsMmodelReDomain pfsMmodelReDomain = pfsMmodelReDomainSupQueryResult.getList().get(0);
            // mmodelCode is forced from the stored entry, so the three checks below search within
            // the entry's real parent whatever the request sent.
            pfsmodelDomain.setMmodelCode(model.getMmodelCode());
            // The checks run in order: name, opcode, column limit. The first that fails returns
            // its message and nothing is written, including the parent reset further down.
            if (checkName(request, pfsmodelDomain)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "栏目名称已存在，无法更新");
            }

            if (checkOpCode(request, pfsmodelDomain)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "栏目标识已存在，无法添加");
            }

            // checkColumn treats a null isColumn as over the limit, so a request without isColumn
            // is rejected here with the five-column message.
            if (checkColumn(request, pfsmodelDomain)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已超过最大栏目数限制，最多五个，无法添加");
            }

            // The parent reset runs only after all three checks pass.
            if (pfsMmodelReDomain.getMmodelUse() == 1) {
                pfsMmodelReDomain.setDataState(0);
                pfsMmodelService.updateMmodel(pfsMmodelReDomain);
            }
            return pfsMmodelService.updateModel(pfsmodelDomain);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
    }

    /**
     * Looks for entries with the same menuOpcode under the same parent and tenant. For an existing
     * entry (modelId set), a conflict is more than one match or a single match that is another
     * record: when editing id 7, a match of [7] passes and [9] or [7, 9] fails. For a new entry,
     * any match is a conflict.
     */
    private boolean checkOpCode(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        Map<String, Object> param = new HashMap<>();
        param.put("menuOpcode", pfsmodelDomain.getMenuOpcode());
        param.put("mmodelCode", pfsmodelDomain.getMmodelCode());
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(param);
        List<PfsModelReDomain> list = result.getList();
        if (pfsmodelDomain.getModelId() != null) {
            if (list != null && list.size() > 0) {
                if (list.size() > 1 || !result.getList().get(0).getModelId().equals(pfsmodelDomain.getModelId())) {
                    return true;
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches by name within the same parent and tenant. It returns true at the first matching
     * row whose modelId differs from the request's, or at the first row of any kind when modelId
     * is null. When editing id 7, matches [7] pass and [7, 9] fail once row 9 is reached.
     */
    private boolean checkName(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        Map<String, Object> param = new HashMap<>();
        param.put("modelName", pfsmodelDomain.getModelName());
        param.put("mmodelCode", pfsmodelDomain.getMmodelCode());
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(param);
        List<PfsModelReDomain> list = result.getList();
        if (list != null && list.size() > 0) {
            for (PfsModelReDomain pfsModelReDomain : list) {
                if (null == pfsmodelDomain.getModelId() || !pfsModelReDomain.getModelId().equals(pfsmodelDomain.getModelId())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static void main(String[] args) {
        PfsModelDomain pfsmodelDomain = new PfsModelDomain();
        pfsmodelDomain.setModelId(1);
        PfsModelDomain pfsmodelDomain1 = new PfsModelDomain();
        pfsmodelDomain1.setModelId(1);
        System.out.println(!pfsmodelDomain.getModelId().equals(pfsmodelDomain1.getModelId()));
    }

    /**
     * Allows at most five active column entries per parent and tenant. isColumn 0 is never
     * limited. Otherwise all column rows are fetched and only those with dataState 2 are counted.
     * When there are five or more, the request passes only if one of them already has the same
     * menuOpcode. Example: with active opcodes A to E, request F is rejected and request C passes.
     */
    private boolean checkColumn(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        //栏目最多五个
        if (pfsmodelDomain.getIsColumn() == null) {
            //为空则代表已经超出
            return true;
        }
        if (0 == pfsmodelDomain.getIsColumn()) {
            return false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("mmodelCode", pfsmodelDomain.getMmodelCode());
        param.put("tenantCode", this.getTenantCode(request));
        param.put("isColumn", 1);
        SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(param);
        List<PfsModelReDomain> list = result.getList();
        if (list != null && list.size() > 0) {
            // Only rows with dataState 2 occupy a slot; column rows in other states are ignored by
            // the count.
            List<PfsModelReDomain> newList = list.stream().filter(pfsModelReDomain -> pfsModelReDomain.getDataState() == 2).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(newList)) {
                if (newList.size() >= 5) {
                    List<PfsModelReDomain> collect = newList.stream().filter(pfsModelReDomain -> pfsModelReDomain.getMenuOpcode().equals(pfsmodelDomain.getMenuOpcode())).collect(Collectors.toList());
                    if (CollectionUtils.isEmpty(collect)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @RequestMapping(value = "deletePfsModel.json", name = "删除模板明细")
    @ResponseBody()
    public HtmlJsonReBean deletePfsModel(HttpServletRequest request, String modelId) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".deletePfsModel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PfsModelReDomain model = pfsMmodelService.getModel(Integer.valueOf(modelId));
        if (model == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板明细不存在");
        }
        // modelCode and tenant are taken before deletion because tag removal is keyed by them.
        String modelCode = model.getModelCode();
        String tenantCode = getTenantCode(request);

        // limit_lt_2 reloads the entry and may refuse to delete one of the last two active
        // columns. It runs before the parent reset, so a refused delete leaves the parent
        // untouched.
        HtmlJsonReBean limitError = limit_lt_2(Integer.valueOf(modelId), "无法删除");
        if (limitError != null) return limitError;

        Map<String, Object> map = new HashMap<>();
        map.put("mmodelCode", model.getMmodelCode());
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(map);
        if (pfsMmodelReDomainSupQueryResult != null && !CollectionUtils.isEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            PfsMmodelReDomain pfsMmodelReDomain = pfsMmodelReDomainSupQueryResult.getList().get(0);
            if (pfsMmodelReDomain.getMmodelUse() == 1) {
                pfsMmodelReDomain.setDataState(0);
                pfsMmodelService.updateMmodel(pfsMmodelReDomain);
            }
            //modelCode 作为id
            pfsMemmodelTagService.deleteMemmodelTagByCode(tenantCode, modelCode);
            // The entry is deleted after its tags. Both steps run only when the parent exists.
            return pfsMmodelService.deleteModel(Integer.valueOf(modelId));
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
    }

    /**
     * Returns null when the action may proceed, otherwise an error bean whose message ends with
     * msg. It counts the active (dataState 2) column entries of the same parent and tenant, and a
     * count of 1 or 2 blocks. Example: with 3 active columns, removing one leaves 2 and is
     * allowed; with 2 active, it is refused. An empty result passes, and an unknown id gives the
     * "null" error.
     */
    private HtmlJsonReBean limit_lt_2(Integer modelId, String msg) {
        PfsModelReDomain pfsModelReDomain = pfsMmodelService.getModel(modelId);
        if (Objects.isNull(pfsModelReDomain)) {
            logger.error(CODE + ".deleteTginfoMenu.getTginfoMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Comparing through Integer.valueOf(1).equals means a null isColumn is treated as not a
        // column, and no limit applies.
        if (Integer.valueOf(1).equals(pfsModelReDomain.getIsColumn())) {
            Map<String, Object> map = new HashMap<>();
            map.put("mmodelCode", pfsModelReDomain.getMmodelCode());
            map.put("isColumn", 1);
            map.put("dataState", 2);
            map.put("tenantCode", pfsModelReDomain.getTenantCode());
            SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(map);
            List<PfsModelReDomain> list = result.getList();
            if (list != null && list.size() > 0) {
                if (list.size() <= 2) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已低于最小栏目数限制，最少两个，".concat(msg));
                }
            }
        }
        return null;
    }

    @RequestMapping(value = "queryPfsModelPage.json", name = "查询模板明细分页列表")
    @ResponseBody()
    public SupQueryResult<PfsModelReDomain> queryPfsModelPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // When assemMapParam returns null, no ordering flags are added and null goes to the
        // service.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Column entries come first (IS_COLUMN descending), then MODEL_ORDER ascending.
            // queryUsePfsModelPage uses the same ordering.
            param.put("orderStr", "IS_COLUMN desc,MODEL_ORDER ASC");
        }
        return pfsMmodelService.queryModelPage(param);
    }

    @RequestMapping(value = "updatePfsModelState.json", name = "更新模板明细状态")
    @ResponseBody()
    public HtmlJsonReBean updatePfsModelState(String modelId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".updatePfsModelState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The state change goes straight to the service, without the column limits or the parent
        // reset that disablePfsModelState and enablePfsModelState apply.
        return pfsMmodelService.updateModelState(Integer.valueOf(modelId), dataState, oldDataState);
    }

    @RequestMapping(value = "updatePfsModelName.json", name = "更新模板明细名字")
    @ResponseBody()
    public HtmlJsonReBean updatePfsModelName(HttpServletRequest request, String modelName, String modelCode) {
        if (StringUtils.isBlank(modelCode)) {
            logger.error(CODE + ".updatePfsModelName", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The name check runs before the entry is looked up, so a duplicate name is reported even
        // for an unknown modelCode.
        if (checkName(request, modelName, ".updatePfsModelName", "模板名称已存在，无法修改")) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板名称已存在，无法修改");
        }

        // The lookup by modelCode uses the same order and fuzzy flags as the list endpoint. Only
        // the first returned row is renamed, and its other fields go back unchanged through
        // updateModel.
        Map<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("modelCode", modelCode);
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(param);
        List<PfsModelReDomain> list = result.getList();
        if (null != list && !list.isEmpty()) {
            PfsModelReDomain pfsmodelDomain = list.get(0);
            pfsmodelDomain.setModelName(modelName);
            return pfsMmodelService.updateModel(pfsmodelDomain);
        }
        logger.error(CODE + ".updatePfsModelName", "list is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }

    /**
     * 增加模板明细
     */
    @RequestMapping(value = "savePfsModelForPlate.json", name = "增加模板明细给平台")
    @ResponseBody()
    public HtmlJsonReBean savePfsModelForPlate(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        if (null == pfsmodelDomain) {
            logger.error(CODE + ".savePfsModelForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The name and opcode checks use the request's own mmodelCode and modelId. No column-limit
        // check runs on this path.
        if (checkName(request, pfsmodelDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "栏目名称已存在，无法添加");
        }

        if (checkOpCode(request, pfsmodelDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "栏目标识已存在，无法添加");
        }

        Map<String, Object> pfsMmodelParma = new HashMap<>();
        pfsMmodelParma.put("mmodelCode", pfsmodelDomain.getMmodelCode());
        pfsMmodelParma.put("tenantCode", getTenantCode(request));
        // The parent must exist in the caller's tenant. Unlike the other endpoints, this lookup
        // uses getMmodelByCode with the tenant.
        PfsMmodelReDomain pfsMmodelReDomain = this.pfsMmodelService.getMmodelByCode(pfsMmodelParma);
        if (null == pfsMmodelReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
        // The server assigns a fresh UUID modelCode, replacing any value sent, and sets
        // modelIsInit to 0.
        pfsmodelDomain.setModelCode(createUUIDString());
        pfsmodelDomain.setModelIsInit(0);
        pfsmodelDomain.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = pfsMmodelService.saveModel(pfsmodelDomain);
        // A CMS menu row is created only after the entry save succeeds.
        if (htmlJsonReBean.isSuccess()) {
            Map<String, Object> tgInfoParma = new HashMap<>();
            tgInfoParma.put("proappCode", pfsMmodelReDomain.getAppmanageIcode());
            tgInfoParma.put("tenantCode", getTenantCode(request));
            tgInfoParma.put("channelCode", getChannelCode(request));
            SupQueryResult<CmsTginfoReDomain> cmsTginfoReDomainSupQueryResult = cmsTginfoService.queryTginfoPage(tgInfoParma);
            // If no tginfo matches the parent's app code, tenant and channel, the saved entry
            // stands and the save result is returned without a menu row.
            if (cmsTginfoReDomainSupQueryResult == null || CollectionUtils.isEmpty(cmsTginfoReDomainSupQueryResult.getList())) {
                logger.error(CODE + ".publishMmodel.queryTginfoPage.map", JsonUtil.buildNormalBinder().toJson(tgInfoParma));
                return htmlJsonReBean;
            }
            CmsTginfoReDomain cmsTginfoReDomain = cmsTginfoReDomainSupQueryResult.getList().get(0);
            // The menu row mirrors the new entry: opcode, name, parent code, column flag and order
            // come from the request. menuCode is the parent template's code, and the row gets its
            // own UUID and dataState 2.
            CmsTginfoMenuReDomain cmsTginfoMenuReDomain = new CmsTginfoMenuReDomain();
            cmsTginfoMenuReDomain.setTginfoCode(cmsTginfoReDomain.getTginfoCode());
            cmsTginfoMenuReDomain.setMenuOpcode(pfsmodelDomain.getMenuOpcode());
            cmsTginfoMenuReDomain.setTginfoMenuName(pfsmodelDomain.getModelName());
            cmsTginfoMenuReDomain.setTenantCode(getTenantCode(request));
            cmsTginfoMenuReDomain.setTginfoMenuPcode(pfsmodelDomain.getModelPcode());
            cmsTginfoMenuReDomain.setTginfoMenuCode(createUUIDString());
            cmsTginfoMenuReDomain.setMenuCode(pfsMmodelReDomain.getMmodelCode());
            cmsTginfoMenuReDomain.setDataState(2);
            cmsTginfoMenuReDomain.setIsColumn(pfsmodelDomain.getIsColumn());
            cmsTginfoMenuReDomain.setIsInit(0);
            cmsTginfoMenuReDomain.setGmtCreate(new Date());
            cmsTginfoMenuReDomain.setTginfoMenuOrder(pfsmodelDomain.getModelOrder());
            // The menu save's result replaces the entry save's result, so a failure here is
            // reported even though the entry itself is already stored.
            htmlJsonReBean = cmsTginfoMenuService.saveTginfoMenu(cmsTginfoMenuReDomain);
        }
        return htmlJsonReBean;
    }

    /**
     * 获取模板明细信息
     *
     * @param modelId
     * @return
     */
    @RequestMapping(value = "getPfsModelForPlate.json", name = "获取模板明细信息给平台")
    @ResponseBody()
    public PfsModelReDomain getPfsModelForPlate(String modelId) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".getPfsModelForPlate", "param is null");
            return null;
        }
        // Same behaviour as getPfsModel, including null for a blank id.
        return pfsMmodelService.getModel(Integer.valueOf(modelId));
    }

    /**
     * 更新模板明细
     */
    @RequestMapping(value = "updatePfsModelForPlate.json", name = "更新模板明细给平台")
    @ResponseBody()
    public HtmlJsonReBean updatePfsModelForPlate(HttpServletRequest request, PfsModelDomain pfsmodelDomain) {
        if (null == pfsmodelDomain) {
            logger.error(CODE + ".updatePfsModelForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // No existence, name, opcode or column checks run here. The request is saved as sent, with
        // the caller's tenant stamped on it.
        pfsmodelDomain.setTenantCode(getTenantCode(request));
        return pfsMmodelService.updateModel(pfsmodelDomain);
    }

    /**
     * 删除模板明细
     */
    @RequestMapping(value = "deletePfsModelForPlate.json", name = "删除模板明细给平台")
    @ResponseBody()
    public HtmlJsonReBean deletePfsModelForPlate(HttpServletRequest request, String modelId) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".deletePfsModelForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike deletePfsModel, there is no minimum-column check and no parent reset. The
        // existence check still comes before the tag deletion.
        PfsModelReDomain model = pfsMmodelService.getModel(Integer.valueOf(modelId));
        if (model == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板明细不存在");
        }
        String modelCode = model.getModelCode();
        String tenantCode = getTenantCode(request);
        //modelCode 作为id
        pfsMemmodelTagService.deleteMemmodelTagByCode(tenantCode, modelCode);
        return pfsMmodelService.deleteModel(Integer.valueOf(modelId));
    }

    /**
     * 查询模板明细分页列表
     */
    @RequestMapping(value = "queryPfsModelPageForPlate.json", name = "查询模板明细分页列表给平台")
    @ResponseBody()
    public SupQueryResult<PfsModelReDomain> queryPfsModelPageForPlate(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Same as queryPfsModelPage but without orderStr, so the service's default ordering
        // applies.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pfsMmodelService.queryModelPage(param);
    }

    /**
     * 更新模板明细状态
     *
     * @param modelId    记录ID
     * @param dataState  状态
     */
    @RequestMapping(value = "updatePfsModelStateForPlate.json", name = "更新模板明细状态给平台")
    @ResponseBody()
    public HtmlJsonReBean updatePfsModelStateForPlate(String modelId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".updatePfsModelStateForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes straight to the service, as updatePfsModelState does.
        return pfsMmodelService.updateModelState(Integer.valueOf(modelId), dataState, oldDataState);
    }

    /**
     * 更新模板明细名字
     */
    @RequestMapping(value = "updatePfsModelNameForPlate.json", name = "更新模板明细名字给平台")
    @ResponseBody()
    public HtmlJsonReBean updatePfsModelNameForPlate(HttpServletRequest request, String modelName, String modelCode) {
        if (StringUtils.isBlank(modelCode)) {
            logger.error(CODE + ".updatePfsModelNameForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Follows updatePfsModelName step for step: a tenant-wide name check, then a rename of the
        // first row found for modelCode.
        if (checkName(request, modelName, ".updatePfsModelNameForPlate", "模板名称已存在，无法修改")) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板名称已存在，无法修改");
        }

        Map<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("modelCode", modelCode);
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(param);
        List<PfsModelReDomain> list = result.getList();
        if (null != list && !list.isEmpty()) {
            PfsModelReDomain pfsmodelDomain = list.get(0);
            pfsmodelDomain.setModelName(modelName);
            return pfsMmodelService.updateModel(pfsmodelDomain);
        }
        logger.error(CODE + ".updatePfsModelName", "list is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }

    @RequestMapping(value = "queryUsePfsModelPage.json", name = "查询正在使用的模板")
    @ResponseBody()
    public PfsModelUseDomain queryUsePfsModelPage(HttpServletRequest request) {
        // Returns the in-use parent template together with its entries, or null when no parent
        // matches.
        PfsModelUseDomain pfsModelUseDomain = new PfsModelUseDomain();
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        } else {
            // A fresh map keeps the later steps working when assemMapParam yields null.
            param = new HashMap<>();
        }
        Map<String, Object> envMap = new HashMap<>();
        envMap.put("tenantCode", this.getTenantCode(request));
        envMap.put("channelCode", this.getChannelCode(request));
        SupQueryResult<TmProappEnvReDomain> queryProappEnv = tmProappService.queryProappEnvPage(envMap);
        if (null != queryProappEnv && ListUtil.isNotEmpty(queryProappEnv.getList())) {
            //非PC端且分类为2的应用编码，逗号拼接
            String appmanageIcodeStr = queryProappEnv.getList().stream().filter(tmProappEnvReDomain -> tmProappEnvReDomain.getProappSort().equals("2") && !tmProappEnvReDomain.getProappEnvType().contains("PC")).map(TmProappEnvDomain::getProappCode).collect(Collectors.joining(","));
            // If env rows exist but none pass the filter, an empty string is stored under
            // appmanageIcodeStr. With no env rows at all, the key is not set.
            param.put("appmanageIcodeStr", appmanageIcodeStr);
        }
        // Only parents flagged in use (mmodelUse 1) are searched, and the first returned one is
        // taken.
        param.put("mmodelUse", 1);
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(param);
        if (pfsMmodelReDomainSupQueryResult != null && !CollectionUtils.isEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            // The entry query reuses the same map, so the request filters, appmanageIcodeStr and
            // mmodelUse are passed along with the chosen mmodelCode.
            param.put("mmodelCode", pfsMmodelReDomainSupQueryResult.getList().get(0).getMmodelCode());
            param.put("orderStr", "IS_COLUMN desc,MODEL_ORDER ASC");
            pfsModelUseDomain.setSupQueryResult(pfsMmodelService.queryModelPage(param));
            pfsModelUseDomain.setPfsMmodelReDomain(pfsMmodelReDomainSupQueryResult.getList().get(0));
            return pfsModelUseDomain;
        } else {
            logger.error(CODE + ".queryUsePfsModelPage.isnotused", "ChannelCode="+param.get("channelCode")+"tenantCode="+param.get("tenantCode"));
            return null;
        }
    }

    @RequestMapping(value = "disablePfsModelState.json", name = "停用栏目站点服务状态")
    @ResponseBody
    public HtmlJsonReBean disablePfsModelState(String modelId) {
        if (StringUtils.isEmpty(modelId)) {
            logger.error(CODE + ".disableTginfoState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // limit_lt_2 runs first and itself rejects an unknown id, before the parent is touched.
        HtmlJsonReBean limitError = limit_lt_2(Integer.valueOf(modelId), "无法禁用");
        if (limitError != null) return limitError;

        PfsModelReDomain model = pfsMmodelService.getModel(Integer.valueOf(modelId));
        if (model == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板明细不存在");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mmodelCode", model.getMmodelCode());
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(map);
        if (pfsMmodelReDomainSupQueryResult != null && !CollectionUtils.isEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            PfsMmodelReDomain pfsMmodelReDomain = pfsMmodelReDomainSupQueryResult.getList().get(0);
            if (pfsMmodelReDomain.getMmodelUse() == 1) {
                pfsMmodelReDomain.setDataState(0);
                pfsMmodelService.updateMmodel(pfsMmodelReDomain);
            }
            // Called with 0 then 2, while enablePfsModelState passes 2 then 0. dataState 2 is the
            // state that the column counts treat as active.
            return pfsMmodelService.updatePfsModelState(Integer.valueOf(modelId), 0, 2);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
    }

    @RequestMapping(value = "enablePfsModelState.json", name = "启用栏目站点服务状态")
    @ResponseBody
    public HtmlJsonReBean enablePfsModelState(String modelId) {
        if (StringUtils.isEmpty(modelId)) {
            logger.error(CODE + ".disableTginfoState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PfsModelReDomain pfsModelReDomain = pfsMmodelService.getModel(Integer.valueOf(modelId));
        if (Objects.isNull(pfsModelReDomain)) {
            logger.error(CODE + ".enableTginfoState.getModel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mmodelCode", pfsModelReDomain.getMmodelCode());
        SupQueryResult<PfsMmodelReDomain> pfsMmodelReDomainSupQueryResult = pfsMmodelService.queryMmodelPage(map);
        if (pfsMmodelReDomainSupQueryResult != null && !CollectionUtils.isEmpty(pfsMmodelReDomainSupQueryResult.getList())) {
            PfsMmodelReDomain pfsMmodelReDomain = pfsMmodelReDomainSupQueryResult.getList().get(0);
            // The five-column cap on enabling applies only to column entries whose parent has app
            // code "027". Unlike checkColumn, it makes no exception for a matching menuOpcode, so
            // with five active columns any further enable is refused.
            if (Integer.valueOf(1).equals(pfsModelReDomain.getIsColumn()) && pfsMmodelReDomain.getAppmanageIcode().equals("027")) {
                Map<String, Object> modelMap = new HashMap<>();
                modelMap.put("mmodelCode", pfsModelReDomain.getMmodelCode());
                modelMap.put("isColumn", 1);
                modelMap.put("dataState", 2);
                modelMap.put("tenantCode", pfsModelReDomain.getTenantCode());
                SupQueryResult<PfsModelReDomain> result = pfsMmodelService.queryModelPage(modelMap);
                List<PfsModelReDomain> list = result.getList();
                if (list != null && !list.isEmpty()) {
                    if (list.size() >= 5) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已超过最大栏目数限制，最多五个，无法启用");

                    }
                }
            }

            // The parent reset happens only after the cap check has passed.
            if (pfsMmodelReDomain.getMmodelUse() == 1) {
                pfsMmodelReDomain.setDataState(0);
                pfsMmodelService.updateMmodel(pfsMmodelReDomain);
            }

            return pfsMmodelService.updatePfsModelState(Integer.valueOf(modelId), 2, 0);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
    }

    /**
     * @description 根据modelId查询用户数据中心配置字段
     */
    @RequestMapping(value = "getPfsModelDataByModelId.json", name = "查询用户数据中心配置字段")
    @ResponseBody
    public HtmlJsonReBean getPfsModelTagValueDataByTginfo(HttpServletRequest request, Integer modelId) {
        // A null modelId is rejected before any lookup.
        if (modelId == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PfsModelReDomain model = pfsMmodelService.getModel(modelId);
        if (model != null) {
            // A fresh object carries only modelId and modelConmod, so the response holds just
            // these two fields. An unknown id gives an empty bean with no data.
            PfsModelReDomain model1 = new PfsModelReDomain();
            model1.setModelId(model.getModelId());
            model1.setModelConmod(model.getModelConmod());
            return new HtmlJsonReBean(model1);
        }
        return new HtmlJsonReBean();

    }

    /**
     * @description 更新模板标签数据中台接口
     */
    @RequestMapping(value = "updatePfsModelDataByModelId.json", name = "更新模板标签数据中台接口")
    @ResponseBody
    public HtmlJsonReBean updatePfsModelTagValueDataDomain(HttpServletRequest request, PfsModelDomain pfsModelDomain) {
        // modelId is required. The request goes straight to updateModel, with no tenant stamping
        // and no checks.
        if (null == pfsModelDomain || null == pfsModelDomain.getModelId()) {
            logger.error(CODE + ".updatePfsModelDataByModelId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = pfsMmodelService.updateModel(pfsModelDomain);
        // On success, the request object itself is returned as the data; otherwise the service's
        // bean is returned unchanged.
        return htmlJsonReBean.isSuccess() ? new HtmlJsonReBean(pfsModelDomain) : htmlJsonReBean;
    }


}
