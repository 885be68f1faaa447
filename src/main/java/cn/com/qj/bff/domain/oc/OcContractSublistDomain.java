/*
 * Records one detail line of a sub-order: the sub-order code, the order number, a goods name and a
 * tenant code, all strings. It holds no amounts or quantities, and every accessor passes its value
 * straight through.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 子订单明细
 */
public class OcContractSublistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 子订单号 */
	@ColumnName("子订单号")
	private String contractSubCode;

	/** 订单号 */
	@ColumnName("订单号")
	private String contractBillcode;

	/** 商品名称 */
	@ColumnName("商品名称")
	private String goodsName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Both the sub-order code and the order number are kept, so a line can be grouped by either
	 * one without another lookup.
	 */
	public String getContractSubCode() {
		return contractSubCode;
	}

	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
