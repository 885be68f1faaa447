/*
 * Holds one SKU entry tied to a rebate setting by pointsuserCode, along with member and tenant
 * codes, as plain fields with one getter and setter each. Accessors only pass values in and out,
 * so nothing is defaulted or checked, and the class adds its own serialization identifier to
 * whatever BaseDomain provides.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户返利商品
 */
public class RebPointsuserGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer pointsuserGoodsId;

	/** 用户返利代码 */
	@ColumnName("用户返利代码")
	private String pointsuserCode;

	/** SKU代码 */
	@ColumnName("SKU代码")
	private String skuCode;

	/** SKU名称 */
	@ColumnName("SKU名称")
	private String skuName;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String memberCode;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String memberName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Boxed key that stays null until assigned, so unboxing an unset value throws.
	 */
	public Integer getPointsuserGoodsId() {
		return pointsuserGoodsId;
	}

	public void setPointsuserGoodsId(Integer pointsuserGoodsId) {
		this.pointsuserGoodsId = pointsuserGoodsId;
	}

	/**
	 * Holds a code string rather than a reference to a RebPointsuserDomain object, so any link
	 * between the two rests only on the code values matching.
	 */
	public String getPointsuserCode() {
		return pointsuserCode;
	}

	public void setPointsuserCode(String pointsuserCode) {
		this.pointsuserCode = pointsuserCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
