/*
 * Holds a user record inherited from UmUserDomain together with member details, company and
 * department codes, a repeated password and two child lists, so one object can carry a whole
 * registration payload. Every member is a plain property: setters store what they are given and
 * getters hand it back, with no checks, defaults or rules across fields. Each field carries a
 * @ColumnName label that repeats its Chinese description.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户注册信息（含会员信息）
 */
public class UmUserDomainBean extends UmUserDomain implements Serializable {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 公司名称 */
	@ColumnName("公司名称")
	private String userinfoCompname;

	/** 法人 */
	@ColumnName("法人")
	private String userinfoCorp;

	/** 联系电话 */
	@ColumnName("联系电话")
	private String userinfoConPhone;

	/** 上级会员代码 */
	@ColumnName("上级会员代码")
	private String userinfoParentCode;

	/** 上级会员名称 */
	@ColumnName("上级会员名称")
	private String userinfoParentName;

	/** 会员状态 */
	@ColumnName("会员状态")
	private Integer userinfoDataState;

	/** 邀请码 */
	@ColumnName("邀请码")
	private String userinfoInvite;

	/** 公司代码 */
	@ColumnName("公司代码")
	private String companyCode;

	/** 部门代码 */
	@ColumnName("部门代码")
	private String departCode;

	/** 确认密码 */
	@ColumnName("确认密码")
	private String userPwsswdAgin;

	/** 会员资质值 */
	@ColumnName("会员资质值")
	private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;

	/** 会员申请 */
	@ColumnName("会员申请")
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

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

	public Integer getUserinfoDataState() {
		return userinfoDataState;
	}

	/**
	 * Integer rather than int, so the member state stays null until set; unboxing it without a
	 * null check throws NullPointerException.
	 */
	public void setUserinfoDataState(Integer userinfoDataState) {
		this.userinfoDataState = userinfoDataState;
	}

	public String getUserinfoInvite() {
		return userinfoInvite;
	}

	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getUserPwsswdAgin() {
		return userPwsswdAgin;
	}

	/**
	 * Stored as given; nothing in this class compares it with any other password field, so any
	 * match check has to happen in the code that reads both.
	 */
	public void setUserPwsswdAgin(String userPwsswdAgin) {
		this.userPwsswdAgin = userPwsswdAgin;
	}

	public List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through this bean; the getter returns the same reference, or null if it was never set.
	 */
	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}
}
