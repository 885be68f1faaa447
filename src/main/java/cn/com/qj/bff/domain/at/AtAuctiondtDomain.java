/*
 * Records one deposit entry for an auction session: id and code, the session code, a type and
 * remark, the buyer's code and name, an amount, a numeric state and the tenant code. It extends
 * BaseDomain, is Serializable, and exposes each field through a getter and setter pair that
 * performs no checks.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 竞价保证金
 */
public class AtAuctiondtDomain extends BaseDomain implements Serializable {

	/**
	 * Keep at 1L so previously serialized deposit records still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer auctionDtId;

	/** 代码 */
	@ColumnName("代码")
	private String auctionDtCode;

	/** 场次代码 */
	@ColumnName("场次代码")
	private String auctionCode;

	/** 类型 */
	@ColumnName("类型")
	private String auctionDtType;

	/** 备注 */
	@ColumnName("备注")
	private String auctionDtRemark;

	/** 买家代码 */
	@ColumnName("买家代码")
	private String memberBcode;

	/** 买家名称 */
	@ColumnName("买家名称")
	private String memberBname;

	/** 金额 */
	@ColumnName("金额")
	private BigDecimal auctionruleDpnum;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getAuctionDtId() {
		return auctionDtId;
	}

	public void setAuctionDtId(Integer auctionDtId) {
		this.auctionDtId = auctionDtId;
	}

	public String getAuctionDtCode() {
		return auctionDtCode;
	}

	public void setAuctionDtCode(String auctionDtCode) {
		this.auctionDtCode = auctionDtCode;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionDtType() {
		return auctionDtType;
	}

	/**
	 * The type is free text, and no set of valid types is enforced here.
	 */
	public void setAuctionDtType(String auctionDtType) {
		this.auctionDtType = auctionDtType;
	}

	public String getAuctionDtRemark() {
		return auctionDtRemark;
	}

	public void setAuctionDtRemark(String auctionDtRemark) {
		this.auctionDtRemark = auctionDtRemark;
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

	public BigDecimal getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	/**
	 * The amount keeps the caller's BigDecimal scale, so compare amounts with compareTo: 100.0 and
	 * 100.00 are not equals but compare as 0.
	 */
	public void setAuctionruleDpnum(BigDecimal auctionruleDpnum) {
		this.auctionruleDpnum = auctionruleDpnum;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Integer state that is null until set, and this class defines no allowed values for it.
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
