/*
 * Carries one goods row for a store resource: goods code and name, a schedule code, supply weight
 * with a separate unit, a unit price, warehouse identity, eight free-form string properties, a
 * state and a tenant. It extends BaseDomain directly, so it declares every field itself instead of
 * inheriting them from a base goods domain. Accessors are plain reads and writes with no defaults
 * or checks, so every field is null until set.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 店铺资源商品
 */
public class RsResourceGoodsReDomain extends BaseDomain implements Serializable {

	/**
	 * An explicit identifier keeps this class's serialized form stable when fields are added,
	 * instead of letting Java derive a new one from the field layout.
	 */
	private static final long serialVersionUID = 1L;

	/** 商品代码 */
	@ColumnName("商品代码")
	private String goodsCode;

	/** 商品名称 */
	@ColumnName("商品名称")
	private String goodsName;

	/** 档期代码 */
	@ColumnName("档期代码")
	private String ginfoCode;

	/** 供货重量 */
	@ColumnName("供货重量")
	private BigDecimal goodsSupplyweight;

	/** 单价 */
	@ColumnName("单价")
	private BigDecimal pricesetNprice;

	/** 重量单位 */
	@ColumnName("重量单位")
	private String partsnameWeightunit;

	/** 备注 */
	@ColumnName("备注")
	private String goodsRemark;

	/** 仓库代码 */
	@ColumnName("仓库代码")
	private String warehouseCode;

	/** 仓库名称 */
	@ColumnName("仓库名称")
	private String warehouseName;

	/** 商品属性4 */
	@ColumnName("商品属性4")
	private String goodsProperty4;

	/** 商品属性5 */
	@ColumnName("商品属性5")
	private String goodsProperty5;

	/** 属性1 */
	@ColumnName("属性1")
	private String property1;

	/** 属性2 */
	@ColumnName("属性2")
	private String property2;

	/** 属性3 */
	@ColumnName("属性3")
	private String property3;

	/** 属性4 */
	@ColumnName("属性4")
	private String property4;

	/** 属性5 */
	@ColumnName("属性5")
	private String property5;

	/** 属性6 */
	@ColumnName("属性6")
	private String property6;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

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

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	/**
	 * The weight is a bare BigDecimal, and its unit lives separately in partsnameWeightunit, so
	 * the two must always be read together.
	 */
	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	/**
	 * Unit price as a BigDecimal, and this class derives no total from price and weight and sets
	 * no scale or rounding.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	/**
	 * The unit string for goodsSupplyweight, with no conversion done here, so weights from two
	 * rows can only be compared after their units are checked.
	 */
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * goodsProperty4 and goodsProperty5 are separate from property1 to property6, and the two
	 * groups are independent strings with no link in this class.
	 */
	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	/**
	 * property1 to property6 are untyped strings, and this class gives them no format, meaning or
	 * required order of use.
	 */
	public String getProperty1() {
		return property1;
	}

	public void setProperty1(String property1) {
		this.property1 = property1;
	}

	public String getProperty2() {
		return property2;
	}

	public void setProperty2(String property2) {
		this.property2 = property2;
	}

	public String getProperty3() {
		return property3;
	}

	public void setProperty3(String property3) {
		this.property3 = property3;
	}

	public String getProperty4() {
		return property4;
	}

	public void setProperty4(String property4) {
		this.property4 = property4;
	}

	public String getProperty5() {
		return property5;
	}

	public void setProperty5(String property5) {
		this.property5 = property5;
	}

	public String getProperty6() {
		return property6;
	}

	public void setProperty6(String property6) {
		this.property6 = property6;
	}

	/**
	 * Boxed state, so an unset value is null rather than 0, and unboxing it throws.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Tenant code is stored as given, and nothing here compares it with the tenant of related
	 * objects.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
