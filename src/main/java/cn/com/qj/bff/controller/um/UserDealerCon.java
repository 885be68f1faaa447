/*
 * Spring MVC endpoints under /web/um/userDealer that create, register, audit, assign, enable or
 * stop and list member records whose quality is the dealer code from MemQua, mostly by turning
 * request JSON or form fields into domain beans and handing them to UserService or to helpers
 * inherited from UserComCon. Tenant code and the logged-in UserSession are read per request and
 * stamped onto beans or query maps before delegation, so the controller keeps no request state of
 * its own. List endpoints build a parameter map from the request, add fixed filters and an
 * excelTemplate key that later selects a branch in makeExcelData when rows are shaped for export.
 * Audit endpoints first change a record's state through updateUserinfoState and only then write an
 * "audit" qualification row. Registration flows may also resolve department, company, parent
 * member and invite-code links before saving.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsBuyDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsBuyReDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmQualityQtypeReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dis.DisDgoodsBuyService;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.sh.ShShsettlService;
import cn.com.qj.bff.service.sh.ShShsettlUserService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmQualityQtypeService;
import cn.com.qj.bff.service.um.UmUserinfoChannelService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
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
 * <p>
 * 门店：经销商会员Controller
 * </p>
 */
@Controller
@RequestMapping(value = "/web/um/userDealer", name = "经销商会员")
public class UserDealerCon extends UserComCon {
    /**
     * Prefix for every log key written by this controller, so log lines can be traced back here by
     * the part after the dot.
     */
    private static String CODE = "um.userDealer.con";

    @Autowired
    private UserService userService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private OrgDepartService orgDepartService;
    @Autowired
    private OrgCompanyService orgCompanyService;
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    @Autowired
    private UmAddressService umAddressService;
    @Autowired
    private UmQualityQtypeService umQualityQtypeService;
    @Autowired
    private CtCustrelService ctCustrelService;

    @Autowired
    private UmUserinfoChannelService umUserinfoChannelService;
    @Autowired
    private DisDgoodsBuyService disDgoodsBuyService;
    /**
     * Same service type as umUserinfoQuaService above; the audit endpoints save their "audit" rows
     * through this field, while updateDistributorForPlat, getDistributor and makeQuaDomian use the
     * other one.
     */
    @Autowired
    private UmUserinfoQuaService userinfoQuaService;
    @Autowired
    private ShShsettlUserService shShsettlUserService;
    @Autowired
    private ShShsettlService shShsettlService;
    @Autowired
    ExService exUserService;
    @Autowired
    InvUserinvService invUserinvService;
    /**
     * Hook overridden from UserComCon; this controller reports the fixed context key userDealer.
     */
    @Override
    protected String getContext() {
        return "userDealer";
    }

    /**
     * Parses userinfoJosn and delegates to the inherited saveUserStoreCommon with the dealer
     * quality code and a true flag; saveUserDealerByPlat and saveUserDealerByUser follow the same
     * path, the former passing false as the last flag.
     */
    @ResponseBody
    @RequestMapping(value = "saveUserDealerForPlat.json", name = "平台增加经销商")
    public HtmlJsonReBean saveUserDealerForPlat(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    /**
     * Same as saveUserDealerForPlat except that copyUserQua first appends department-chain
     * qualification rows to the bean, so those rows are saved together with the member.
     */
    @ResponseBody
    @RequestMapping(value = "saveUserDealerForPlatStr.json", name = "平台增加经销商")
    public HtmlJsonReBean saveUserDealerForPlatStr(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        umUserDomainBean = copyUserQua(request, umUserDomainBean);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    /**
     * Form-bound variant: the new dealer is attached to the logged-in member, so a session
     * carrying a user parent code is mandatory and its absence yields an error bean with an empty
     * message.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserDealer.json"}, name = "增加经销商会员")
    public HtmlJsonReBean saveUserDealer(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".saveUserDealer", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".saveUserStore", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        // The parent code and name come from the session rather than the request, which keeps a
        // caller from placing the new dealer under another member; tenant, userType 0 and the
        // dealer quality are likewise forced before sendOpenUserinfo.
        umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
        umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
        umUserDomainBean.setTenantCode(tenantCode);
        umUserDomainBean.setUserType(0);

        umUserDomainBean.setUserinfoQuality(MemQua.DEALER.getCode());
        return this.userService.sendOpenUserinfo(umUserDomainBean);
    }

    /**
     * Self-registration that needs later approval: both the JSON and the verification code must be
     * non-blank, and the code is checked inside the inherited checkAndCodeVerification rather than
     * here.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserDealerByQuality.json"}, name = "注册（需要审核）经销商会员")
    public HtmlJsonReBean saveUserDealerByQuality(HttpServletRequest request, String userinfoJosn, String code) {
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            this.logger.error(CODE + ".saveUserGroupByQuality", "null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);

        // A single apply record of type 0 carrying the dealer quality code and name is attached,
        // replacing any apply list that came in with the JSON.
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);

        return checkAndCodeVerification(request, umUserDomainBean, code, MemQua.DEALER.getCode());
    }

    /**
     * Registration variant with stricter checks: after copyUserQua it requires a company name,
     * rejects one that already exists, optionally derives company and parent from a department,
     * and then calls checkAndCodeVerifications (plural) instead of the singular helper.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserDealerByQualityStr.json"}, name = "邮箱注册（需要审核）经销商会员")
    public HtmlJsonReBean saveUserDealerByQualityStr(HttpServletRequest request, String userinfoJosn, String code) {
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            this.logger.error(CODE + ".saveUserGroupByQuality", "null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".saveUserGroupByQuality", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        umUserDomainBean = copyUserQua(request, umUserDomainBean);
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司名为空");
        }
        // The duplicate lookup starts from every request parameter, so extra request fields also
        // narrow the search; any returned row, whatever its state, counts as an existing company
        // name.
        Map<String, Object> par = assemMapParam(request);
        par.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
        SupQueryResult<UmUserinfoReDomainBean> supResult = this.userService.queryUserinfoPage(par);
        this.logger.debug("supResult" + supResult);
        if (null != supResult && ListUtil.isNotEmpty(supResult.getList())) {
            this.logger.error("已有公司为：" + JsonUtil.buildNormalBinder().toJson(supResult.getList()));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司名已存在");
        }

        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        // When a department code is given it is resolved to its company, and the company's
        // userinfoCode and name become the new member's parent; for example department D1 under
        // company C1 owned by member M1 yields companyCode C1 and parent M1. A missing department
        // or company stops the registration with an error naming the missing lookup.
        if (StringUtils.isNotBlank(umUserDomainBean.getDepartCode())) {
            OrgDepartReDomain orgDepartReDomain = this.orgDepartService.getDepartByCode(getTenantCode(request), umUserDomainBean
                .getDepartCode());
            if (null == orgDepartReDomain) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orgDepartReDomain");
            }
            OrgCompanyReDomain orgCompanyReDomain = this.orgCompanyService.getCompanyByCode(getTenantCode(request), orgDepartReDomain
                .getCompanyCode());
            if (null == orgCompanyReDomain) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orgCompanyReDomain");
            }
            umUserDomainBean.setCompanyCode(orgCompanyReDomain.getCompanyCode());
            umUserDomainBean.setUserinfoParentCode(orgCompanyReDomain.getUserinfoCode());
            umUserDomainBean.setUserinfoParentName(orgCompanyReDomain.getCompanyName());
        }
        return checkAndCodeVerifications(request, umUserDomainBean, code, MemQua.DEALER.getCode());
    }



    /**
     * Only a null paramStr is rejected up front; the parsed apply must name a userinfoCode before
     * it is passed to saveUserinfoapplyCom with the dealer code and a true flag.
     */
    @ResponseBody
    @RequestMapping(value = {"saveDealerUserinfoapply.json"}, name = "修改经销商申请资质")
    public HtmlJsonReBean saveDealerUserinfoapply(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom(request, umUserinfoapplyDomain, MemQua.DEALER.getCode(), true);
    }

    /**
     * Identical checks to saveDealerUserinfoapply; the only difference is the false flag passed to
     * saveUserinfoapplyCom.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserinfoapplyByDealer.json"}, name = "添加经销商申请资质（不更改userInfo状态）")
    public HtmlJsonReBean saveUserinfoapplyByDealer(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom(request, umUserinfoapplyDomain, MemQua.DEALER.getCode(), false);
    }

    /**
     * Duplicate check for company name and phone; the two trailing nulls are passed to the
     * inherited check unchanged.
     */
    @ResponseBody
    @RequestMapping(value = {"dealerJudgeRegister.json"}, name = "判断注册信息是否重复")
    public HtmlJsonReBean dealerJudgeRegister(HttpServletRequest request, String userinfoCompname, String userPhone) {
        return check(request, userinfoCompname, userPhone, null, null);
    }

    /**
     * Returns the record itself rather than an HtmlJsonReBean, so a missing id gives the caller a
     * null body instead of an error code.
     */
    @ResponseBody
    @RequestMapping(value = {"getUserDealer.json"}, name = "获取经销商会员信息")
    public UmUserinfoReDomainBean getUserUserDealer(Integer userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".getUserDealer", "param is null");
            return null;
        }
        return this.userService.getUserinfo(userinfoId);
    }

    /**
     * The tenant code is overwritten from the request, so the tenant named in the submitted form
     * has no effect on which tenant is updated.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealer.json"}, name = "更新经销商会员")
    public HtmlJsonReBean updateUserDealer(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean) {
        if (null == umUserinfoDomainBean) {
            this.logger.error(CODE + ".updateUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        return this.userService.updateUserinfo(umUserinfoDomainBean);
    }

    @ResponseBody
    @RequestMapping(value = {"deleteUserDealer.json"}, name = "删除经销商会员")
    public HtmlJsonReBean deleteUserDealer(Integer userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".deleteUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.userService.deleteUserinfo(userinfoId);
    }

    /**
     * Fuzzy, ordered page of dealer-quality records filtered by whatever the request supplies;
     * queryUserDealerPageInOc below builds the same map and makes the same call.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPage.json"}, name = "查询经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Delegates with the dealer code, no parent code and state 4, so the returned page holds every
     * state-4 dealer in the tenant.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageByApple.json"}, name = "平台查询待审核经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByApple(HttpServletRequest request,
        String userinfoQuality) {
        return queryUserOtherPage(request, MemQua.DEALER.getCode(), null, 4);
    }

    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageInOc.json"}, name = "查询经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageInOc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Requires a session with a user parent code and returns null without one; because the parent
     * code and state are put into the map even when null, they replace any values the request
     * supplied for those keys.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserOtherPage(HttpServletRequest request, String userinfoQuality,
        String userinfoParentCode, Integer dataState) {
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryUserDealerPageByApple", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", userinfoQuality);
            param.put("userinfoParentCode", userinfoParentCode);
            param.put("tenantCode", getTenantCode(request));
            param.put("dataState", dataState);
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Same filters as queryUserDealerPage but with fuzzy set to false, so the service matches the
     * request values exactly.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealer.json"}, name = "精确查询经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealer(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric id, which is not caught here.
     * The enable endpoints pass 0 then -1, and the stop endpoints pass the same two values in
     * reverse order.
     */
    @ResponseBody
    @RequestMapping(value = {"enableUserDealer.json"}, name = "启用经销商会员")
    public HtmlJsonReBean updateUserDealerState(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".updateUserDealerState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0,
            -1, null);
    }

    @ResponseBody
    @RequestMapping(value = {"stoppedUserDealer.json"}, name = "停用经销商会员")
    public HtmlJsonReBean stoppedUserDealer(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), -1,
            0, null);
    }

    /**
     * Moves an apply record to a new parent: the JSON must carry both the apply's userinfoCode and
     * the target userinfoParentCode, and a logged-in user with a parent code is required even
     * though the session values are not copied into the bean.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserinfoByDealerToUser.json"}, name = "分配经销商给用户")
    public HtmlJsonReBean updateUserinfoByDealerToUser(HttpServletRequest request, String userinfoapplyjson) {
        if (StringUtils.isBlank(userinfoapplyjson)) {
            this.logger.error(CODE + ".updateUserinfoByDealerToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updateUserinfoByDealerToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder()
            .getJsonToObject(userinfoapplyjson, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())
            || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoParentCode())) {
            this.logger.debug(CODE + ".updateUserinfoByDealerToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        umUserinfoapplyDomain.setTenantCode(getTenantCode(request));

        return this.userService.updateUserinfoapplyParentCode(umUserinfoapplyDomain);
    }

    /**
     * Tenant-wide dealer list routed through queryUserinfoPageComes with file name 门店列表; the
     * excelTemplate inFoPg selects the inFoPg branch of makeExcelData.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageByPlat.json"}, name = "查询租户下经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        String fileName = "门店列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            param.put("excelTemplate", "inFoPg");
            // A default set of states "0,-1,4" applies only when the request sends no dataState,
            // so an explicit dataState replaces the default instead of narrowing it.
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "0,-1,4");

            }
        }
        return queryUserinfoPageComes(request, fileName, param);
    }

    /**
     * Same state change as updateUserDealerState, exposed under the platform path.
     */
    @ResponseBody
    @RequestMapping(value = {"enableUserDealerByPlat.json"}, name = "启用经销商会员")
    public HtmlJsonReBean enableUserDealerByPlat(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".enableUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0,
            -1, null);
    }

    @ResponseBody
    @RequestMapping(value = {"stoppedUserDealerByPlat.json"}, name = "停用经销商会员")
    public HtmlJsonReBean stoppedUserDealerByPlat(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), -1,
            0, null);
    }

    /**
     * Same as saveUserDealerForPlat but with false as the final saveUserStoreCommon flag.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserDealerByPlat.json"}, name = "平台增加经销商")
    public HtmlJsonReBean saveUserDealerByPlat(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), false);
    }

    /**
     * The JSON is bound to UmUserinfoDomainBean and the tenant from the request replaces any
     * tenant inside it before the update.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerByPlat.json"}, name = "更新经销商会员")
    public HtmlJsonReBean updateUserDealerByPlat(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".updateUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return this.userService.updateUserinfo(umUserDomainBean);
    }

    /**
     * Lists dealers visible to the logged-in user and then adds each row's distribution channel
     * codes for display.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageByUser.json"}, name = "查询登录用户下经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        // If the session user is an employee the list is filtered by that employee code; otherwise
        // it is filtered by the member code that BaseInterUtil reads from the request, so the same
        // endpoint serves staff and member logins.
        OrgEmployeeReDomain orgEmployeeReDomain = this.orgEmployeeService.getEmployeeByCode(getTenantCode(request),
            userCode);
        if (null != orgEmployeeReDomain) {
            param.put("employeeCode", userCode);
        } else {
            param.put("userinfoParentCode", BaseInterUtil.getMemberCode(request));
        }
        String fileName = "userlist";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            // userInfoExport is only a default; a request-supplied excelTemplate or fileName takes
            // precedence.
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "userInfoExport");
            }
            if (!EmptyUtil.isEmpty(param.get("fileName"))) {
                fileName = param.get("fileName") + "";
            }
        }
        this.logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
        SupQueryResult<UmUserinfoReDomainBean> result = queryUserinfoPageComes(request, fileName, param);
        String BUG_CODE = "bugID=41401 ----> ";
        this.logger.error("bugID=41401 ----> start");
        if (null == result)
            return result;
        // One distribution-goods query is made per returned row, so a page of 20 dealers issues 20
        // extra service calls.
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : result.getList()) {
            this.logger.error("bugID=41401 ----> userinfoCode", umUserinfoReDomainBean.getUserinfoCode());
            String channelCode = null;
            HashMap<String, Object> dParam = new HashMap<>();
            dParam.put("tenantCode", umUserinfoReDomainBean.getTenantCode());
            dParam.put("dgoodsBuyValue", umUserinfoReDomainBean.getUserinfoCode());
            List<DisDgoodsBuyReDomain> list = this.disDgoodsBuyService.queryDgoodsBuyPage(dParam).getList();
            if (list != null) {
                // Non-null channel codes are joined with commas, so rows carrying C1, null and C2
                // give "C1,C2"; when every code is null the joined result is blank and becomes
                // null, leaving the row's channelCode empty.
                channelCode = list.stream().map(DisDgoodsBuyDomain::getChannelCode)
                    .filter(Objects::nonNull).collect(Collectors.joining(","));
                if (StringUtils.isBlank(channelCode))
                    channelCode = null;
            }
            this.logger.error("bugID=41401 ----> channelCode", channelCode);
            umUserinfoReDomainBean.setChannelCode(channelCode);
        }

        return result;
    }

    /**
     * Two-step lookup: qualification rows matching the request (fuzzy) supply the member codes,
     * and the dealer query is then restricted to those codes; no matching qualification rows gives
     * a null body rather than an empty page.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageByBrandCode.json"}, name = "查询经销商会员分页列表根据品牌")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByBrandCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("fuzzy", true);
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = this.userService.queryUserinfoQuaList(param);
        if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            // Codes are joined without removing duplicates, so a member with two matching
            // qualification rows appears twice in the list, for example "U1,U1,U2".
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(u -> u.getUserinfoCode())
                .collect(Collectors.joining(",")));
        }
        this.logger.info(CODE + ".queryUserDealerPageByBrandCode", param);
        return buildUserinfo(param);
    }

    /**
     * Collects dealers related to an employee through customer-relation rows and builds one
     * combined result from per-member lookups.
     */
    @ResponseBody
    @RequestMapping(value = {"queryDealerInfoByUser.json"}, name = "查詢操作員下的门店信息")
    public SupQueryResult<UmUserinfoReDomainBean> queryDealerInfoByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        this.logger.debug(CODE + ".queryDealerInfoByUser.param.", param.toString());

        SupQueryResult<CtCustrelEmpReDomain> ctSupQueryResult = this.userService.queryCustrelEmpPage(param);
        if (null == ctSupQueryResult || ListUtil.isEmpty(ctSupQueryResult.getList())) {
            this.logger.error(CODE + ".queryDealerInfoByUser.ctSupQueryResult", param.toString());

            // An empty SupQueryResult is returned here rather than null, so callers can still read
            // the list field.
            return new SupQueryResult();
        }
        List<UmUserinfoReDomainBean> umList = new ArrayList<>();
        // One map is reused for every lookup; both of its keys are overwritten on each pass, so no
        // filter from an earlier relation carries into the next.
        Map invokeMap = new HashMap();
        for (CtCustrelEmpReDomain ctCustrelEmpReDomain : ctSupQueryResult.getList()) {
            invokeMap.put("userinfoCode", ctCustrelEmpReDomain.getUserinfoCode());
            invokeMap.put("tenantCode", getTenantCode(request));
            SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult = buildUserinfo(invokeMap);
            if (null == umSupQueryResult || ListUtil.isEmpty(umSupQueryResult.getList())) {
                this.logger.error(CODE + ".queryDealerInfoByUser.umSupQueryResult.null", param.toString());
                continue;
            }
            umList.addAll(umSupQueryResult.getList());
        }
        // The combined result's total is the number of collected rows, not a server-side total,
        // and it carries no paging from the inner queries.
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(umList);
        supQueryResult.setTotal(umList.size());
        return supQueryResult;
    }

    /**
     * Same state change as the other enable endpoints, under the user path.
     */
    @ResponseBody
    @RequestMapping(value = {"enableUserDealerByUser.json"}, name = "启用经销商会员")
    public HtmlJsonReBean enableUserDealerByUser(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".enableUserDealerByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0,
            -1, null);
    }

    /**
     * Same state change as the other stop endpoints; the two-argument overload further down is
     * bound to a different URL.
     */
    @ResponseBody
    @RequestMapping(value = {"stoppedUserDealerByUser.json"}, name = "停用经销商会员")
    public HtmlJsonReBean stoppedUserDealerByUser(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), -1,
            0, null);
    }

    /**
     * Identical to saveUserDealerForPlat, including the true flag.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserDealerByUser.json"}, name = "增加经销商(用户)")
    public HtmlJsonReBean saveUserDealerByUser(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByUser", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    /**
     * Same behaviour as updateUserDealerByPlat under the user path.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerByUser.json"}, name = "更新经销商会员（用户）")
    public HtmlJsonReBean updateUserDealerByUser(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".updateUserDealerByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return this.userService.updateUserinfo(umUserDomainBean);
    }

    /**
     * Applications under the logged-in member, exported with the retailerApplication template;
     * "1,0,3,-1" is the default only when no dataState is supplied, and the parent code from the
     * session always overrides the request.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageByApply.json"}, name = "查询登录用户下经销商会员分页列表（审核）")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByApply(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);

        String fileName = "storeEntryApplication";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            param.put("excelTemplate", "retailerApplication");
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "1,0,3,-1");

            }
            param.put("userinfoParentCode", userSession.getUserPcode());
        }
        return queryUserinfoPageComes(request, fileName, param);
    }

    /**
     * Platform list used for assignment: default states "1,2,3", template inFoApplicationPg, and
     * no parent filter, so every tenant dealer in those states can appear.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageByAllot.json"}, name = "查询经销商会员分页列表（分配）")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByAllot(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        String fileName = "门店入驻申请列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            param.put("excelTemplate", "inFoApplicationPg");
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "1,2,3");

            }
        }
        return queryUserinfoPageComes(request, fileName, param);
    }

    /**
     * Forces dataState to the string "0", replacing any state filter the request sent.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageStartUsing.json"}, name = "查询经销商会员分页列表（启用）")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageStartUsing(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            param.put("dataState", "0");
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Assigns several members in one call by running updateUserinfoCom for each bean in the JSON
     * array. Processing stops at the first failure and that failure is returned; members updated
     * before it stay updated. An empty array returns a default HtmlJsonReBean.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserinfoDealerToUserByPlat.json"}, name = "分配店铺给用户")
    public HtmlJsonReBean updateUserinfoDealerToUserByPlat(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = JsonUtil.buildNormalBinder()
            .getJsonToList(userinfojson, UmUserinfoDomainBean.class);

        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            htmlJsonReBean = updateUserinfoCom(umUserinfoDomainBean, tenantCode);
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;
    }

    /**
     * Single-record variant; the JSON is bound to UmUserinfoReDomainBean, which the call below
     * accepts as a UmUserinfoDomainBean.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserinfoDealerToUser.json"}, name = "分配店铺给用户(单个)")
    public HtmlJsonReBean updateUserinfoDealerToUser(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updateUserinfoDealerToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoReDomainBean userinfoDomainBean = JsonUtil.buildNormalBinder()
            .getJsonToObject(userinfojson, UmUserinfoReDomainBean.class);

        String tenantCode = getTenantCode(request);
        return updateUserinfoCom(userinfoDomainBean, tenantCode);
    }

    /**
     * Both the member code and the target parent code are required. Both records are reloaded from
     * storage within the tenant, and only the stored child is updated, so fields other than the
     * two codes in the incoming bean are not written.
     */
    private HtmlJsonReBean updateUserinfoCom(UmUserinfoDomainBean umUserinfoDomainBean, String tenantCode) {
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCode())
            || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoParentCode())) {
            this.logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = this.userService
            .getUserinfoByCode(umUserinfoDomainBean.getUserinfoParentCode(), tenantCode);
        if (null == umUserinfoReDomainBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
        }
        UmUserinfoReDomainBean umUserinfo = this.userService.getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(),
            tenantCode);
        if (null == umUserinfo) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到分配用户");
        }
        // Parent code and name are taken from the stored parent record, and the sync flag is set
        // to 1; the Wait and No endpoints below reset this flag.
        umUserinfo.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
        umUserinfo.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
        umUserinfo.setUserinfoTestsync(1);
        return this.userService.updateUserinfo(umUserinfo);
    }

    /**
     * Takes a comma list of member codes. split drops trailing empties, so "A,B," handles A and B,
     * while "A,,B" updates A and then fails on the empty middle piece. Only the last update's
     * result is returned, so an earlier failed update is not reported.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserinfoDealerWait.json"}, name = "经销商会员待分配")
    public HtmlJsonReBean updateUserinfoDealerWait(HttpServletRequest request, String userinfoCodes) {
        if (StringUtils.isBlank(userinfoCodes)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        String[] idStr = userinfoCodes.split(",");
        for (String userinfoCode : idStr) {
            if (StringUtils.isBlank(userinfoCode)) {
                this.logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
            }
            UmUserinfoReDomainBean umUserinfoReDomainBean = this.userService.getUserinfoByCode(userinfoCode,
                tenantCode);
            if (null == umUserinfoReDomainBean) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
            }
            // Only a flag of -1 is moved to 0 with the parent cleared; records at any other value
            // are written back unchanged.
            if (null != umUserinfoReDomainBean.getUserinfoTestsync() && -1 == umUserinfoReDomainBean.getUserinfoTestsync().intValue()) {
                umUserinfoReDomainBean.setUserinfoTestsync(0);
                umUserinfoReDomainBean.setUserinfoParentName(null);
                umUserinfoReDomainBean.setUserinfoParentCode(null);
            }
            htmlJsonReBean = this.userService.updateUserinfo(umUserinfoReDomainBean);
        }
        return htmlJsonReBean;
    }

    /**
     * Counterpart of updateUserinfoDealerWait: records whose flag is null or 0 get -1 and lose
     * their parent, while records at 1 (assigned by updateUserinfoCom) or -1 are written back
     * unchanged.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserinfoDealerNo.json"}, name = "经销商会员不分配")
    public HtmlJsonReBean updateUserinfoDealerNo(HttpServletRequest request, String userinfoCodes) {
        if (StringUtils.isBlank(userinfoCodes)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        String[] idStr = userinfoCodes.split(",");
        for (String userinfoCode : idStr) {
            if (StringUtils.isBlank(userinfoCode)) {
                this.logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
            }
            UmUserinfoReDomainBean umUserinfoReDomainBean = this.userService.getUserinfoByCode(userinfoCode,
                tenantCode);
            if (null == umUserinfoReDomainBean) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
            }
            if (null == umUserinfoReDomainBean.getUserinfoTestsync()
                || umUserinfoReDomainBean.getUserinfoTestsync().intValue() == 0) {
                umUserinfoReDomainBean.setUserinfoTestsync(-1);
                umUserinfoReDomainBean.setUserinfoParentName(null);
                umUserinfoReDomainBean.setUserinfoParentCode(null);
            }
            htmlJsonReBean = this.userService.updateUserinfo(umUserinfoReDomainBean);
        }
        return htmlJsonReBean;
    }

    /**
     * Single approval through updateUserinfoState with the values 2 and 1; the memo travels in the
     * extra map.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerApplyTrue.json"}, name = "经销商会员审核成功")
    public HtmlJsonReBean updateUserDealerApplyTrue(String userinfoId, String memo) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 2,
            1, map);
    }

    /**
     * Batch approval: ids are comma separated and trimmed, so "5, 6" handles 5 and 6. For each id
     * the state change uses 0 and 1; on success the record is reloaded, given the supplied
     * company, department and employee fields, and an "audit" row with value 0 is written.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerApplyTrueForPlat.json"}, name = "平台会员审核成功")
    public HtmlJsonReBean updateUserDealerApplyTrueForPlat(String userinfoId, String memo, String employeeCode,
        String employeeName, String userinfoCompname, String companyCode, String departCode, String departName) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        map.put("employeeName", employeeName);
        map.put("employeeCode", employeeCode);
        String[] s = userinfoId.split(",");
        if (null != s && s.length > 0) {
            for (String userinfoIdStr : s) {
                HtmlJsonReBean htmlJsonReBean = this.userService.updateUserinfoState(Integer.valueOf(userinfoIdStr.trim()),
                    0, 1, map);
                // An id whose state change fails is skipped silently, and the final reply still
                // reports success; the loop only stops early when writing an audit row fails,
                // leaving the ids processed before it changed.
                if (htmlJsonReBean.isSuccess()) {
                    UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoIdStr.trim()));
                    userinfo.setCompanyCode(companyCode);
                    userinfo.setDepartCode(departCode);
                    userinfo.setDepartName(departName);
                    userinfo.setEmployeeCode(employeeCode);
                    userinfo.setEmployeeName(employeeName);
                    // The result of this update is not checked; the audit row is written whether
                    // or not the organisation fields were saved.
                    this.userService.updateUserinfo(userinfo);
                    UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
                    umUserinfoQuaDomain.setTenantCode(userinfo.getTenantCode());
                    umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
                    umUserinfoQuaDomain.setUserinfoQuaKey("audit");
                    umUserinfoQuaDomain.setUserinfoQuaVaule("0");
                    umUserinfoQuaDomain.setUserinfoQuaVaule1("审核通过");
                    HtmlJsonReBean htmlJsonReBeanSaveQua = this.userinfoQuaService
                        .saveUserinfoQua(umUserinfoQuaDomain);
                    if (!htmlJsonReBeanSaveQua.isSuccess()) {
                        this.logger.error(CODE + ".stoppedUserDealerByUser.htmlJsonReBeanQua.saveUserinfoQua",
                            "新增审核标识失败");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增审核标识失败");
                    }
                }
            }
        }
        return new HtmlJsonReBean("批量审核成功");
    }

    /**
     * Rejection for one id, mapped to updateUserDealerApplyFalse.json and overloading the
     * one-argument method by its memo parameter; after the state change with 3 and 1 it writes an
     * "audit" row with value -1 and returns that save's result.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerApplyFalse.json"}, name = "经销商会员审核失败")
    public HtmlJsonReBean stoppedUserDealerByUser(String userinfoId, String memo) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        HtmlJsonReBean htmlJsonReBean = this.userService.updateUserinfoState(Integer.valueOf(userinfoId),
            3, 1, map);
        if (htmlJsonReBean.isSuccess()) {
            UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoId));
            UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
            umUserinfoQuaDomain.setTenantCode(userinfo.getTenantCode());
            umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
            umUserinfoQuaDomain.setUserinfoQuaKey("audit");
            umUserinfoQuaDomain.setUserinfoQuaVaule("-1");
            umUserinfoQuaDomain.setUserinfoQuaVaule1("审核不通过");
            return this.userinfoQuaService.saveUserinfoQua(umUserinfoQuaDomain);
        }
        return htmlJsonReBean;
    }

    /**
     * Batch form of the rejection: same state values and audit row per trimmed id, with the same
     * skip-on-failure and stop-on-audit-failure behaviour as the batch approval.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerApplyBatchFalse.json"}, name = "经销商会员审核失败")
    public HtmlJsonReBean updateUserDealerApplyBatchFalse(String userinfoId, String memo) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        String[] s = userinfoId.split(",");
        this.logger.error(CODE + ".stoppedUserDealerByPlat.s", s);
        if (null != s && s.length > 0) {
            for (String userinfoIdStr : s) {
                this.logger.error(CODE + ".stoppedUserDealerByPlat.userinfoIdStr", userinfoIdStr);
                HtmlJsonReBean htmlJsonReBean = this.userService.updateUserinfoState(
                    Integer.valueOf(userinfoIdStr.trim()), 3, 1, map);
                if (htmlJsonReBean.isSuccess()) {
                    UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoIdStr.trim()));
                    UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
                    umUserinfoQuaDomain.setTenantCode(userinfo.getTenantCode());
                    umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
                    umUserinfoQuaDomain.setUserinfoQuaKey("audit");
                    umUserinfoQuaDomain.setUserinfoQuaVaule("-1");
                    umUserinfoQuaDomain.setUserinfoQuaVaule1("审核不通过");
                    HtmlJsonReBean htmlJsonReBeanSaveQua = this.userinfoQuaService
                        .saveUserinfoQua(umUserinfoQuaDomain);
                    if (!htmlJsonReBeanSaveQua.isSuccess()) {
                        this.logger.error(CODE + ".stoppedUserDealerByUser.htmlJsonReBeanQua.saveUserinfoQua",
                            "新增审核标识失败");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增审核标识失败");
                    }
                }
            }
        }
        return new HtmlJsonReBean("批量审核成功");
    }

    /**
     * Shows the id parsing used by the batch audit endpoints: "598907, 598906" splits into
     * "598907" and " 598906", and trimming each piece lets Integer.valueOf print 598907 and then
     * 598906.
     */
    public static void main(String[] args) {
        String string = "598907, 598906";
        String[] s = string.split(",");
        for (String s1 : s) {
            System.out.println(Integer.valueOf(s1.trim()));
        }
    }

    /**
     * Platform approval of a distributor in several writes that are not rolled back together:
     * state change, address save, qualification batch save and customer-relation save, each
     * performed only after the lookups above succeed.
     */
    @ResponseBody
    @RequestMapping(value = {"updateDistributorForPlat.json"}, name = "经销商平台审核成功")
    public HtmlJsonReBean updateDistributorForPlat(HttpServletRequest request, String userinfoId, String memo,
        String umUserinfoQuaStr, String umAddress) {
        if (StringUtils.isBlank(userinfoId) || StringUtils.isBlank(umAddress)
            || StringUtils.isBlank(umUserinfoQuaStr)) {
            this.logger.error(CODE + ".updateDistributorForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        // 将json字符串转换成对象
        UmAddressDomain umAddressDomain = JsonUtil.buildNonNullBinder().getJsonToObject(umAddress,
            UmAddressDomain.class);
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = JsonUtil.buildNormalBinder().getJsonToList(umUserinfoQuaStr,
            UmUserinfoQuaDomain.class);
        if (ListUtil.isEmpty(umUserinfoQuaDomainList)) {
            this.logger.error(CODE + ".updateDistributorForPlat", "umUserinfoQuaDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            this.logger.error(CODE + ".updateDistributorForPlat", " userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The memo value doubles as an employee code: it is both the state-change memo and the key
        // used to find the employee written into the customer relation.
        OrgEmployeeReDomain employeeByCode = this.orgEmployeeService.getEmployeeByCode(tenantCode, memo);
        if (employeeByCode == null) {
            this.logger.error(CODE + ".updateDistributorForPlat", " employeeByCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 上级userinfo Code
        String userinfoCode = userSession.getUserPcode();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("userinfoCode", userinfoCode);
        // Verifies that the logged-in member owns a company in this tenant; the returned companies
        // are used only for this emptiness check.
        SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = this.orgCompanyService
            .queryCompanyPage(mapStr);
        if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".updateDistributorForPlat.OrgCompanyReDomain", "OrgCompanyReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == umAddressDomain) {
            this.logger.error(CODE + ".updateDistributorForPlat", "umAddressDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoId));
        if (null == userinfo) {
            this.logger.error(CODE + ".updateDistributorForPlat", "userinfo is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> mapJson = new HashMap<>();
        // Reading index 0 is safe because an empty qualification list was rejected earlier; the
        // first row's key is used as the quality code to look up.
        mapJson.put("qualityCode", umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());
        mapJson.put("tenantCode", umUserinfoQuaDomainList.get(0).getTenantCode());
        this.logger.error(CODE + ".updateDistributorForPlat.mapJson", JsonUtil.buildNonDefaultBinder().toJson(mapJson));
        SupQueryResult<UmQualityQtypeReDomain> qualityQtypeByCode = this.umQualityQtypeService
            .queryQualityQtypePage(mapJson);
        // When the quality type exists the map is cleared and refilled with the type code and
        // name; otherwise the map still holds qualityCode and tenantCode when it is passed to the
        // state change.
        if (null != qualityQtypeByCode && ListUtil.isNotEmpty(qualityQtypeByCode.getList())) {
            mapJson.clear();
            mapJson.put("qualityQtypeCode", umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());
            mapJson.put("qualityQtypeName", qualityQtypeByCode.getList().get(0).getQualityName());
        }
        // The state change result is not inspected, so the address, qualifications and relation
        // are saved even if this call fails.
        this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0,
            1, mapJson);

        umAddressDomain.setTenantCode(tenantCode);
        umAddressDomain.setUserCode(userinfo.getUserinfoCode());
        this.umAddressService.saveAddress(umAddressDomain);
        this.umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);

        CtCustrelDomain ctCustrelDomain = new CtCustrelDomain();
        try {
            // The relation starts as a property copy of the member; if the copy throws, the
            // address and qualifications saved above remain while the reply reports that creating
            // the relation failed.
            BeanUtils.copyAllPropertys(ctCustrelDomain, userinfo);
        } catch (Exception e) {
            this.logger.error(CODE + ".updateDistributorForPlat.ctCustrelDomain", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "客户关系创建失败");
        }
        ctCustrelDomain.setEmployeeCode(employeeByCode.getEmployeeCode());
        ctCustrelDomain.setEmployeeName(employeeByCode.getEmployeeName());
        ctCustrelDomain.setCustrelPhone(employeeByCode.getEmployeePhone());
        ctCustrelDomain.setCompanyShortname(userinfo.getUserinfoCompname());
        // The first qualification row's key is stored as the relation's department code, the same
        // value used for the quality lookup above.
        ctCustrelDomain.setDepartCode(umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());

        this.ctCustrelService.saveCustrel(ctCustrelDomain);
        return new HtmlJsonReBean();
    }

    /**
     * Detail view assembled from four lookups: the member by code, then its qualification rows,
     * addresses and first customer relation, each attached only when non-empty.
     */
    @ResponseBody
    @RequestMapping(value = {"getDistributor.json"}, name = "经销商平台查看详情信息")
    public UmUserinfoReDomainBean getDistributor(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            this.logger.error(CODE + ".getDistributor", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        UmUserinfoReDomainBean userInfoByUserinfoCode = this.userService.getUserInfoByUserinfoCode(userinfoCode,
            tenantCode);
        if (null == userInfoByUserinfoCode) {
            this.logger.error(CODE + ".getDistributor", "userInfoByUserinfoCode is null");
            return null;
        }
        // This map of member code plus tenant serves both the qualification query and the
        // customer-relation query below.
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", userinfoCode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = this.umUserinfoQuaService
            .queryUserinfoQuaPage(map);
        if (ListUtil.isNotEmpty(umUserinfoQuaReDomainSupQueryResult.getList())) {
            userInfoByUserinfoCode.setUmUserinfoQuaDomainList(umUserinfoQuaReDomainSupQueryResult.getList());
        }

        List<UmAddressReDomain> umAddressReDomains = this.umAddressService
            .queryAddressBymerberCode(userInfoByUserinfoCode.getUserinfoCode(), tenantCode);
        if (ListUtil.isNotEmpty(umAddressReDomains)) {
            userInfoByUserinfoCode.setUmAddressReDomainList(umAddressReDomains);
        }

        SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = this.ctCustrelService.queryCustrelPage(map);
        if (ListUtil.isNotEmpty(ctCustrelReDomainSupQueryResult.getList())) {
            userInfoByUserinfoCode
                .setCtCustrelReDomain(ctCustrelReDomainSupQueryResult.getList().get(0));
        }
        return userInfoByUserinfoCode;
    }

    /**
     * Dealer self-registration awaiting assignment, which may also create an invitation-code
     * settlement record for the new member.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserDealerToAllot.json"}, name = "注册（需要分配）经销商")
    public HtmlJsonReBean saveUserDistributorByQuality(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserDealerToAllot", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // A contact phone is mandatory because it also becomes the login user's phone further
        // down.
        if (null == umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoConPhone())) {
            this.logger.error(CODE + ".saveUserDealerToAllot", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        // Both password fields must be non-empty and equal; for example "abc" against "abd" is
        // rejected before any lookup runs.
        if (StringUtils.isEmpty(umUserDomainBean.getUserPwsswd())
            || StringUtils.isEmpty(umUserDomainBean.getUserPwsswdAgin())) {
            this.logger.error(CODE + ".saveUserDealerToAllot.UserPaywd", "密码为空");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "密码/确认密码为空");
        }
        if (!umUserDomainBean.getUserPwsswd().equals(umUserDomainBean.getUserPwsswdAgin())) {
            this.logger.error(CODE + ".saveUserDealerToAllot.UserPaywd", "两次输入的密码不一致");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "两次输入的密码不一致");
        }
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(request);
        // Company-name uniqueness is checked within the tenant and the request's channel only when
        // a name is given; a blank name skips the check.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) {
            Map<String, Object> mapst = new HashMap<>();
            mapst.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
            mapst.put("tenantCode", tenantCode);
            mapst.put("channelCode", channelCode);

            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = this.userService
                .queryUserinfoPage(mapst);
            if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, umUserDomainBean.getUserinfoCompname() + "已存在");
            }
        }
        // The corporate name fills the nickname only when no nickname was supplied.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCorp())
            && StringUtils.isBlank(umUserDomainBean.getUserNickname())) {
            umUserDomainBean.setUserNickname(umUserDomainBean.getUserinfoCorp());
        }
        // The user name and real name both take the company name and the user phone takes the
        // contact phone, so these fields always mirror the registration form.
        umUserDomainBean.setUserinfoDataState(1);
        umUserDomainBean.setUserName(umUserDomainBean.getUserinfoCompname());
        umUserDomainBean.setUserPhone(umUserDomainBean.getUserinfoConPhone());
        // If the request's member code belongs to a retailer-quality record, the first such record
        // becomes the new dealer's parent; otherwise the parent fields stay as submitted.
        Map<String, Object> queryQuaMap = new HashMap<>();
        queryQuaMap.put("userinfoQuality", MemQua.RETAILER.getCode());
        queryQuaMap.put("userinfoCode", BaseInterUtil.getMemberCode(request));
        queryQuaMap.put("tenantCode", tenantCode);
        this.logger.error("queryQuaMap.param", JsonUtil.buildNormalBinder().toJson(queryQuaMap));

        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = this.userService.queryUserinfoList(queryQuaMap);
        this.logger.error("umUserinfoReDomainBeans.result",
            JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeans));

        if (null != umUserinfoReDomainBeans && ListUtil.isNotEmpty(umUserinfoReDomainBeans)) {
            UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeans.get(0);
            if (StringUtils.isNotBlank(umUserinfoReDomainBean.getUserinfoCode())) {
                umUserDomainBean.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
                umUserDomainBean.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
            }
        }
        String disMemberBcode = null;
        String disMemberBname = null;
        // An invite code must match a settlement user in the tenant, or registration stops with
        // the key CODE + ".loginIn.no". The first match's member code becomes the new member's
        // distributor code and is reused for the settlement record created below.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoInvite())) {
            Map<String, Object> uinfoMap = new HashMap<>();
            uinfoMap.put("shsettlUserInvite", umUserDomainBean.getUserinfoInvite());
            uinfoMap.put("tenantCode", tenantCode);

            SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(uinfoMap);
            if (CollUtil.isEmpty(shsettlUserList.getList())) {
                return new HtmlJsonReBean(CODE + ".loginIn.no", "邀请码错误");
            }
            ShShsettlUserReDomain shShsettlUserReDomain = shsettlUserList.getList().stream().findFirst().get();
            disMemberBcode = shShsettlUserReDomain.getMemberBcode();
            disMemberBname = shShsettlUserReDomain.getMemberBname();
            umUserDomainBean.setUserinfoDiscode(disMemberBcode);
            umUserDomainBean.setUserinfoInv(umUserDomainBean.getUserinfoInvite());
        }

        umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());

        // Without an invite-derived distributor, a logged-in caller becomes the distributor by way
        // of its parent code and real name.
        if (null == disMemberBcode && null != getUserSession(request)) {
        umUserDomainBean.setUserinfoDiscode(getUserSession(request).getUserPcode());
        umUserDomainBean.setUserinfoDisname(getUserSession(request).getUserRelname());
        }

        // The quality is the dealer and distributor codes joined with a comma, so codes X and Y
        // give "X,Y"; the containment check further down relies on the distributor code being
        // inside this string.
        HtmlJsonReBean htmlJsonReBean = saveUserStoreCommon(request, umUserDomainBean,
            String.join(",", MemQua.DEALER.getCode(), MemQua.DIS.getCode()), false);

        if (!htmlJsonReBean.isSuccess()) return htmlJsonReBean;
        // The save result's data object is read as the new member code and used to find the login
        // user created with it; if no user is found the reply asks for a fresh registration.
        String userinfoCode = htmlJsonReBean.getDataObj().toString();
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userPcode", userinfoCode);
        userMap.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = this.userService.queryUserPage(userMap);
        if (umUserReDomainBeanSupQueryResult != null
            && !CollectionUtils.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
            UmUserReDomainBean umUserReDomainBean =
                umUserReDomainBeanSupQueryResult.getList().stream().findFirst().get();
            // For distributor-quality users, a settlement record is created from the first
            // settlement of type "2" in the tenant and channel, with a six-character random invite
            // code. Because the record's MemberBcode is this user's parent code, a later
            // registration with that invite code gets this member as its distributor.
            if (StringUtils.isNotBlank(umUserReDomainBean.getUserinfoQuality())
                && umUserReDomainBean.getUserinfoQuality().contains(MemQua.DIS.getCode())) {
                Map<String, Object> shReqMap = new HashMap<>();
                shReqMap.put("tenantCode", tenantCode);
                shReqMap.put("channelCode", channelCode);
                shReqMap.put("shsettlType", "2");
                SupQueryResult<ShShsettlReDomain> supQueryResult = shShsettlService.queryShsettlPage(shReqMap);
                if (Objects.nonNull(supQueryResult) && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    ShShsettlReDomain shsettlByCode = supQueryResult.getList().get(0);
                    String randomCode = RandomUtils.generateRandom(6, 2);
                    ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
                    shShsettlUserDomain.setShsettlCode(shsettlByCode.getShsettlCode());
                    shShsettlUserDomain.setShsettlName(shsettlByCode.getShsettlName());
                    shShsettlUserDomain.setMemberCode(shsettlByCode.getMemberCode());
                    shShsettlUserDomain.setShsettlType(shsettlByCode.getShsettlType());
                    shShsettlUserDomain.setMemberName(shsettlByCode.getMemberName());
                    shShsettlUserDomain.setShsettlUserInvite(randomCode);
                    shShsettlUserDomain.setMemberBname(umUserReDomainBean.getUserName());
                    shShsettlUserDomain.setMemberBcode(umUserReDomainBean.getUserPcode());
                    shShsettlUserDomain.setMemberDisname(StrUtil.isNotBlank(disMemberBname) ? disMemberBname : null);
                    shShsettlUserDomain.setMemberDiscode(StrUtil.isNotBlank(disMemberBcode) ? disMemberBcode : null);
                    shShsettlUserDomain.setChannelCode(channelCode);
                    shShsettlUserDomain.setTenantCode(tenantCode);
                    shShsettlUserDomain.setShsettlUserName(umUserReDomainBean.getUserName());
                    shShsettlUserDomain.setShsettlUserPhone(umUserReDomainBean.getUserPhone());
                    HtmlJsonReBean htmlJsonReBean1 = shShsettlUserService.saveShsettlUser(shShsettlUserDomain);
                    // The settlement save result is only logged; the registration reply is the
                    // earlier successful save even if this save fails.
                    this.logger.info(CODE + ".shsettlUserDomain.result",
                        htmlJsonReBean1.getErrorCode() + " " + htmlJsonReBean1.getMsg());
                }
            }
            this.userService.getUserinfoByCode(userinfoCode, tenantCode);
            return htmlJsonReBean;
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "注册经销商信息有误，请重新注册");
    }

    /**
     * Assigns a sales employee to a state-4 member and returns a random code to the caller.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerByEmployee.json"}, name = "经销商添加销售代表")
    public HtmlJsonReBean updateUserDealerByEmployee(HttpServletRequest request, String userinfoJosn,
        String userinfoConPhone) throws Exception {
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(userinfoConPhone)) {
            this.logger.error(CODE + ".updateUserDealerByEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder()
            .getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        if (null == umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoCode())
            || StringUtils.isBlank(umUserDomainBean.getEmployeeCode())) {
            this.logger.error(CODE + ".updateUserDealerByEmployee.umUserDomainBean",
                JsonUtil.buildNormalBinder().toJson(userinfoJosn));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String tenantCode = getTenantCode(request);
        // The code is stored under the key phone-tenant, for example "P-T", before the member is
        // validated, so it is stored even when the checks below reject the request.
        String randomcode = RandomUtils.generateRandom(6, 2);

        SupDisUtil.set(userinfoConPhone + "-" + tenantCode, randomcode);

        UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(umUserDomainBean.getUserinfoCode(),
            tenantCode);
        if (null == userinfo) {
            this.logger.error(CODE + ".updateUserDealerByEmployee.userinfo", umUserDomainBean.getUserinfoCode());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        // Only members in state 4 are accepted; the following state change passes 0 and 4 together
        // with the employee fields and the current time as userinfoEdate.
        if (4 != userinfo.getDataState().intValue()) {
            this.logger.error(CODE + ".updateUserDealerByEmployee.userinfo.datastate",
                JsonUtil.buildNormalBinder().toJson(userinfo));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "状态错误");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("employeeCode", umUserDomainBean.getEmployeeCode());
        map.put("employeeName", umUserDomainBean.getEmployeeName());
        map.put("userinfoEdate", new Date());
        HtmlJsonReBean htmlJsonReBean1 = this.userService.updateUserinfoState(userinfo.getUserinfoId(),
            0, 4, map);
        if (null == htmlJsonReBean1 || !htmlJsonReBean1.isSuccess())
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        // Any qualification rows in the JSON are saved after the state change; the random code is
        // returned whether or not they were present.
        makeQuaDomian(umUserDomainBean, userinfo);
        return new HtmlJsonReBean(randomcode);
    }

    /**
     * Converts each qualification row to a save domain stamped with the stored member's code and
     * tenant, so rows cannot be redirected to another member. If any copy throws, the method
     * returns without saving any row, including rows already converted.
     */
    private void makeQuaDomian(UmUserinfoDomainBean umUserDomainBean, UmUserinfoReDomainBean userinfo) {
        if (ListUtil.isEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())) {
            return;
        }
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserDomainBean.getUmUserinfoQuaDomainList()) {
            UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
            try {
                BeanUtils.copyAllPropertys(umUserinfoQuaDomain, umUserinfoQuaReDomain);
                umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
                umUserinfoQuaDomain.setTenantCode(userinfo.getTenantCode());
            } catch (Exception e) {
                this.logger.error(CODE + ".umUserinfoReDomainBean", "param is null");
                return;
            }
            umUserinfoQuaDomainList.add(umUserinfoQuaDomain);
        }
        this.umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    }

    /**
     * When the request names no quality code the query defaults to the comma list
     * "designer,producer".
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserinfoapplyPageStr.json"}, name = "标准获取资质认证列表")
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageStr(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            String qualitys = "designer,producer";
            if (null == map.get("qualityCode")) {

                map.put("qualityCode", qualitys);
            }
        }

        return this.userService.queryUserinfoapplyPage(map);
    }

    /**
     * Verification view that combines a member, one apply record with its qualification rows, and
     * the first login user whose parent code is the member.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserInfoByCodeStr.json"}, name = "注册信息验证")
    public UmUserinfoReDomainBean queryUserInfoByCodeStr(HttpServletRequest request, String userinfoCode,
        String userinfoapplyCode) {
        if (StringUtils.isEmpty(userinfoCode)) {
            return null;
        }
        UmUserinfoReDomainBean userinfoByCode = this.userService.getUserinfoByCode(userinfoCode,
            getTenantCode(request));
        if (null == userinfoByCode) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));

        UmUserinfoapplyReDomain umUserinfoapplyDomain = this.userService.getUserinfoapplyByCode(getTenantCode(request),
            userinfoapplyCode);
        userinfoByCode.setUmUserinfoapplyDomain(umUserinfoapplyDomain);
        map.put("userinfoapplyCode", userinfoapplyCode);
        SupQueryResult<UmUserinfoapplyQuaDomain> qlist = this.userService.queryUserinfoapplyQuaPage(map);
        // Qualification rows are attached only when the apply record exists, since they are stored
        // on that record.
        if (null != qlist && null != umUserinfoapplyDomain && ListUtil.isNotEmpty(qlist.getList())) {
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(qlist.getList());
        }

        // userinfoCode is added and then removed again, so the user query runs with tenantCode,
        // userinfoapplyCode and userPcode in the map.
        map.put("userinfoCode", userinfoCode);
        map.remove("userinfoapplyType");
        map.remove("userinfoCode");
        map.put("userPcode", userinfoCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainResult = this.userService.queryUserPage(map);
        if (ListUtil.isNotEmpty(umUserReDomainResult.getList())) {
            userinfoByCode.setUmUserReDomainBean(umUserReDomainResult.getList().get(0));
        }
        return userinfoByCode;
    }

    /**
     * Rejects an apply record through the inherited common helper with 2 and 0;
     * updateTUserinfoapplyStateFailStr below makes the same call.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserinfoapplyStateFailStr.json"}, name = "用户资质信息审核失败状态更新")
    public HtmlJsonReBean updateUserinfoapplyStateFailStr(HttpServletRequest request, Integer userinfoapplyId,
        String memo) {
        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 2, 0);
    }

    /**
     * Answers "true" only when the first apply row returned for the session's member has state 1;
     * no rows or any other state answers "false". Extra request parameters reach the query and can
     * change which row is first.
     */
    @ResponseBody
    @RequestMapping(value = {"queryJudgmentToAddQualifications.json"}, name = "查询判断用户是否需要添加资质")
    public HtmlJsonReBean queryJudgmentToAddQualifications(HttpServletRequest request, Integer userinfoapplyId,
        String memo) {
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryJudgmentToAddQualifications", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "serSession is null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        htmlJsonReBean.setDataObj("false");
        String userinfoCode = userSession.getUserPcode();
        Map<String, Object> param = assemMapParam(request);
        param.put("userinfoCode", userinfoCode);
        this.logger.debug(CODE, "--------------查询判断用户是否需要添加资质-----------------" + param.toString());
        List<UmUserinfoapplyReDomain> umUserinfoapplyReDomains = this.userService.queryUserinfoapplyPage(param)
            .getList();
        if (umUserinfoapplyReDomains == null || ListUtil.isEmpty(umUserinfoapplyReDomains)) {
            return htmlJsonReBean;
        }
        if (umUserinfoapplyReDomains.get(0).getDataState().intValue() != 1) {
            return htmlJsonReBean;
        }
        htmlJsonReBean.setDataObj("true");

        return htmlJsonReBean;
    }

    /**
     * Ordered apply query driven entirely by request parameters, with no session filter.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserinfoapply.json"}, name = "查询用户资质审核信息")
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapply(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        param.put("order", true);
        return this.userService.queryUserinfoapplyPage(param);
    }

    /**
     * Same query but limited to the logged-in member's code, which overrides any userinfoCode in
     * the request.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserinfoapplyPc.json"}, name = "查询用户资质审核信息Pc端")
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryJudgmentToAddQualifications", "userSession is null");
            return null;
        }
        String userinfoCode = userSession.getUserPcode();
        param.put("userinfoCode", userinfoCode);
        return this.userService.queryUserinfoapplyPage(param);
    }

    /**
     * Approves an apply record through the common helper with 1 and 0.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserinfoapplyStateStr.json"}, name = "用户资质信息审核成功状态更新")
    public HtmlJsonReBean updateUserinfoapplyStateStr(HttpServletRequest request, Integer userinfoapplyId,
        String memo) {
        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 1, 0);
    }

    @ResponseBody
    @RequestMapping(value = {"updateTUserinfoapplyStateFailStr.json"}, name = "用户资质信息审核失败状态更新T")
    public HtmlJsonReBean updateTUserinfoapplyStateFailStr(HttpServletRequest request, Integer userinfoapplyId,
        String memo) {
        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 2, 0);
    }

    /**
     * Approval that first merges new quality type codes into the member, then records them on the
     * apply record, and finally runs the common approval with 1 and 0. A missing member or blank
     * code list returns a null body rather than an error bean.
     */
    @ResponseBody
    @RequestMapping(value = {"updateTUserinfoapplyStateStr.json"}, name = "用户资质信息审核成功状态更新T")
    public HtmlJsonReBean updateTUserinfoapplyStateStr(HttpServletRequest request, Integer userinfoapplyId, String memo,
        String qualityQtypeCodes, String qualityQtypeNames, String userinfoCode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateUserinfoapplyState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
        }

        UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(userinfoCode, getTenantCode(request));
        if (null == userinfo) {
            this.logger.error(CODE, "----------用户资质信息审核成功状态更新Mdk-----该用户无userinfo");
            return null;
        }
        if (StringUtils.isBlank(qualityQtypeCodes)) {
            return null;
        }

        String qualityQtypeCodeStr = userinfo.getQualityQtypeCode();
        // Codes are appended only when not already present, checked with commas around both sides
        // so that "AB" does not match "A": existing "A,B" plus incoming "B,C" gives "A,B,C".
        for (String qualityQtypeCode : qualityQtypeCodes.split(",")) {
            if (StringUtils.isNotBlank(qualityQtypeCodeStr)) {
                if (!("," + qualityQtypeCodeStr + ",").contains("," + qualityQtypeCode + ",")) {
                    qualityQtypeCodeStr = qualityQtypeCodeStr + ",";
                    qualityQtypeCodeStr = qualityQtypeCodeStr + qualityQtypeCode;
                }
            } else {

                qualityQtypeCodeStr = qualityQtypeCode;
            }
        }
        userinfo.setQualityQtypeCode(qualityQtypeCodeStr);
        this.userService.updateUserinfo(userinfo);
        UmUserinfoapplyReDomain userinfoapply = this.userService.getUserinfoapply(userinfoapplyId);
        // The apply record keeps the incoming code and name lists exactly as sent, while the
        // member keeps the merged list built above.
        userinfoapply.setQualityQtypeName(qualityQtypeNames);
        userinfoapply.setQualityQtypeCode(qualityQtypeCodes);
        this.userService.updateDUserinfoapply(userinfoapply);

        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 1, 0);
    }

    /**
     * Apply submission for several qualities: the dealer code is the default, and a supplied
     * quality code is used only when it appears within the literal "dealer,designer,producer".
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserinfoapplyByDeaDesPro.json"}, name = "添加申请资质（经销商/设计师/制作人）")
    public HtmlJsonReBean saveUserinfoapplyByDeaDesPro(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder()
            .getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String qualityCode = MemQua.DEALER.getCode();
        if (StringUtils.isNotBlank(umUserinfoapplyDomain.getQualityCode())
            && "dealer,designer,producer".contains(umUserinfoapplyDomain.getQualityCode())) {
            qualityCode = umUserinfoapplyDomain.getQualityCode();
        }

        return saveUserinfoapplyCom(request, umUserinfoapplyDomain, qualityCode, false);
    }

    /**
     * Session-scoped dealer list: the parent code always comes from the session, and the states
     * default to "0,-1,4" only when none is given.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageByUserStr.json"}, name = "查询登录用户下经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUserStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);

        String fileName = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            param.put("userinfoParentCode", userSession.getUserPcode());
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "0,-1,4");

            }
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Turns an exported page JSON into rows for the sheet layout chosen by excelTemplate; an
     * unmatched template returns an empty list, while an empty source returns null.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder()
            .getJsonToObject(json, SupQueryResult.class);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            this.logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        // The list is serialised and parsed again because the raw SupQueryResult parse carries no
        // element type, and this round trip yields typed UmUserinfoReDomainBean objects.
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder()
            .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoReDomainBean.class);
        if (ListUtil.isEmpty(umUserinfoReDomainBeanList)) {
            this.logger.error(CODE + ".makeExcelData.umUserinfoReDomainBeanList", " is null" + json);
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        if ("inFoPg".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean ur : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                    .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                mapList.add(coverUserState(objectToMap));
            }

        } else if ("inFoApplicationPg".equals(excelTemplate)) {
            // One row per apply record: the first row merges the member's converted fields, later
            // rows carry only the apply date. A member with three applies gives three rows with
            // member columns only on the first; a member with none gives one member row.
            for (UmUserinfoReDomainBean info : umUserinfoReDomainBeanList) {
                List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = info.getUmUserinfoapplyDomainList();
                boolean flag = false;

                if (ListUtil.isNotEmpty(umUserinfoapplyDomainList)) {
                    for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(umUserinfoapplyDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                                .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(info), String.class, Object.class);
                            objectDetailToMap.putAll(coverinFoApplicationPgState(objectToMap));
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(info), String.class, Object.class);
                    mapList.add(coverinFoApplicationPgState(objectToMap));
                }
            }
        } else if ("retailerShop".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean rs : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                    .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
                mapList.add(coverRetailerShopState(objectToMap));
            }

        } else if ("retailerApplication".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean ra : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                    .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ra), String.class, Object.class);
                mapList.add(coverRretailerApplicationState(objectToMap, ra.getDataState(), ra));
            }

        } else if ("StoreExport".equals(excelTemplate)) {
            // Uses the same converter as retailerApplication but passes null instead of the bean.
            for (UmUserinfoReDomainBean ra : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                    .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ra), String.class, Object.class);
                mapList.add(coverRretailerApplicationState(objectToMap, ra.getDataState(), null));
            }

        } else if ("userInfoExport".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean rs : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                    .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
                mapList.add(coverUserInfoExportApplicationState(objectToMap, rs.getUserinfoBtate()));
            }
        }
        return mapList;
    }

    /**
     * Export detail cell: only the application date is taken from each apply record.
     */
    protected Map<String, Object> covertMapWtite(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        Map<String, Object> orderMaps = new HashMap<>();
        orderMaps.put("userinfoapplyDate", umUserinfoapplyDomain.getUserinfoapplyDate());
        return orderMaps;
    }

    /**
     * Builds address export cells with contact name, phone and default flag.
     */
    protected Map<String, Object> covertMapWtites(UmAddressDomain umAddressDomain) {
        Map<String, Object> orderMaps = new HashMap<>();
        orderMaps.put("addressMember", umAddressDomain.getAddressMember());
        orderMaps.put("addressPhone", umAddressDomain.getAddressPhone());
        orderMaps.put("addressDefault", umAddressDomain.getAddressDefault());
        return orderMaps;
    }

    /**
     * Appends up to three ancestor-department rows to the bean's qualification list, keyed
     * depName, depName1 and depName2. Starting from D3 with parents D2, D1 and D0, the rows hold
     * D2, D1 and D0 with name in the value and code in value1.
     */
    public UmUserDomainBean copyUserQua(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
        Map<String, Object> param = new HashMap<>();

        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        SupQueryResult<OrgDepartReDomain> supQueryResult = new SupQueryResult();
        // Nothing happens when there is no existing qualification row, because the first row
        // serves as the template for the depName entry.
        if (null != umUserDomainBean && ListUtil.isNotEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())) {
            try {
                BeanUtils.copyAllPropertys(umUserinfoQuaDomain, umUserDomainBean.getUmUserinfoQuaDomainList().get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            param.put("departCode", umUserDomainBean.getDepartCode());
            param.put("tenantCode", getTenantCode(request));
            supQueryResult = this.orgDepartService.queryDepartPage(param);
            // An unknown starting department returns the bean unchanged; otherwise the starting
            // department's company becomes the member's company even if no ancestor is found.
            if (ListUtil.isEmpty(supQueryResult.getList())) {
                return umUserDomainBean;
            }
            umUserDomainBean.setCompanyCode(supQueryResult.getList().get(0).getCompanyCode());
            param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
            supQueryResult = this.orgDepartService.queryDepartPage(param);
            if (ListUtil.isNotEmpty(supQueryResult.getList())) {
                umUserinfoQuaDomain.setUserinfoQuaKey("depName");
                umUserinfoQuaDomain.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
                umUserinfoQuaDomain.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
                umUserDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDomain);
            param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
            supQueryResult = this.orgDepartService.queryDepartPage(param);
            }
            // Unlike the depName row, the depName1 and depName2 rows are fresh objects, so they
            // carry none of the fields copied from the first qualification row.
            UmUserinfoQuaDomain umUserinfoQuaDo = new UmUserinfoQuaDomain();
            if (ListUtil.isNotEmpty(supQueryResult.getList())) {
                umUserinfoQuaDo.setUserinfoQuaKey("depName1");
                umUserinfoQuaDo.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
                umUserinfoQuaDo.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
                umUserDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDo);
            param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
            supQueryResult = this.orgDepartService.queryDepartPage(param);
            }
            UmUserinfoQuaDomain umUserinfoQua = new UmUserinfoQuaDomain();
            if (ListUtil.isNotEmpty(supQueryResult.getList())) {
                umUserinfoQua.setUserinfoQuaKey("depName2");
                umUserinfoQua.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
                umUserinfoQua.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
                umUserDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQua);
            }
        }
        return umUserDomainBean;
    }

    /**
     * Update path that checks the verification code through the inherited
     * updateCheckAndCodeVerification, with the tenant taken from the request.
     */
    @ResponseBody
    @RequestMapping(value = {"updateUserDealerByPlatStr.json"}, name = "更新经销商会员")
    public HtmlJsonReBean updateUserDealerByPlatStr(HttpServletRequest request, String userinfoJosn, String code) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".updateUserDealerByPlatStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return updateCheckAndCodeVerification(request, umUserDomainBean, code, MemQua.DEALER.getCode());
    }

    /**
     * Counting endpoint: when rows exist the list is removed, so the caller receives totals and
     * paging data but no records.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerNumByApply.json"}, name = "查询登录用户下经销商会员分页列表（审核）")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerNumByApply(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            param.put("userinfoParentCode", userSession.getUserPcode());
        }
        this.logger.error(CODE + ".queryqueryReportFormData.jsonUserDealerNumByApply.param", param.toString());
        SupQueryResult<UmUserinfoReDomainBean> supQueryResult = this.userService.queryUserinfoPage(param);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            supQueryResult.setList(null);
            return supQueryResult;
        }

        return supQueryResult;
    }

    /**
     * Starts an export of the logged-in member's dealers through exportExcelAsy with the
     * retailerShop template and the um.user.queryUserinfoPage route; the reply is a default bean
     * that does not reflect the export's outcome.
     */
    @ResponseBody
    @RequestMapping(value = {"storeExcel.json"}, name = "门店导出")
    public HtmlJsonReBean storeExcel(HttpServletRequest request) {
        this.logger.debug("=====debug===storeExcel", "进来了qaq");
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);

        this.logger.debug("=====debug===storeExcel", "进来了qaq11");
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        String fileName = "门店列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", MemQua.DEALER.getCode());
            param.put("userinfoParentCode", userSession.getUserPcode());
            param.put("excelTemplate", "retailerShop");
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "0,-1,4");
            }
        }
        this.logger.debug("=====debug===storeExcel", JsonUtil.buildNormalBinder().toJson(param));
        exportExcelAsy(param, request, fileName, "um.user.queryUserinfoPage");
        this.logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
        return new HtmlJsonReBean();
    }

    /**
     * Dealers linked to the logged-in user through customer relations. Codes are joined with a
     * trailing comma that is then cut, so "U1,U2," becomes "U1,U2", and the page query uses only
     * those codes and the tenant, with no dealer-quality filter and no request parameters.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserDealerPageBySalesperson.json"}, name = "查询销售员下经销商会员分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageBySalesperson(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.debug(CODE + ".queryUserDealerPageBySalesperson", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userSession.getUserCode());
        map.put("tenantCode", tenantCode);
        SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = this.ctCustrelService.queryCustrelPage(map);
        if (ListUtil.isEmpty(ctCustrelReDomainSupQueryResult.getList())) {
            this.logger.debug(CODE + ".queryUserDealerPageBySalesperson.map", map);

            return null;
        }

        StringBuffer infoCodeStr = new StringBuffer();
        for (CtCustrelReDomain ctCustrelReDomain : ctCustrelReDomainSupQueryResult.getList()) {
            infoCodeStr.append(ctCustrelReDomain.getUserinfoCode() + ",");
        }
        String infoCode = infoCodeStr.substring(0, infoCodeStr.length() - 1);

        Map<String, Object> param = new HashMap<>();
        param.put("userinfoCode", infoCode);
        param.put("tenantCode", tenantCode);
        String fileName = "门店入驻申请";
        param.put("excelTemplate", "retailerApplication");

        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Saves an apply record without changing the member's own state; when the session's member
     * differs from the target member, the session user name is recorded as the applicant.
     */
    @ResponseBody
    @RequestMapping(value = {"saveUserinfoapplyBySupplier.json"}, name = "添加经销商申请资质（不更改userInfo状态）")
    public HtmlJsonReBean saveUserinfoapplyBySupplier(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder()
            .getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveUserinfoapplyBySupplier", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        UserSession userSession = getUserSession(request);
        if (!userSession.getUserPcode().equals(umUserinfoapplyDomain.getUserinfoCode())) {
            umUserinfoapplyDomain.setUserinfoapplyUser(userSession.getUserName());
        }
        umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
        this.logger.error("saveUserinfoapplyBySupplier.umUserinfoapplyDomain=========",
            JsonUtil.buildNonDefaultBinder().toJson(umUserinfoapplyDomain));
        return this.userService.saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
    }

    /**
     * Returns only the first matching qualification row's value as a plain string, or null when
     * nothing matches.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserinfoValue.json"}, name = "查询用户资质补充信息")
    public String queryUserinfoValue(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = this.userService.queryUserinfoQuaList(param);
        if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            return null;
        }

        return umUserinfoQuaReDomains.get(0).getUserinfoQuaVaule();
    }

    /**
     * Session-checked variant that returns every matching qualification row wrapped in the bean,
     * or a default bean when none match.
     */
    @ResponseBody
    @RequestMapping(value = {"queryUserinfoValueNew.json"}, name = "查询用户资质补充信息")
    public HtmlJsonReBean queryUserinfoValueNew(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryUserinfoValue.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先登录");
        }
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = this.userService.queryUserinfoQuaList(param);
        if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            return new HtmlJsonReBean();
        }

        return new HtmlJsonReBean(umUserinfoQuaReDomains);
    }

    /**
     * Sets the same employee on many members. userinfoIds is a JSON array such as "[3,7]", not a
     * comma list. The loop stops at the first missing member or failed update, and members updated
     * before it keep the new employee.
     */
    @ResponseBody
    @RequestMapping(value = {"beachUpdateUserinfoSales.json"}, name = "批量更新业务员")
    public HtmlJsonReBean beachUpdateUserinfoSales(HttpServletRequest request, String userinfoIds,
        String employeeName, String employeeCode) {
        if (null == userinfoIds || null == employeeName || null == employeeCode) {
            this.logger.error(CODE + ".beachUpdateUserinfoSales", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> userinfoIdList = JsonUtil.buildNormalBinder().getJsonToList(userinfoIds, Integer.class);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();

        for (Integer userinfoId : userinfoIdList) {
            UmUserinfoReDomainBean userinfoDomain = this.userService.getUserinfo(userinfoId);
            if (null == userinfoDomain) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            userinfoDomain.setEmployeeCode(employeeCode);
            userinfoDomain.setEmployeeName(employeeName);
            htmlJsonReBean = this.userService.updateUserinfo(userinfoDomain);
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }

        return htmlJsonReBean;
    }
}
