/*
 * Shared member steps for controllers: opening members with their qualification entries, checking
 * verification codes against SupDisUtil's cache, saving and reviewing qualification applications,
 * checking for duplicate names and phones, paged queries with optional export, and building export
 * rows. The registration methods form a chain: checkAndCodeVerifications runs check, then
 * checkAndCodeVerification validates the code, then saveUserStoreCommon sends the open request to
 * UserService and afterwards the qualification entries to UmUserinfoQuaService. The tenant code is
 * read from the request on each call rather than taken from the caller's bean. The export row
 * builders share coverColumns for the common columns and stateName to turn state codes into
 * labels.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 会员Controller公共部分：开通会员、验证码校验、资质申请、查询与导出
 * </p>
 */
public abstract class UserComCon extends SpringmvcController {
    /**
     * Log prefix; each log call appends the method name, e.g.
     * "um.userCom.con.saveUserStoreCommon".
     */
    private static String CODE = "um.userCom.con";

    @Autowired
    private UserService userService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    /**
     * 开通会员，另存其资质补充信息
     *
     * @param userinfoQuality 会员资质（多个以逗号分隔）
     * @param parentIsUser 上级为登录用户的会员
     */
    protected HtmlJsonReBean saveUserStoreCommon(HttpServletRequest request, UmUserDomainBean umUserDomainBean,
        String userinfoQuality, boolean parentIsUser) {
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".saveUserStoreCommon", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // When the parent must be the logged-in user, a session with a non-blank userPcode is
        // required, and "未登录" is returned before anything is sent to the platform.
        if (parentIsUser) {
            UserSession userSession = getUserSession(request);
            if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
                this.logger.error(CODE + ".saveUserStoreCommon", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
            }
            umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
            umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
        }
        // Tenant and quality are always overwritten, so values the caller put on the bean for
        // these two fields are lost.
        umUserDomainBean.setTenantCode(getTenantCode(request));
        umUserDomainBean.setUserinfoQuality(userinfoQuality);
        HtmlJsonReBean htmlJsonReBean = this.userService.sendOpenUserinfo(umUserDomainBean);
        // Qualification entries are saved only after the open call succeeds and only when the list
        // is non-empty. The open result's dataObj, turned into a string, becomes each entry's
        // userinfoCode. The batch-save result is not checked, and the method returns the open
        // result.
        if (htmlJsonReBean.isSuccess() && ListUtil.isNotEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())) {
            for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserDomainBean.getUmUserinfoQuaDomainList()) {
                umUserinfoQuaDomain.setUserinfoCode(String.valueOf(htmlJsonReBean.getDataObj()));
                umUserinfoQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            }
            this.umUserinfoQuaService.saveUserinfoQuaBatch(umUserDomainBean.getUmUserinfoQuaDomainList());
        }
        return htmlJsonReBean;
    }

    /**
     * 校验验证码：与缓存中 手机号-租户 下存的验证码相符
     */
    protected boolean checkCode(HttpServletRequest request, String phone, String code) {
        // A blank phone or code fails at once without reading the cache.
        if (StringUtils.isBlank(phone) || StringUtils.isBlank(code)) {
            return false;
        }
        // Cache key is phone, dash, tenant: phone "123" in tenant "00000" gives "123-00000".
        // Calling equals on the non-null code means a missing cache entry yields false.
        return code.equals(SupDisUtil.get(phone + "-" + getTenantCode(request)));
    }

    /**
     * 验证码相符后注册会员，待审核（状态1）
     */
    protected HtmlJsonReBean checkAndCodeVerification(HttpServletRequest request, UmUserDomainBean umUserDomainBean,
        String code, String userinfoQuality) {
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".checkAndCodeVerification", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (!checkCode(request, umUserDomainBean.getUserinfoConPhone(), code)) {
            this.logger.error(CODE + ".checkAndCodeVerification", "code is wrong");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误");
        }
        // State defaults to 1 only when the caller left it null; a caller-set state is kept.
        if (null == umUserDomainBean.getUserinfoDataState()) {
            umUserDomainBean.setUserinfoDataState(1);
        }
        // parentIsUser is false, so no login session is needed on this path.
        return saveUserStoreCommon(request, umUserDomainBean, userinfoQuality, false);
    }

    /**
     * 验证码相符且手机号未注册后注册会员，待审核
     */
    protected HtmlJsonReBean checkAndCodeVerifications(HttpServletRequest request, UmUserDomainBean umUserDomainBean,
        String code, String userinfoQuality) {
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".checkAndCodeVerifications", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Only the phone is checked, with userinfoCode null, so any existing user with this phone
        // fails with "手机号已存在". This check runs before the code check, so a duplicate phone is
        // reported even when the code is wrong.
        HtmlJsonReBean htmlJsonReBean = check(request, null, umUserDomainBean.getUserinfoConPhone(), null, null);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        return checkAndCodeVerification(request, umUserDomainBean, code, userinfoQuality);
    }

    /**
     * 验证码相符后更新会员信息
     */
    protected HtmlJsonReBean updateCheckAndCodeVerification(HttpServletRequest request,
        UmUserinfoDomainBean umUserinfoDomainBean, String code, String userinfoQuality) {
        if (null == umUserinfoDomainBean) {
            this.logger.error(CODE + ".updateCheckAndCodeVerification", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (!checkCode(request, umUserinfoDomainBean.getUserinfoConPhone(), code)) {
            this.logger.error(CODE + ".updateCheckAndCodeVerification", "code is wrong");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误");
        }
        return this.userService.updateUserinfo(umUserinfoDomainBean);
    }

    /**
     * 保存资质申请
     *
     * @param updateUserinfo 同时更改会员信息状态（由平台处理）
     */
    protected HtmlJsonReBean saveUserinfoapplyCom(HttpServletRequest request,
        UmUserinfoapplyDomain umUserinfoapplyDomain, String qualityCode, boolean updateUserinfo) {
        if (null == umUserinfoapplyDomain) {
            this.logger.error(CODE + ".saveUserinfoapplyCom", "umUserinfoapplyDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Tenant and qualityCode are always overwritten. dataState defaults to 0 and the apply
        // date to now, but only when they are null.
        umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
        umUserinfoapplyDomain.setQualityCode(qualityCode);
        if (null == umUserinfoapplyDomain.getDataState()) {
            umUserinfoapplyDomain.setDataState(0);
        }
        if (null == umUserinfoapplyDomain.getUserinfoapplyDate()) {
            umUserinfoapplyDomain.setUserinfoapplyDate(new Date());
        }
        // The flag picks between two platform calls; the non-updating call leaves member info
        // untouched, per its name.
        if (updateUserinfo) {
            return this.userService.saveUserinfoapply(umUserinfoapplyDomain);
        }
        return this.userService.saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
    }

    /**
     * 注册信息查重：公司名、手机号
     *
     * @param userinfoCode 本会员（修改时不与自己比较）
     * @param channelCode 只查该渠道
     */
    protected HtmlJsonReBean check(HttpServletRequest request, String userinfoCompname, String userPhone,
        String userinfoCode, String channelCode) {
        String tenantCode = getTenantCode(request);
        // A blank name skips this check. channelCode goes into the filter even when null.
        if (StringUtils.isNotBlank(userinfoCompname)) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("userinfoCompname", userinfoCompname);
            map.put("channelCode", channelCode);
            SupQueryResult<UmUserinfoReDomainBean> supQueryResult = this.userService.queryUserinfoPage(map);
            if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                for (UmUserinfoReDomainBean umUserinfoReDomainBean : supQueryResult.getList()) {
                    // Any matching row other than the member itself is a clash. With userinfoCode
                    // "A", rows [A] pass, rows [A, B] fail at B, and with userinfoCode null any
                    // row fails.
                    if (null == userinfoCode || !userinfoCode.equals(umUserinfoReDomainBean.getUserinfoCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司名已存在");
                    }
                }
            }
        }
        // Runs only after the name check passes, so a name clash is reported first. Phone rows are
        // matched against userinfoCode through their userPcode.
        if (StringUtils.isNotBlank(userPhone)) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("userPhone", userPhone);
            SupQueryResult<UmUserReDomainBean> supQueryResult = this.userService.queryUserPage(map);
            if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                for (UmUserReDomainBean umUserReDomainBean : supQueryResult.getList()) {
                    if (null == userinfoCode || !userinfoCode.equals(umUserReDomainBean.getUserPcode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已存在");
                    }
                }
            }
        }
        // Returned when neither check finds a clash.
        return new HtmlJsonReBean();
    }

    /**
     * 查询会员分页；请求带 exportFlag=true 时按 excelTemplate 导出到文件，返回null
     */
    protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request,
        String fileName, Map<String, Object> param) {
        // remove takes the flag out so it is not passed on as a filter. A missing flag becomes
        // "null", which parses to false; "TRUE" in any case parses to true.
        if (null != param && Boolean.valueOf(String.valueOf(param.remove("exportFlag")))) {
            HtmlJsonReBean htmlJsonReBean = exportExcelAsy(param, request, fileName, "um.user.queryUserinfoPage");
            this.logger.info(CODE + ".queryUserinfoPageComes.export", htmlJsonReBean.getDataObj());
            // In export mode the caller gets null, not a page, and must handle that.
            return null;
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * 查询会员分页，每个会员带其资质补充信息
     */
    protected SupQueryResult<UmUserinfoReDomainBean> buildUserinfo(Map<String, Object> param) {
        SupQueryResult<UmUserinfoReDomainBean> supQueryResult = this.userService.queryUserinfoPage(param);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return supQueryResult;
        }
        // Issues one extra qualification query per row, so the cost grows with page size.
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : supQueryResult.getList()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userinfoCode", umUserinfoReDomainBean.getUserinfoCode());
            map.put("tenantCode", umUserinfoReDomainBean.getTenantCode());
            List<UmUserinfoQuaReDomain> quaList = this.userService.queryUserinfoQuaList(map);
            // An empty result leaves the row's list as it was.
            if (ListUtil.isNotEmpty(quaList)) {
                umUserinfoReDomainBean.setUmUserinfoQuaDomainList(quaList);
            }
        }
        return supQueryResult;
    }

    /**
     * 资质申请审核：旧状态相符时改为新状态
     */
    protected HtmlJsonReBean updateUserinfoapplyStateCommon(HttpServletRequest request, Integer userinfoapplyId,
        String memo, Integer dataState, Integer oldDataState) {
        if (null == userinfoapplyId) {
            this.logger.error(CODE + ".updateUserinfoapplyStateCommon", "userinfoapplyId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Only the presence of a session is checked, not its contents.
        if (null == getUserSession(request)) {
            this.logger.error(CODE + ".updateUserinfoapplyStateCommon", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
        }
        // Both the new and the expected old state are passed on, together with the memo.
        return this.userService.updateUserinfoapplyState(userinfoapplyId, dataState, oldDataState, memo);
    }

    /** 导出列：会员主要信息与状态说明 */
    private Map<String, Object> coverColumns(Map<String, Object> map, String stateName) {
        // LinkedHashMap keeps the column order in the export. Missing keys give null cells.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("会员代码", map.get("userinfoCode"));
        row.put("公司名称", map.get("userinfoCompname"));
        row.put("联系人", map.get("userinfoCorp"));
        row.put("联系电话", map.get("userinfoConPhone"));
        row.put("上级", map.get("userinfoParentName"));
        row.put("业务员", map.get("employeeName"));
        row.put("状态", stateName);
        return row;
    }

    /** 状态说明；转换时省去的缺省值按0 */
    private static String stateName(Object state, String... names) {
        // A null state counts as "0", so a record without a state shows the label for 0.
        String value = null == state ? "0" : String.valueOf(state);
        // names holds code/label pairs. An unpaired last entry is ignored because i + 1 must stay
        // below the length. For example, state -1 with ("0","启用","-1","停用") matches at i = 2 and
        // returns "停用".
        for (int i = 0; i + 1 < names.length; i += 2) {
            if (names[i].equals(value)) {
                return names[i + 1];
            }
        }
        // An unknown code is shown as its raw value; state 7 gives "7".
        return value;
    }

    /** 会员列表导出：启用、停用、待激活 */
    protected Map<String, Object> coverUserState(Map<String, Object> map) {
        // 0 is enabled, -1 disabled and 4 awaiting activation.
        return coverColumns(map, stateName(map.get("dataState"), "0", "启用", "-1", "停用", "4", "待激活"));
    }

    /** 入驻申请（分配）导出：审核状态与分配状态 */
    protected Map<String, Object> coverinFoApplicationPgState(Map<String, Object> map) {
        Map<String, Object> row = coverColumns(map,
            stateName(map.get("dataState"), "1", "待审核", "2", "审核通过", "3", "审核不通过"));
        // Allocation comes from userinfoTestsync. A null value counts as "0", which shows "待分配".
        row.put("分配", stateName(map.get("userinfoTestsync"), "1", "已分配", "0", "待分配", "-1", "不分配"));
        return row;
    }

    /** 门店导出 */
    protected Map<String, Object> coverRetailerShopState(Map<String, Object> map) {
        return coverUserState(map);
    }

    /** 入驻申请导出，有会员时带其申请日期 */
    protected Map<String, Object> coverRretailerApplicationState(Map<String, Object> map, Integer dataState,
        UmUserinfoReDomainBean umUserinfoReDomainBean) {
        // The state comes from the argument, not from the map's dataState. Here 0 means approved,
        // unlike in coverUserState.
        Map<String, Object> row = coverColumns(map,
            stateName(dataState, "1", "待审核", "0", "审核通过", "3", "审核不通过", "-1", "停用"));
        // The date is taken from the first application entry and the column is added only when
        // such an entry exists.
        if (null != umUserinfoReDomainBean && ListUtil.isNotEmpty(umUserinfoReDomainBean.getUmUserinfoapplyDomainList())) {
            row.put("申请日期", umUserinfoReDomainBean.getUmUserinfoapplyDomainList().get(0).getUserinfoapplyDate());
        }
        return row;
    }

    /** 会员导出：业务状态 */
    protected Map<String, Object> coverUserInfoExportApplicationState(Map<String, Object> map, Integer userinfoBtate) {
        Map<String, Object> row = coverUserState(map);
        // The business state is written as a raw number, or an empty string when it is null.
        row.put("业务状态", null == userinfoBtate ? "" : String.valueOf(userinfoBtate));
        return row;
    }
}
