/*
 * Describes one goods line of a quotation: the SKU and goods it names, the quantity, the quoted
 * price and the amount, the supplier's own quote and state, and whether the line has been turned
 * into an order. It links to its quotation through auctionEnrollCode. It is a plain serializable
 * bean over BaseDomain with paired accessors and no logic.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 报价单商品
 */
public class EqAuctionGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer auctionGoodsId;

	/** 报价单商品代码 */
	@ColumnName("报价单商品代码")
	private String auctionGoodsCode;

	/** 报价单代码 */
	@ColumnName("报价单代码")
	private String auctionEnrollCode;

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

	/** 规格 */
	@ColumnName("规格")
	private String goodsSpec1;

	/** 数量 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	/** 报价 */
	@ColumnName("报价")
	private BigDecimal pricesetPrefprice;

	/** 金额 */
	@ColumnName("金额")
	private BigDecimal pricesetInsideprice;

	/** 供应商代码 */
	@ColumnName("供应商代码")
	private String memberCcode;

	/** 供应商资质 */
	@ColumnName("供应商资质")
	private String userinfoQuality;

	/** 供应商报价状态 */
	@ColumnName("供应商报价状态")
	private Integer supplierAuctionDataState;

	/** 供应商报价 */
	@ColumnName("供应商报价")
	private BigDecimal supplierPreferentialPrice;

	/** 转单状态（0已转1未转） */
	@ColumnName("转单状态（0已转1未转）")
	private Integer transferState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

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

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	/**
	 * Ties this line to the EqAuctionEnrollDomain whose auctionEnrollCode matches. Putting a line
	 * into that class's list does not update this code.
	 */
	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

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

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * Quantity is a BigDecimal, so fractional amounts are allowed. Compare quantities with
	 * compareTo, because equals treats 2.0 and 2.00 as different.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	/**
	 * The amount is stored, not derived. Nothing here multiplies goodsNum by pricesetPrefprice, so
	 * the amount stays as last set when either of them changes.
	 */
	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	/**
	 * memberCcode names the supplier of this line, unlike memberCode and memberBcode on the
	 * quotation header.
	 */
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getSupplierAuctionDataState() {
		return supplierAuctionDataState;
	}

	/**
	 * The supplier quote state is a raw Integer, and this class does not define its codes.
	 */
	public void setSupplierAuctionDataState(Integer supplierAuctionDataState) {
		this.supplierAuctionDataState = supplierAuctionDataState;
	}

	public BigDecimal getSupplierPreferentialPrice() {
		return supplierPreferentialPrice;
	}

	/**
	 * The supplier's own quoted price is kept apart from pricesetPrefprice, so both can be read
	 * side by side.
	 */
	public void setSupplierPreferentialPrice(BigDecimal supplierPreferentialPrice) {
		this.supplierPreferentialPrice = supplierPreferentialPrice;
	}

	public Integer getTransferState() {
		return transferState;
	}

	/**
	 * The codes follow TransferState: 0 means transferred and 1 means not transferred. The field
	 * holds the raw Integer, so a value outside those two, or null, is kept as is.
	 */
	public void setTransferState(Integer transferState) {
		this.transferState = transferState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
