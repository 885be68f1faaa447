/*
 * Holds one detail line of a payment order, with its own amounts, business references, operator,
 * merchant, environment and tenant. It has no field pointing back to an order, so its owning order
 * is fixed only by the list that holds it.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付订单明细
 */
public class PtePtradeInfoDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. A mismatch between sender and receiver makes deserialization fail.
	 */
	private static final long serialVersionUID = 1L;

	/** 订单金额 */
	@ColumnName("订单金额")
	private BigDecimal orderOamount;

	/** 实际金额 */
	@ColumnName("实际金额")
	private BigDecimal orderAmount;

	/** 合作方代码 */
	@ColumnName("合作方代码")
	private String partnerCode;

	/** 业务单号 */
	@ColumnName("业务单号")
	private String businessOrderno;

	/** 业务订单 */
	@ColumnName("业务订单")
	private String businessOrder;

	/** 支付备注 */
	@ColumnName("支付备注")
	private String paymentMemo;

	/** 操作用户代码 */
	@ColumnName("操作用户代码")
	private String opuserCode;

	/** 操作用户名称 */
	@ColumnName("操作用户名称")
	private String opuserName;

	/** 商户代码 */
	@ColumnName("商户代码")
	private String merchantCode;

	/** 支付环境 */
	@ColumnName("支付环境")
	private String fchannelPmodeCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * BigDecimal keeps the scale it was given, so 5.5 and 5.50 differ under equals and are equal
	 * under compareTo.
	 */
	public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	/**
	 * Independent of the other amount field. Neither one is checked against the order header's
	 * amounts.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	/**
	 * Stored as a raw string. It is not copied from the header's own environment field, so the two
	 * can differ.
	 */
	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	/**
	 * Tenant of this line alone. It is not filled in from the owning header.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
