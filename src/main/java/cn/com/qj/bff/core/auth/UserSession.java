/*
 * Plain serializable bean of a logged-in user's tenant, user, member, parent member and
 * qualification details. It has only getters and setters and no checks on any value.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录会话：登录服务以JSON存于缓存，键为用户token
 */
public class UserSession implements Serializable {

	/**
	 * Fixed so a serialized session stays readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 租户代码 */
	private String tenantCode;
	/** 用户代码 */
	private String userCode;
	/** 用户名 */
	private String userName;
	/** 真实姓名 */
	private String userRelname;
	/** 用户所属会员代码 */
	private String userPcode;
	/** 会员代码 */
	private String memberCode;
	/** 会员公司名称 */
	private String merberCompname;
	/** 第三方openId */
	private String openId;
	/** 上级会员代码 */
	private String userinfoParentCode;
	/** 上级会员名称 */
	private String userinfoParentName;
	/** 会员资质 */
	private String userinfoQuality;

	/**
	 * Each field is null until set, so callers must handle a session that lacks any of them.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * The property name keeps the spelling merberCompname, so stored JSON must use that exact key
	 * for a mapper like Jackson to fill it.
	 */
	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/**
	 * Parent code and name are separate fields, and nothing keeps them consistent.
	 */
	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	/**
	 * A plain String; nothing here limits it to MemQua codes.
	 */
	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
