package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单结算
 */
public class OcContractSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer contractSettlId;

	/** 订单号 */
	@ColumnName("订单号")
	private String contractBillcode;

	/** 结算账户 */
	@ColumnName("结算账户")
	private String contractSettlBlance;

	/** 结算金额 */
	@ColumnName("结算金额")
	private BigDecimal contractSettlAmount;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractSettlId() {
		return contractSettlId;
	}

	public void setContractSettlId(Integer contractSettlId) {
		this.contractSettlId = contractSettlId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlAmount() {
		return contractSettlAmount;
	}

	public void setContractSettlAmount(BigDecimal contractSettlAmount) {
		this.contractSettlAmount = contractSettlAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
