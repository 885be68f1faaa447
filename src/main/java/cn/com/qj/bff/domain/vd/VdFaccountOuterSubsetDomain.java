/*
 * Describes an outside sub-account: id, account number and name, account type, merchant code,
 * member code, balance, fund type and tenant. The fields carry no checks and are set and returned
 * unchanged. Unlike VdFaccountInfo it carries a member code and only a single balance, with no
 * available amount.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 外部子账户
 */
public class VdFaccountOuterSubsetDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer faccountOuterSubsetId;

	/** 账户号 */
	@ColumnName("账户号")
	private String faccountOuterNo;

	/** 账户名称 */
	@ColumnName("账户名称")
	private String faccountOuterName;

	/** 账户类型 */
	@ColumnName("账户类型")
	private String faccountType;

	/** 商户代码 */
	@ColumnName("商户代码")
	private String merchantCode;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 余额 */
	@ColumnName("余额")
	private BigDecimal faccountAmount;

	/** 资金类型 */
	@ColumnName("资金类型")
	private String fundType;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFaccountOuterSubsetId() {
		return faccountOuterSubsetId;
	}

	/**
	 * Integer id, null until assigned.
	 */
	public void setFaccountOuterSubsetId(Integer faccountOuterSubsetId) {
		this.faccountOuterSubsetId = faccountOuterSubsetId;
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

	public String getFaccountType() {
		return faccountType;
	}

	/**
	 * Account type and fund type are separate strings; no combination of them is checked.
	 */
	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	/**
	 * The member code ties this sub-account to a member; the same userinfoCode field appears on
	 * the member classes in the um package.
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	/**
	 * Stored exactly as given, negative or null included; no arithmetic is done on it in this
	 * class.
	 */
	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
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
