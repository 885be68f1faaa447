/*
 * Holds one target entry of a rebate task for a single period: its own dates, type codes, a
 * BigDecimal target and a tenant. It links back to its task only through the task code string. The
 * period type and period value are both uninterpreted strings, so pairing them correctly is up to
 * callers.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 返利任务目标明细（年、季、月）
 */
public class RebMemjobListDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. Changing it breaks loading of earlier serialized entries.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer memjobListId;

	/** 任务代码 */
	@ColumnName("任务代码")
	private String memjobCode;

	/** 名称 */
	@ColumnName("名称")
	private String memjobListName;

	/** 开始日期 */
	@ColumnName("开始日期")
	private Date memjobListStartdate;

	/** 结束日期 */
	@ColumnName("结束日期")
	private Date memjobListEstartdate;

	/** 任务类型 */
	@ColumnName("任务类型")
	private String memjobType;

	/** 期间类型（1年，2季，3月） */
	@ColumnName("期间类型（1年，2季，3月）")
	private String memjobListDatetype;

	/** 期间（季度或月份） */
	@ColumnName("期间（季度或月份）")
	private String memjobListDatatype;

	/** 目标数 */
	@ColumnName("目标数")
	private BigDecimal memjobListNum;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getMemjobListId() {
		return memjobListId;
	}

	public void setMemjobListId(Integer memjobListId) {
		this.memjobListId = memjobListId;
	}

	/**
	 * This is the only link to the owning task. It is not set automatically when the entry is
	 * placed in a task's list.
	 */
	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public String getMemjobListName() {
		return memjobListName;
	}

	public void setMemjobListName(String memjobListName) {
		this.memjobListName = memjobListName;
	}

	public Date getMemjobListStartdate() {
		return memjobListStartdate;
	}

	public void setMemjobListStartdate(Date memjobListStartdate) {
		this.memjobListStartdate = memjobListStartdate;
	}

	public Date getMemjobListEstartdate() {
		return memjobListEstartdate;
	}

	public void setMemjobListEstartdate(Date memjobListEstartdate) {
		this.memjobListEstartdate = memjobListEstartdate;
	}

	public String getMemjobType() {
		return memjobType;
	}

	public void setMemjobType(String memjobType) {
		this.memjobType = memjobType;
	}

	/**
	 * Stored as the raw code string with no check, so a code outside the documented set, such as
	 * "4", is accepted.
	 */
	public String getMemjobListDatetype() {
		return memjobListDatetype;
	}

	public void setMemjobListDatetype(String memjobListDatetype) {
		this.memjobListDatetype = memjobListDatetype;
	}

	public String getMemjobListDatatype() {
		return memjobListDatatype;
	}

	public void setMemjobListDatatype(String memjobListDatatype) {
		this.memjobListDatatype = memjobListDatatype;
	}

	/**
	 * Sign and scale are kept as given. Zero, negative or null targets are all stored without
	 * complaint.
	 */
	public BigDecimal getMemjobListNum() {
		return memjobListNum;
	}

	public void setMemjobListNum(BigDecimal memjobListNum) {
		this.memjobListNum = memjobListNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
