/*
 * Combines a payment channel's code, name and account type with the account behind it: the actor
 * and fund type, the outer account number, the account type, the balance and the available
 * balance. It declares no tenant code field. Every accessor stores or returns its value directly,
 * without any check.
 */
package cn.com.qj.bff.domain.pay;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付渠道与账户余额
 */
public class PayChannel extends BaseDomain implements Serializable {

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

	/** 渠道角色 */
	@ColumnName("渠道角色")
	private String dicActorCode;

	/** 资金类型 */
	@ColumnName("资金类型")
	private String fundType;

	/** 账户号 */
	@ColumnName("账户号")
	private String faccountOuterNo;

	/** 账户类型 */
	@ColumnName("账户类型")
	private String faccountType;

	/** 账户余额 */
	@ColumnName("账户余额")
	private BigDecimal faccountAmount;

	/** 可用余额 */
	@ColumnName("可用余额")
	private BigDecimal availableAmount;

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

	/**
	 * The actor code is a free string; nothing here restricts it to known roles.
	 */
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
	 * The outer account number is a string, so leading zeros and long digit runs survive that a
	 * numeric type would lose.
	 */
	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	/**
	 * Total balance and available balance are separate fields. Nothing here derives one from the
	 * other or checks that the available amount stays within the total.
	 */
	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	/**
	 * Null until set, like every BigDecimal here; check it before doing arithmetic.
	 */
	public BigDecimal getAvailableAmount() {
		return availableAmount;
	}

	public void setAvailableAmount(BigDecimal availableAmount) {
		this.availableAmount = availableAmount;
	}
}
