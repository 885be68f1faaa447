/*
 * Holds one goods row inside an auction package. The row carries codes linking it to a session
 * (auctionCode) and a package (auctionGinfoCode), the goods and SKU it refers to, contract,
 * weight, unit price and premium amounts as BigDecimal, free-form property strings, and warehouse,
 * channel and tenant codes. It extends BaseDomain and is Serializable. Every member is a private
 * field behind a plain getter and setter, with no validation, defaulting or derived values.
 * AtAuctionGoodsReDomain subclasses it without adding fields, and AtAuctionGinfoReDomain keeps a
 * list of those.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 竞价包裹商品
 */
public class AtAuctionGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Keep at 1L, because a changed value makes Java deserialization of earlier serialized rows
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer auctionGoodsId;

	/** 代码 */
	@ColumnName("代码")
	private String auctionGoodsCode;

	/** 场次代码 */
	@ColumnName("场次代码")
	private String auctionCode;

	/** 包裹代码 */
	@ColumnName("包裹代码")
	private String auctionGinfoCode;

	/** 商品代码 */
	@ColumnName("商品代码")
	private String goodsCode;

	/** 商品名称 */
	@ColumnName("商品名称")
	private String goodsName;

	/** SKU代码 */
	@ColumnName("SKU代码")
	private String skuCode;

	/** 规格 */
	@ColumnName("规格")
	private String goodsSpec;

	/** 备注 */
	@ColumnName("备注")
	private String goodsRemark;

	/** 合同号 */
	@ColumnName("合同号")
	private String goodsContract;

	/** 供货重量 */
	@ColumnName("供货重量")
	private BigDecimal goodsSupplyweight;

	/** 单价 */
	@ColumnName("单价")
	private BigDecimal pricesetNprice;

	/** 重量单位 */
	@ColumnName("重量单位")
	private String partsnameWeightunit;

	/** 最终升价 */
	@ColumnName("最终升价")
	private BigDecimal finalPremium;

	/** 总升价 */
	@ColumnName("总升价")
	private BigDecimal sumPremium;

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

	/** 仓库代码 */
	@ColumnName("仓库代码")
	private String warehouseCode;

	/** 仓库名称 */
	@ColumnName("仓库名称")
	private String warehouseName;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String channelName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** appcode */
	@ColumnName("appcode")
	private String appmanageIcode;

	/**
	 * Boxed Integer, so it stays null until set, and the setter accepts any value, zero or
	 * negative included, without range checks.
	 */
	public Integer getAuctionGoodsId() {
		return auctionGoodsId;
	}

	public void setAuctionGoodsId(Integer auctionGoodsId) {
		this.auctionGoodsId = auctionGoodsId;
	}

	public String getAuctionGoodsCode() {
		return auctionGoodsCode;
	}

	public void setAuctionGoodsCode(String auctionGoodsCode) {
		this.auctionGoodsCode = auctionGoodsCode;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	/**
	 * Links the row to its package by code only, and nothing here checks that it agrees with
	 * auctionCode.
	 */
	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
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

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	/**
	 * Exact decimal weight, so compare it with compareTo rather than equals: new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
	 */
	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	/**
	 * The same BigDecimal rule applies here, and the setter keeps whatever scale the caller
	 * passed, so 12.50 stays 12.50 rather than becoming 12.5.
	 */
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	/**
	 * Free-form String, and this class does no unit conversion on goodsSupplyweight.
	 */
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public BigDecimal getFinalPremium() {
		return finalPremium;
	}

	/**
	 * finalPremium and sumPremium are stored independently, and this class never derives one from
	 * the other or from the unit price.
	 */
	public void setFinalPremium(BigDecimal finalPremium) {
		this.finalPremium = finalPremium;
	}

	public BigDecimal getSumPremium() {
		return sumPremium;
	}

	public void setSumPremium(BigDecimal sumPremium) {
		this.sumPremium = sumPremium;
	}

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

	public String getProperty1() {
		return property1;
	}

	/**
	 * property1 through property6, plus goodsProperty4 and goodsProperty5, are opaque strings, and
	 * this class attaches no format or meaning to them.
	 */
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * The field is labelled "appcode" but named appmanageIcode, so search by the field name when
	 * tracing where it is set.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
