/*
 * Pairs an order number with a settlement account string and a tenant code for settling that
 * order. Every accessor reads or writes its field directly, with no check that the order exists or
 * that the account is non-empty.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 订单结算
 */
public class OcContractSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 订单号 */
	@ColumnName("订单号")
	private String contractBillcode;

	/** 结算账户 */
	@ColumnName("结算账户")
	private String contractSettlBlance;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	/**
	 * Stores the account string exactly as given, including null or blank.
	 */
	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
