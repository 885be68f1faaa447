/*
 * Holds a user account row: identifiers, login and display names, phone, owning member code, type,
 * two password strings, state, tenant and referral fields. Every accessor only reads or writes its
 * field and applies no hashing, masking or checks, so getters return exactly what setters
 * received. Any tool that walks the getters, such as a bean mapper or serializer, therefore sees
 * userPwsswd and userPaywd as stored.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户
 */
public class UmUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer userId;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String userCode;

	/** 登录名 */
	@ColumnName("登录名")
	private String userName;

	/** 手机号 */
	@ColumnName("手机号")
	private String userPhone;

	/** 昵称 */
	@ColumnName("昵称")
	private String userNickname;

	/** 真实姓名 */
	@ColumnName("真实姓名")
	private String userRelname;

	/** 外部代码 */
	@ColumnName("外部代码")
	private String userOcode;

	/** 所属会员代码 */
	@ColumnName("所属会员代码")
	private String userPcode;

	/** 用户类型 */
	@ColumnName("用户类型")
	private Integer userType;

	/** 密码 */
	@ColumnName("密码")
	private String userPwsswd;

	/** 支付密码 */
	@ColumnName("支付密码")
	private String userPaywd;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** 会员资质 */
	@ColumnName("会员资质")
	private String userinfoQuality;

	/** 邀请人 */
	@ColumnName("邀请人")
	private String userinfoInv;

	/** 分销代码 */
	@ColumnName("分销代码")
	private String userinfoDiscode;

	/** 分销名称 */
	@ColumnName("分销名称")
	private String userinfoDisname;

	/**
	 * Boxed key that is null until assigned, so unboxing it throws.
	 */
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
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

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	/**
	 * userPcode is a plain code string, not a reference to a member object, so it is not checked
	 * against any member here.
	 */
	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	/**
	 * A boxed number that this class gives no meaning or range to, and null when unset.
	 */
	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	/**
	 * Returns the stored string unchanged, and this class applies no hashing, so the stored form
	 * is whatever the setter was given.
	 */
	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	/**
	 * Same handling as userPwsswd: the string is stored and returned as is.
	 */
	public String getUserPaywd() {
		return userPaywd;
	}

	public void setUserPaywd(String userPaywd) {
		this.userPaywd = userPaywd;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	/**
	 * The inviter is a bare string, with no lookup or existence check here.
	 */
	public String getUserinfoInv() {
		return userinfoInv;
	}

	public void setUserinfoInv(String userinfoInv) {
		this.userinfoInv = userinfoInv;
	}

	/**
	 * userinfoDiscode and userinfoDisname are set independently, so a caller changing one must
	 * also set the other to keep them matched.
	 */
	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getUserinfoDisname() {
		return userinfoDisname;
	}

	public void setUserinfoDisname(String userinfoDisname) {
		this.userinfoDisname = userinfoDisname;
	}
}
