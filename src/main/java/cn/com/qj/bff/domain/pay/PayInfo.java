/*
 * Carries what a payment needs: the trade serial number, the order and batch order numbers, a
 * settlement account, a payment environment code, a buyer code, five amounts and a date. Values
 * are only stored and returned. None of the amounts is computed from the others here, so the
 * caller keeps them consistent.
 */
package cn.com.qj.bff.domain.pay;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付信息
 */
public class PayInfo extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 支付流水号 */
	@ColumnName("支付流水号")
	private String ptradeSeqno;

	/** 订单号 */
	@ColumnName("订单号")
	private String contractBillcode;

	/** 批次订单号 */
	@ColumnName("批次订单号")
	private String contractBbillcode;

	/** 结算账户 */
	@ColumnName("结算账户")
	private String contractBlance;

	/** 支付环境 */
	@ColumnName("支付环境")
	private String fchannelPmodeCode;

	/** 买家代码 */
	@ColumnName("买家代码")
	private String memberBcode;

	/** 支付金额 */
	@ColumnName("支付金额")
	private BigDecimal orderMoney;

	/** 订单金额 */
	@ColumnName("订单金额")
	private BigDecimal contMoney;

	/** 优惠金额 */
	@ColumnName("优惠金额")
	private BigDecimal preMoney;

	/** 运费 */
	@ColumnName("运费")
	private BigDecimal logMoney;

	/** 已付金额 */
	@ColumnName("已付金额")
	private BigDecimal pacgeMoney;

	/** 支付期限 */
	@ColumnName("支付期限")
	private Date contractPaydate;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	/**
	 * Here contractBlance carries the settlement account label, while the order bean uses the same
	 * field name with the balance payment flag label. Do not assume the same meaning from the
	 * name.
	 */
	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * The ColumnName label on orderMoney is the payment amount, while contMoney carries the order
	 * amount label. Keep the two distinct when mapping.
	 */
	public BigDecimal getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(BigDecimal orderMoney) {
		this.orderMoney = orderMoney;
	}

	public BigDecimal getContMoney() {
		return contMoney;
	}

	public void setContMoney(BigDecimal contMoney) {
		this.contMoney = contMoney;
	}

	public BigDecimal getPreMoney() {
		return preMoney;
	}

	public void setPreMoney(BigDecimal preMoney) {
		this.preMoney = preMoney;
	}

	public BigDecimal getLogMoney() {
		return logMoney;
	}

	public void setLogMoney(BigDecimal logMoney) {
		this.logMoney = logMoney;
	}

	/**
	 * The paid amount is stored as given, and nothing here compares it with the payment amount.
	 */
	public BigDecimal getPacgeMoney() {
		return pacgeMoney;
	}

	public void setPacgeMoney(BigDecimal pacgeMoney) {
		this.pacgeMoney = pacgeMoney;
	}

	/**
	 * The label here reads payment deadline, unlike the payment time in the order bean with the
	 * same field name. The returned Date is the stored object itself, so changes to it reach this
	 * bean.
	 */
	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}
}
