/*
 * Describes one member application: id and code, an integer type, the applying member and its
 * parent, the qualification asked for, date, applicant, review note, state and tenant. Fields are
 * plain properties with no checks; UmUserinfoapplyReDomain extends this class and UmUserDomainBean
 * holds a list of it. The review outcome lives in dataState, whose label lists 0 for pending, 1
 * for passed and -1 for rejected.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 会员申请
 */
public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer userinfoapplyId;

	/** 申请代码 */
	@ColumnName("申请代码")
	private String userinfoapplyCode;

	/** 申请类型 */
	@ColumnName("申请类型")
	private Integer userinfoapplyType;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 上级会员代码 */
	@ColumnName("上级会员代码")
	private String userinfoParentCode;

	/** 资质代码 */
	@ColumnName("资质代码")
	private String qualityCode;

	/** 资质名称 */
	@ColumnName("资质名称")
	private String qualityName;

	/** 申请日期 */
	@ColumnName("申请日期")
	private Date userinfoapplyDate;

	/** 申请人 */
	@ColumnName("申请人")
	private String userinfoapplyUser;

	/** 审核意见 */
	@ColumnName("审核意见")
	private String userinfoapplyMemo;

	/** 状态（0待审核，1通过，-1拒绝） */
	@ColumnName("状态（0待审核，1通过，-1拒绝）")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUserinfoapplyId() {
		return userinfoapplyId;
	}

	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	/**
	 * Integer type with no range check; null until set.
	 */
	public Integer getUserinfoapplyType() {
		return userinfoapplyType;
	}

	public void setUserinfoapplyType(Integer userinfoapplyType) {
		this.userinfoapplyType = userinfoapplyType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public Date getUserinfoapplyDate() {
		return userinfoapplyDate;
	}

	/**
	 * Stores the Date reference itself; java.util.Date is mutable, so changing the passed object
	 * later also changes the date seen through this bean.
	 */
	public void setUserinfoapplyDate(Date userinfoapplyDate) {
		this.userinfoapplyDate = userinfoapplyDate;
	}

	public String getUserinfoapplyUser() {
		return userinfoapplyUser;
	}

	public void setUserinfoapplyUser(String userinfoapplyUser) {
		this.userinfoapplyUser = userinfoapplyUser;
	}

	public String getUserinfoapplyMemo() {
		return userinfoapplyMemo;
	}

	/**
	 * The review note is free text with no length limit applied here.
	 */
	public void setUserinfoapplyMemo(String userinfoapplyMemo) {
		this.userinfoapplyMemo = userinfoapplyMemo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts any Integer: the 0, 1 and -1 listed in the label are not enforced, so a value such
	 * as 2 is stored as is.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
