/*
 * Describes a member's rebate task, with its identity, date range, type codes, member, channel,
 * status and tenant. It owns a list of RebMemjobListDomain target entries. Each target entry
 * repeats the task code in its own field, but nothing here fills it in or compares it with this
 * task's code, so that matching is left to callers. Accessors store and return references
 * directly.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户返利任务（年度）
 */
public class RebMemjobDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version, shared by no other class. The subclass declares its own.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer memjobId;

	/** 代码 */
	@ColumnName("代码")
	private String memjobCode;

	/** 名称 */
	@ColumnName("名称")
	private String memjobName;

	/** 开始日期 */
	@ColumnName("开始日期")
	private Date memjobStartdate;

	/** 结束日期 */
	@ColumnName("结束日期")
	private Date memjobEstartdate;

	/** 期间类型 */
	@ColumnName("期间类型")
	private String memjobDatetype;

	/** 任务类型 */
	@ColumnName("任务类型")
	private String memjobType;

	/** 年度 */
	@ColumnName("年度")
	private String memjobDatatype;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String memberCode;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String memberName;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** 任务目标 */
	@ColumnName("任务目标")
	private List<RebMemjobListDomain> rebMemjobListDomainList;

	/**
	 * Null until assigned, because it is a boxed Integer. Check it before unboxing.
	 */
	public Integer getMemjobId() {
		return memjobId;
	}

	public void setMemjobId(Integer memjobId) {
		this.memjobId = memjobId;
	}

	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public String getMemjobName() {
		return memjobName;
	}

	public void setMemjobName(String memjobName) {
		this.memjobName = memjobName;
	}

	/**
	 * java.util.Date is mutable, and this getter returns the stored instance, so changing the
	 * returned Date changes this task's start date.
	 */
	public Date getMemjobStartdate() {
		return memjobStartdate;
	}

	public void setMemjobStartdate(Date memjobStartdate) {
		this.memjobStartdate = memjobStartdate;
	}

	/**
	 * No check orders the two dates. An end date earlier than the start date is stored as given.
	 */
	public Date getMemjobEstartdate() {
		return memjobEstartdate;
	}

	public void setMemjobEstartdate(Date memjobEstartdate) {
		this.memjobEstartdate = memjobEstartdate;
	}

	public String getMemjobDatetype() {
		return memjobDatetype;
	}

	public void setMemjobDatetype(String memjobDatetype) {
		this.memjobDatetype = memjobDatetype;
	}

	public String getMemjobType() {
		return memjobType;
	}

	public void setMemjobType(String memjobType) {
		this.memjobType = memjobType;
	}

	/**
	 * Kept as a String, so compareTo orders values character by character. For example, "999"
	 * sorts after "2024".
	 */
	public String getMemjobDatatype() {
		return memjobDatatype;
	}

	public void setMemjobDatatype(String memjobDatatype) {
		this.memjobDatatype = memjobDatatype;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Boxed Integer status. Comparing it with an int while it is null throws NullPointerException
	 * on unboxing.
	 */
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

	/**
	 * Returns the stored list itself, not a copy. Edits through it change this task's targets, and
	 * it is null until set.
	 */
	public List<RebMemjobListDomain> getRebMemjobListDomainList() {
		return rebMemjobListDomainList;
	}

	public void setRebMemjobListDomainList(List<RebMemjobListDomain> rebMemjobListDomainList) {
		this.rebMemjobListDomainList = rebMemjobListDomainList;
	}
}
