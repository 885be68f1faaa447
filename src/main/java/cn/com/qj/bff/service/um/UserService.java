/*
 * Wraps remote calls to the um.user, um.userinfoQua, um.userinfoapply, um.userinfoapplyQua and
 * ct.custrel routes for members, users, qualification applications and salesperson customer
 * relations. Most methods build one PostParamMap, add scalar parameters or a JSON-encoded
 * argument, and return htmlIBaseService's reply directly. sendOpenUserinfo is the exception. It
 * splits one bean into a member and a user, saves the member first, and passes the member code it
 * gets back into the user save, so the two calls must run in that order. The class keeps no state
 * of its own.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.um.UmUserDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import com.yqbsoft.laser.service.tool.util.BeanUtils;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户与会员内部服务类
 * 
 */
@Repository
public class UserService extends SupperFacade {

	/**根据会员代码获取会员信息*/
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserinfoByCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**根据会员代码获取会员信息*/
	public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
		
        // This route is um.user.getUserinfoByUserCode, not the getUserinfoByCode route used above,
        // though both send the same userinfoCode and tenantCode parameters.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserinfoByUserCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**查询会员信息分页*/
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**查询用户分页*/
	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
	}

	/**根据所属会员代码获取用户*/
	public UmUserDomainBean getUserByPcode(String userPcode, String tenantCode) {
		
        // userPcode is the owning member's code, the same value sendOpenUserinfo stores in the
        // user's userPcode after saving the member.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserByPcode");
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserDomainBean)htmlIBaseService.senReObject(pmap, UmUserDomainBean.class);
	}

	/**开通会员：保存会员信息（状态取userinfoDataState，未给为0；资质补充信息另存），再以其会员代码保存用户，返回会员代码*/
	public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
		// Two fresh targets receive copies of the incoming bean: one for the member save and one
		// for the user save.
		UmUserinfoReDomainBean umUserinfo = new UmUserinfoReDomainBean();
		UmUserDomain umUser = new UmUserDomain();
		// The qualification list is taken off the bean before copying so that it is not copied
		// into either target. It is put back in the finally block, so the caller's bean ends as it
		// started even when copying fails.
		List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = umUserDomainBean.getUmUserinfoQuaDomainList();
		umUserDomainBean.setUmUserinfoQuaDomainList(null);
		try {
			BeanUtils.copyAllPropertys(umUserinfo, umUserDomainBean);
			BeanUtils.copyAllPropertys(umUser, umUserDomainBean);
		} catch (Exception e) {
			this.logger.error("um.user.sendOpenUserinfo", e);
			// A copy failure is logged and reported as a parameter error before any remote call is
			// made.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		} finally {
			umUserDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaDomainList);
		}
		// The password is cleared on the member copy so the member save carries none, while the
		// user copy keeps whatever was copied.
		umUserinfo.setUserPwsswd(null);
		// The member's state comes from userinfoDataState and overwrites any copied dataState:
		// null gives 0, and 2 stays 2.
		umUserinfo.setDataState(null == umUserDomainBean.getUserinfoDataState() ? Integer.valueOf(0)
				: umUserDomainBean.getUserinfoDataState());
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.saveUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfo);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // If the member save returned null, failed, or gave no data object, that reply is returned
        // as it is and the user is never saved.
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
        	return htmlJsonReBean;
        }
        // The member save's data object, as a string, becomes the user's userPcode, which links
        // the user to the new member.
        umUser.setUserPcode(htmlJsonReBean.getDataObj().toString());
        PostParamMap<String,Object> upmap = new PostParamMap<String,Object>("um.user.saveUser");
        upmap.putParamToJson("umUserDomain", umUser);
        HtmlJsonReBean userReBean = htmlIBaseService.sendMesReBean(upmap);
        // On success the member reply is returned, so the caller gets the member code in its data
        // object. If the user save fails or returns null, that reply is returned instead, and the
        // member saved above is not reversed by this method.
        return null != userReBean && userReBean.isSuccess() ? htmlJsonReBean : userReBean;
	}

	/**获取会员信息*/
	public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**更新会员信息*/
	public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.updateUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**删除会员信息*/
	public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.deleteUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新会员信息状态（旧状态相符时），map为同时更新的字段*/
	public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState,
			Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.updateUserinfoState");
        pmap.putParam("userinfoId", userinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Each extra entry becomes its own top-level parameter beside userinfoId, dataState and
        // oldDataState rather than a nested map, and a null map adds nothing.
        if (null != map) {
        	for (Map.Entry<String,Object> entry : map.entrySet()) {
        		pmap.putParam(entry.getKey(), entry.getValue());
        	}
        }
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**按申请的会员代码更新其上级会员*/
	public HtmlJsonReBean updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		// Only the member code, parent code and tenant are copied from the application, so the
		// update carries nothing else.
		UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
		umUserinfoDomainBean.setUserinfoCode(umUserinfoapplyDomain.getUserinfoCode());
		umUserinfoDomainBean.setUserinfoParentCode(umUserinfoapplyDomain.getUserinfoParentCode());
		umUserinfoDomainBean.setTenantCode(umUserinfoapplyDomain.getTenantCode());
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.updateUserinfoapplyParentCode");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询会员信息列表*/
	public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryUserinfoList");
        pmap.putParamToJson("map", map);
        // getForList maps the reply into a plain list with no paging wrapper, unlike
        // queryUserinfoPage.
        return htmlIBaseService.getForList(pmap, UmUserinfoReDomainBean.class);
	}

	/**查询会员资质补充信息列表*/
	public List<UmUserinfoQuaReDomain> queryUserinfoQuaList(Map<String,Object> map) {

        // This goes to the um.userinfoQua route, the same module UmUserinfoQuaService uses for its
        // paged query.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoQua.queryUserinfoQuaList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoQuaReDomain.class);
	}

	/**查询业务员的客户关系分页*/
	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String,Object> map) {

        // The route belongs to the ct module, not um, and its rows map to CtCustrelEmpReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("ct.custrel.queryCustrelEmpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
	}

	/**保存资质申请*/
	public HtmlJsonReBean saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapply.saveUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**保存资质申请（不更改会员信息状态）*/
	public HtmlJsonReBean saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain) {

        // The argument and parameter name are the same as in saveUserinfoapply; only the route
        // differs.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapply.saveUserinfoapplyNotUpdateUserinfo");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询资质申请分页*/
	public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapply.queryUserinfoapplyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyReDomain.class);
	}

	/**获取资质申请*/
	public UmUserinfoapplyReDomain getUserinfoapply(Integer userinfoapplyId) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapply.getUserinfoapply");
        pmap.putParam("userinfoapplyId", userinfoapplyId);
        return (UmUserinfoapplyReDomain)htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
	}

	/**根据申请代码获取资质申请*/
	public UmUserinfoapplyReDomain getUserinfoapplyByCode(String tenantCode, String userinfoapplyCode) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapply.getUserinfoapplyByCode");
        // Unlike the other code lookups here, tenantCode comes first in this signature, so callers
        // must pass it before the application code.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinfoapplyCode", userinfoapplyCode);
        return (UmUserinfoapplyReDomain)htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
	}

	/**更新资质申请*/
	public HtmlJsonReBean updateDUserinfoapply(UmUserinfoapplyReDomain umUserinfoapplyReDomain) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapply.updateUserinfoapply");
        // The ReDomain is sent under the key umUserinfoapplyDomain, the same key saveUserinfoapply
        // uses.
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新资质申请状态（旧状态相符时）*/
	public HtmlJsonReBean updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState,
			String memo) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapply.updateUserinfoapplyState");
        pmap.putParam("userinfoapplyId", userinfoapplyId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The memo goes to the remote side as userinfoapplyMemo, alongside the state change.
        pmap.putParam("userinfoapplyMemo", memo);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询资质申请的资质值分页*/
	public SupQueryResult<UmUserinfoapplyQuaDomain> queryUserinfoapplyQuaPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoapplyQua.queryUserinfoapplyQuaPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyQuaDomain.class);
	}
}
