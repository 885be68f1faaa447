/*
 * Carries one contract goods row: the contract number, the goods code and name, and the tenant
 * code, all strings. Each accessor reads or writes its field directly, so nothing is validated,
 * trimmed or defaulted, and a field stays null until it is set.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 合同商品
 */
public class OcContractGoodsReDomain extends BaseDomain implements Serializable {

	/**
	 * An explicit version ID stops Java serialization from computing one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/** 合同号 */
	@ColumnName("合同号")
	private String contractBillcode;

	/** 商品代码 */
	@ColumnName("商品代码")
	private String goodsCode;

	/** 商品名称 */
	@ColumnName("商品名称")
	private String goodsName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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
