/*
 * Describes one SKU of a goods item: SKU and goods identifiers, supply weight with its unit, three
 * separate prices, an owning member, a channel, a state and a tenant. Getters and setters do
 * nothing but read and write their fields, so there are no defaults, checks or derived values, and
 * every field starts as null. RsSkuReDomain extends it with a creation time.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品SKU
 */
public class RsSkuDomain extends BaseDomain implements Serializable {

	/**
	 * An explicit identifier lets RsSkuDomain and its subclass change fields without Java deriving
	 * a new serialization identifier.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer skuId;

	/** SKU代码 */
	@ColumnName("SKU代码")
	private String skuCode;

	/** SKU编号 */
	@ColumnName("SKU编号")
	private String skuNo;

	/** SKU名称 */
	@ColumnName("SKU名称")
	private String skuName;

	/** 商品代码 */
	@ColumnName("商品代码")
	private String goodsCode;

	/** 商品名称 */
	@ColumnName("商品名称")
	private String goodsName;

	/** 供货重量 */
	@ColumnName("供货重量")
	private BigDecimal goodsSupplyweight;

	/** 销售价 */
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;

	/** 优惠价 */
	@ColumnName("优惠价")
	private BigDecimal pricesetPrefprice;

	/** 内部价 */
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;

	/** 重量单位 */
	@ColumnName("重量单位")
	private String partsnameWeightunit;

	/** 商家代码 */
	@ColumnName("商家代码")
	private String memberCode;

	/** 商家名称 */
	@ColumnName("商家名称")
	private String memberName;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Boxed key that is null until set, so unboxing it into int throws.
	 */
	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	/**
	 * skuCode and skuNo are separate strings, and nothing here derives one from the other or keeps
	 * them in step.
	 */
	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	/**
	 * Weight without a unit, which is kept separately in partsnameWeightunit, so the two must be
	 * read together.
	 */
	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	/**
	 * The three prices are independent BigDecimal values, and no rule here orders them or derives
	 * one from another, so, for example, pricesetPrefprice may be null while pricesetNprice is
	 * set.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Boxed state, where null and 0 are distinct, so an unset state needs its own handling in
	 * filters.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
