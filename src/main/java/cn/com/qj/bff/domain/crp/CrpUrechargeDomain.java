/*
 * Holds one member's recharge balance record as a plain bean. It has six private fields, each with
 * a @ColumnName label, that are read and written only through paired getters and setters, with no
 * checks and no derived values. It extends BaseDomain and is serializable, and
 * CrpUrechargeReDomain extends it without adding fields.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 充值余额
 */
public class CrpUrechargeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer urechargeId;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 余额 */
	@ColumnName("余额")
	private BigDecimal rechargeSmoney;

	/** 总额 */
	@ColumnName("总额")
	private BigDecimal rechargeAllmoney;

	/** 账户名称 */
	@ColumnName("账户名称")
	private String rechargeName1;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUrechargeId() {
		return urechargeId;
	}

	public void setUrechargeId(Integer urechargeId) {
		this.urechargeId = urechargeId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	/**
	 * Returns the field labelled 余额. In CrpUrechargelistDomain the same name carries the label
	 * 变动后余额, so the two classes do not give this name one meaning.
	 */
	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	/**
	 * Compare balances with compareTo rather than equals, because BigDecimal.equals also compares
	 * scale, so 5.0 and 5.00 differ.
	 */
	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	/**
	 * Nothing here ties this 总额 to the balance, so each value stays exactly as last set.
	 */
	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public String getRechargeName1() {
		return rechargeName1;
	}

	public void setRechargeName1(String rechargeName1) {
		this.rechargeName1 = rechargeName1;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
