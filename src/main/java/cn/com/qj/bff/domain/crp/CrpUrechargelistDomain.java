/*
 * Describes one entry in a member's recharge-balance ledger: the direction of the change, the
 * business order it came from, and the balance before and after it. It is a plain serializable
 * bean over BaseDomain whose fields are set and read only through the paired accessors below. The
 * class has no validation or arithmetic of its own.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 充值余额流水
 */
public class CrpUrechargelistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer urechargelistId;

	/** 方向（1扣，2加） */
	@ColumnName("方向（1扣，2加）")
	private String urechargelistDir;

	/** 卡代码 */
	@ColumnName("卡代码")
	private String bankcardCode;

	/** 扣减标记 */
	@ColumnName("扣减标记")
	private String rechargeName10;

	/** 业务单号 */
	@ColumnName("业务单号")
	private String rechargeOpno;

	/** 变动前余额 */
	@ColumnName("变动前余额")
	private BigDecimal rechargeAllmoney;

	/** 变动后余额 */
	@ColumnName("变动后余额")
	private BigDecimal rechargeSmoney;

	/** 类型 */
	@ColumnName("类型")
	private String rechargeType;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String userinfoName;

	/** 账户名称 */
	@ColumnName("账户名称")
	private String rechargeOpno4;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUrechargelistId() {
		return urechargelistId;
	}

	public void setUrechargelistId(Integer urechargelistId) {
		this.urechargelistId = urechargelistId;
	}

	public String getUrechargelistDir() {
		return urechargelistDir;
	}

	/**
	 * Takes the direction as a free string. Per its label, "1" means deduct and "2" means add, and
	 * any other value, null included, is stored unchanged.
	 */
	public void setUrechargelistDir(String urechargelistDir) {
		this.urechargelistDir = urechargelistDir;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public String getRechargeName10() {
		return rechargeName10;
	}

	public void setRechargeName10(String rechargeName10) {
		this.rechargeName10 = rechargeName10;
	}

	public String getRechargeOpno() {
		return rechargeOpno;
	}

	public void setRechargeOpno(String rechargeOpno) {
		this.rechargeOpno = rechargeOpno;
	}

	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	/**
	 * Here rechargeAllmoney is labelled as the balance before the change and rechargeSmoney as the
	 * balance after it. These labels differ from CrpUrechargeDomain, where the same names are the
	 * total and the balance.
	 */
	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	/**
	 * For example, a before balance of 100.00, direction "1" and an after balance of 80.00
	 * describe a 20.00 deduction. This class neither computes nor checks that difference.
	 */
	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getRechargeOpno4() {
		return rechargeOpno4;
	}

	public void setRechargeOpno4(String rechargeOpno4) {
		this.rechargeOpno4 = rechargeOpno4;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
