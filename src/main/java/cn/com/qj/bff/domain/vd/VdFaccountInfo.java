/*
 * Holds an account's balances: outside account number, account type, merchant, total and available
 * amounts, currency, fund type and tenant. Each field is a plain property with no checks. Both
 * amounts are BigDecimal, so their scale survives unchanged.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 账户信息（账户余额）
 */
public class VdFaccountInfo extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 账户号 */
	@ColumnName("账户号")
	private String faccountOuterNo;

	/** 账户类型 */
	@ColumnName("账户类型")
	private String faccountType;

	/** 商户代码 */
	@ColumnName("商户代码")
	private String merchantCode;

	/** 余额 */
	@ColumnName("余额")
	private BigDecimal faccountAmount;

	/** 可用余额 */
	@ColumnName("可用余额")
	private BigDecimal availableAmount;

	/** 币种 */
	@ColumnName("币种")
	private String currencyCode;

	/** 资金类型 */
	@ColumnName("资金类型")
	private String fundType;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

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

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	/**
	 * Balance and available balance are kept apart and never compared; a record with 100.00 and
	 * 80.00 is stored as given, and so is one where the available amount exceeds the balance.
	 */
	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getAvailableAmount() {
		return availableAmount;
	}

	/**
	 * BigDecimal equals counts scale, so 80.0 and 80.00 are unequal; use compareTo when checking
	 * amounts.
	 */
	public void setAvailableAmount(BigDecimal availableAmount) {
		this.availableAmount = availableAmount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * Currency is a free string; no code list is checked here.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
