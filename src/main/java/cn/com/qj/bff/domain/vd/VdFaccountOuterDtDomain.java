/*
 * Records one movement on an outside account: account number and name, subject code, balance
 * before and after, accounting date, business order number and type, currency, fund type, debit or
 * credit direction, amount, description and tenant. All fields are plain properties set and
 * returned unchanged, and the class extends BaseDomain. VdFaccountOuterDtReDomain adds a state and
 * a creation time on top.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 外部账户明细（流水）
 */
public class VdFaccountOuterDtDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer faccountOuterDtId;

	/** 账户号 */
	@ColumnName("账户号")
	private String faccountOuterNo;

	/** 账户名称 */
	@ColumnName("账户名称")
	private String faccountOuterName;

	/** 科目代码 */
	@ColumnName("科目代码")
	private String faccountTitileCode;

	/** 变动前余额 */
	@ColumnName("变动前余额")
	private BigDecimal faccountBfamount;

	/** 变动后余额 */
	@ColumnName("变动后余额")
	private BigDecimal faccountAfamount;

	/** 记账日期 */
	@ColumnName("记账日期")
	private String faccountingDate;

	/** 业务单号 */
	@ColumnName("业务单号")
	private String businessOrderno;

	/** 业务类型 */
	@ColumnName("业务类型")
	private String businessType;

	/** 币种 */
	@ColumnName("币种")
	private String currencyCode;

	/** 资金类型 */
	@ColumnName("资金类型")
	private String fundType;

	/** 借贷方向 */
	@ColumnName("借贷方向")
	private String orderDc;

	/** 金额 */
	@ColumnName("金额")
	private BigDecimal orderAmount;

	/** 摘要 */
	@ColumnName("摘要")
	private String txnDscpt;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFaccountOuterDtId() {
		return faccountOuterDtId;
	}

	public void setFaccountOuterDtId(Integer faccountOuterDtId) {
		this.faccountOuterDtId = faccountOuterDtId;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountOuterName() {
		return faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}

	/**
	 * Before and after balances and orderAmount are set separately and never reconciled here;
	 * before 100.00, amount 30.00 and after 70.00 are stored as given, just as an inconsistent
	 * after value such as 90.00 would be.
	 */
	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
	}

	public String getFaccountingDate() {
		return faccountingDate;
	}

	/**
	 * The accounting date is a String, not a Date, so no format is parsed or checked and comparing
	 * two values compares text rather than dates.
	 */
	public void setFaccountingDate(String faccountingDate) {
		this.faccountingDate = faccountingDate;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getOrderDc() {
		return orderDc;
	}

	/**
	 * Direction is a free string; the sign of orderAmount is not tied to it here, so a reader must
	 * combine the two to know whether the balance went up or down.
	 */
	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * BigDecimal keeps the amount exact, with its scale preserved as given.
	 */
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getTxnDscpt() {
		return txnDscpt;
	}

	public void setTxnDscpt(String txnDscpt) {
		this.txnDscpt = txnDscpt;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
