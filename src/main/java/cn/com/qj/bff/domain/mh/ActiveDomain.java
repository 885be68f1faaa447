/*
 * Describes a marketing activity grant request: its grant and application numbers, the applicant
 * and department, the brand, the time window, the grant type and an attachment. It also holds a
 * nested ActiveRebateDomain with the rebate terms. It is a plain serializable bean over BaseDomain
 * whose accessors copy nothing and check nothing. Nothing orders the start before the end, and the
 * nested rebate may be null.
 */
package cn.com.qj.bff.domain.mh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 活动
 */
public class ActiveDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 发放单号 */
	@ColumnName("发放单号")
	private String grantNo;

	/** 申请日期 */
	@ColumnName("申请日期")
	private Date applyDate;

	/** 申请部门 */
	@ColumnName("申请部门")
	private String applyDepart;

	/** 申请人 */
	@ColumnName("申请人")
	private String applyPerson;

	/** 品牌 */
	@ColumnName("品牌")
	private String brandName;

	/** 开始时间 */
	@ColumnName("开始时间")
	private Date startTime;

	/** 结束时间 */
	@ColumnName("结束时间")
	private Date endTime;

	/** 发放类型 */
	@ColumnName("发放类型")
	private String grantType;

	/** 附件 */
	@ColumnName("附件")
	private String attachUrl;

	/** 申请单号 */
	@ColumnName("申请单号")
	private String applayNo;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** 活动返利 */
	@ColumnName("活动返利")
	private ActiveRebateDomain activeRebate;

	public String getGrantNo() {
		return grantNo;
	}

	public void setGrantNo(String grantNo) {
		this.grantNo = grantNo;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public String getApplyDepart() {
		return applyDepart;
	}

	public void setApplyDepart(String applyDepart) {
		this.applyDepart = applyDepart;
	}

	public String getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(String applyPerson) {
		this.applyPerson = applyPerson;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * The start and end times are independent Dates returned by reference. A caller who needs a
	 * valid window has to check itself that startTime is not after endTime.
	 */
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getAttachUrl() {
		return attachUrl;
	}

	/**
	 * The attachment is held as a single string.
	 */
	public void setAttachUrl(String attachUrl) {
		this.attachUrl = attachUrl;
	}

	/**
	 * applayNo is the application number and grantNo the grant number; the two are separate
	 * fields.
	 */
	public String getApplayNo() {
		return applayNo;
	}

	public void setApplayNo(String applayNo) {
		this.applayNo = applayNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the nested rebate object itself, so edits made through it change this activity's
	 * rebate.
	 */
	public ActiveRebateDomain getActiveRebate() {
		return activeRebate;
	}

	public void setActiveRebate(ActiveRebateDomain activeRebate) {
		this.activeRebate = activeRebate;
	}
}
