/*
 * Records one user's entry in a settlement scheme by copying the scheme's code, name, type and
 * member fields, then adding an invite code, the user's member, the inviting party, the user's
 * name and phone, a channel and a tenant. Three code and name pairs sit side by side: memberCode
 * with memberName, memberBcode with memberBname, and memberDiscode with memberDisname. Nothing in
 * the class ties any name to its code. Accessors only read and write fields, leaving every value
 * null until set.
 */
package cn.com.qj.bff.domain.sh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 结算方案用户
 */
public class ShShsettlUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 方案代码 */
	@ColumnName("方案代码")
	private String shsettlCode;

	/** 方案名称 */
	@ColumnName("方案名称")
	private String shsettlName;

	/** 方案类型 */
	@ColumnName("方案类型")
	private String shsettlType;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String memberName;

	/** 邀请码 */
	@ColumnName("邀请码")
	private String shsettlUserInvite;

	/** 用户会员代码 */
	@ColumnName("用户会员代码")
	private String memberBcode;

	/** 用户会员名称 */
	@ColumnName("用户会员名称")
	private String memberBname;

	/** 邀请方代码 */
	@ColumnName("邀请方代码")
	private String memberDiscode;

	/** 邀请方名称 */
	@ColumnName("邀请方名称")
	private String memberDisname;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String shsettlUserName;

	/** 用户电话 */
	@ColumnName("用户电话")
	private String shsettlUserPhone;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * A copy of the scheme code rather than a link to a ShShsettlDomain object, so a later change
	 * to that scheme's name is not reflected in this record's shsettlName.
	 */
	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * The invite code is stored exactly as given, and this class neither generates nor checks it.
	 */
	public String getShsettlUserInvite() {
		return shsettlUserInvite;
	}

	public void setShsettlUserInvite(String shsettlUserInvite) {
		this.shsettlUserInvite = shsettlUserInvite;
	}

	/**
	 * memberBcode is a separate field from memberCode, and setting one never changes the other.
	 */
	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberDiscode() {
		return memberDiscode;
	}

	/**
	 * The setters update each field independently, so a caller changing the inviting party must
	 * also set memberDisname to keep the pair consistent.
	 */
	public void setMemberDiscode(String memberDiscode) {
		this.memberDiscode = memberDiscode;
	}

	public String getMemberDisname() {
		return memberDisname;
	}

	public void setMemberDisname(String memberDisname) {
		this.memberDisname = memberDisname;
	}

	public String getShsettlUserName() {
		return shsettlUserName;
	}

	public void setShsettlUserName(String shsettlUserName) {
		this.shsettlUserName = shsettlUserName;
	}

	/**
	 * The phone is a String, so leading zeros and plus signs survive, and no format check happens
	 * here.
	 */
	public String getShsettlUserPhone() {
		return shsettlUserPhone;
	}

	public void setShsettlUserPhone(String shsettlUserPhone) {
		this.shsettlUserPhone = shsettlUserPhone;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
