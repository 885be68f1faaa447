/*
 * Holds one order (contract): three bill codes, seller and buyer codes and names, six money
 * amounts, a weight, a balance payment flag, a payment time, a trade serial number, a state and a
 * tenant code. Every accessor is a direct field read or write, so no amount is computed from
 * another and no value is checked. Callers fill and read the fields themselves. Amounts are
 * BigDecimal, so they keep exact decimal values, and no rounding happens here.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单（合同）
 */
public class OcContractReDomain extends BaseDomain implements Serializable {

	/**
	 * An explicit version ID keeps Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/** 订单号 */
	@ColumnName("订单号")
	private String contractBillcode;

	/** 批次订单号 */
	@ColumnName("批次订单号")
	private String contractBbillcode;

	/** 业务单号 */
	@ColumnName("业务单号")
	private String contractNbillcode;

	/** 卖家代码 */
	@ColumnName("卖家代码")
	private String memberCode;

	/** 卖家名称 */
	@ColumnName("卖家名称")
	private String memberName;

	/** 买家代码 */
	@ColumnName("买家代码")
	private String memberBcode;

	/** 买家名称 */
	@ColumnName("买家名称")
	private String memberBname;

	/** 订单金额 */
	@ColumnName("订单金额")
	private BigDecimal contractMoney;

	/** 成交金额 */
	@ColumnName("成交金额")
	private BigDecimal contractAmoney;

	/** 已付金额 */
	@ColumnName("已付金额")
	private BigDecimal contractPaymoney;

	/** 应付金额 */
	@ColumnName("应付金额")
	private BigDecimal dataBmoney;

	/** 优惠金额 */
	@ColumnName("优惠金额")
	private BigDecimal pricesetRefrice;

	/** 运费 */
	@ColumnName("运费")
	private BigDecimal goodsLogmoney;

	/** 商品重量 */
	@ColumnName("商品重量")
	private BigDecimal goodsWeight;

	/** 余额支付标志 */
	@ColumnName("余额支付标志")
	private String contractBlance;

	/** 支付时间 */
	@ColumnName("支付时间")
	private Date contractPaydate;

	/** 支付流水号 */
	@ColumnName("支付流水号")
	private String ptradeSeqno;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * The same field name and order number label also appear in the settlement, sub-order and
	 * payment beans, so all of them can be matched on this value.
	 */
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

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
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
	 * Returns the stored BigDecimal as it is. The value is null, not zero, when it was never set,
	 * so a caller that adds amounts has to test for null before calling add.
	 */
	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getContractAmoney() {
		return contractAmoney;
	}

	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	/**
	 * The payable amount is stored independently of the order, paid and discount amounts. Nothing
	 * here subtracts one from another, so the values agree only if the caller sets them that way.
	 */
	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	/**
	 * The balance payment flag is a free string, and this setter enforces no set of accepted
	 * values.
	 */
	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	/**
	 * Returns the same Date object held in the field, so changing it through the returned
	 * reference also changes this bean's payment time.
	 */
	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	/**
	 * State is a boxed Integer and is null until set. Unboxing it to int without a check throws
	 * NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Tenant code is passed straight through; nothing here fills it from context.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
