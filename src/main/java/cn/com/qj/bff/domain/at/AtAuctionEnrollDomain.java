/*
 * Records one buyer's enrollment in an auction session or one of its packages. It links to both by
 * code and holds the buyer, enrollment type, qualification and deposit states, enrollment time,
 * data state and tenant. Every field is a nullable reference handled by plain getters and setters.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 竞价报名
 */
public class AtAuctionEnrollDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized enrollments stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer auctionEnrollId;

	/** 代码 */
	@ColumnName("代码")
	private String auctionEnrollCode;

	/** 场次代码 */
	@ColumnName("场次代码")
	private String auctionCode;

	/** 包裹代码 */
	@ColumnName("包裹代码")
	private String auctionGinfoCode;

	/** 报名类型 */
	@ColumnName("报名类型")
	private String auctionEnrollType;

	/** 买家代码 */
	@ColumnName("买家代码")
	private String memberBcode;

	/** 买家名称 */
	@ColumnName("买家名称")
	private String memberBname;

	/** 资质状态 */
	@ColumnName("资质状态")
	private Integer auctionEnrollQstate;

	/** 保证金状态 */
	@ColumnName("保证金状态")
	private Integer auctionEnrollDstate;

	/** 报名时间 */
	@ColumnName("报名时间")
	private Date atauctionDate;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Integer, so an unsaved enrollment can leave it null; unboxing null throws
	 * NullPointerException.
	 */
	public Integer getAuctionEnrollId() {
		return auctionEnrollId;
	}

	public void setAuctionEnrollId(Integer auctionEnrollId) {
		this.auctionEnrollId = auctionEnrollId;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	/**
	 * Matches an AtAuctionDomain auctionCode by value only; nothing here verifies that the session
	 * exists.
	 */
	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	/**
	 * Matches an AtAuctionGinfoDomain auctionGinfoCode by value; nothing here ties it to
	 * auctionCode.
	 */
	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	/**
	 * Enrollment type is free text, and no values are enforced.
	 */
	public String getAuctionEnrollType() {
		return auctionEnrollType;
	}

	public void setAuctionEnrollType(String auctionEnrollType) {
		this.auctionEnrollType = auctionEnrollType;
	}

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

	/**
	 * Qualification and deposit states are separate Integers; no code here derives one from the
	 * other.
	 */
	public Integer getAuctionEnrollQstate() {
		return auctionEnrollQstate;
	}

	public void setAuctionEnrollQstate(Integer auctionEnrollQstate) {
		this.auctionEnrollQstate = auctionEnrollQstate;
	}

	public Integer getAuctionEnrollDstate() {
		return auctionEnrollDstate;
	}

	public void setAuctionEnrollDstate(Integer auctionEnrollDstate) {
		this.auctionEnrollDstate = auctionEnrollDstate;
	}

	/**
	 * Returns the mutable Date itself, so calling setTime on it changes this record.
	 */
	public Date getAtauctionDate() {
		return atauctionDate;
	}

	/**
	 * Stores the caller's Date without copying.
	 */
	public void setAtauctionDate(Date atauctionDate) {
		this.atauctionDate = atauctionDate;
	}

	/**
	 * Data state accepts any Integer or null.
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
}
