/*
 * Holds one sub-order of an order: its own code, the parent order number, the sub-order amount,
 * seller and buyer codes, the buyer name, a payment trade serial number, a state and a tenant
 * code. Fields are only stored and returned. Nothing here sums sub-order amounts or compares them
 * with the parent order.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 合同子订单
 */
public class OcContractSubReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 子订单号 */
	@ColumnName("子订单号")
	private String contractSubCode;

	/** 订单号 */
	@ColumnName("订单号")
	private String contractBillcode;

	/** 子订单金额 */
	@ColumnName("子订单金额")
	private BigDecimal contractSubGmoney;

	/** 卖家代码 */
	@ColumnName("卖家代码")
	private String memberCode;

	/** 买家代码 */
	@ColumnName("买家代码")
	private String memberBcode;

	/** 买家名称 */
	@ColumnName("买家名称")
	private String memberBname;

	/** 支付流水号 */
	@ColumnName("支付流水号")
	private String ptradeSeqno;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractSubCode() {
		return contractSubCode;
	}

	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
	}

	/**
	 * Carries the parent order number under the same field name as the order bean, so the two can
	 * be matched on this value.
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Returns the amount unrounded and possibly null; this bean fixes no scale.
	 */
	public BigDecimal getContractSubGmoney() {
		return contractSubGmoney;
	}

	public void setContractSubGmoney(BigDecimal contractSubGmoney) {
		this.contractSubGmoney = contractSubGmoney;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
	 * Holds the same kind of payment serial number as the order and payment beans, stored without
	 * any format check.
	 */
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	/**
	 * Null until set; unboxing it without a check throws NullPointerException.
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
