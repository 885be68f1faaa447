/*
 * Carries one payment channel's settings and its balance-query options as plain strings, scoped by
 * a tenant code. Every accessor reads or writes one field directly with no validation, so nulls,
 * empty strings and unknown codes pass through unchanged to whatever consumes them.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 支付渠道
 */
public class PtePtfchannelReDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized forms stay readable; a different value makes deserialization of
	 * older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String fchannelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String fchannelName;

	/** 渠道账户类型 */
	@ColumnName("渠道账户类型")
	private String fchannelType;

	/** 支付环境 */
	@ColumnName("支付环境")
	private String fchannelPmodeCode;

	/** 用途 */
	@ColumnName("用途")
	private String fchannelDr;

	/** 渠道角色 */
	@ColumnName("渠道角色")
	private String dicActorCode;

	/** 资金类型 */
	@ColumnName("资金类型")
	private String fundType;

	/** 是否查余额 */
	@ColumnName("是否查余额")
	private String ptfchannelAmt;

	/** 余额查询接口 */
	@ColumnName("余额查询接口")
	private String ptfchannelAmtapi;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFchannelDr() {
		return fchannelDr;
	}

	public void setFchannelDr(String fchannelDr) {
		this.fchannelDr = fchannelDr;
	}

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	/**
	 * The balance-query flag is a String, not a boolean. Its accepted values are set by callers,
	 * and this class never interprets it.
	 */
	public String getPtfchannelAmt() {
		return ptfchannelAmt;
	}

	public void setPtfchannelAmt(String ptfchannelAmt) {
		this.ptfchannelAmt = ptfchannelAmt;
	}

	/**
	 * Stored as given. Nothing here ties it to the flag above, so it may be present while the flag
	 * is off, or absent while it is on.
	 */
	public String getPtfchannelAmtapi() {
		return ptfchannelAmtapi;
	}

	public void setPtfchannelAmtapi(String ptfchannelAmtapi) {
		this.ptfchannelAmtapi = ptfchannelAmtapi;
	}

	/**
	 * Tenant scope for the channel. It is not checked or defaulted here, so an unset value reads
	 * as null.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
