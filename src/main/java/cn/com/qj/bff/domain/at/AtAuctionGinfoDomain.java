/*
 * Describes one auction package: its code and name, the session it belongs to, the winner and deal
 * price and amount, weights, goods count, and average and total prices. It also holds its own copy
 * of the bidding rules and dates, the seller, supplier, channel and tenant, and its goods as both
 * a JSON string and a typed list. All values are stored as given: no method computes prices,
 * amounts or weights from each other. Getters return the stored objects themselves.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 竞价包裹
 */
public class AtAuctionGinfoDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized packages stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer auctionGinfoId;

	/** 包裹代码 */
	@ColumnName("包裹代码")
	private String auctionGinfoCode;

	/** 包裹名称 */
	@ColumnName("包裹名称")
	private String auctionGinfoName;

	/** 场次代码 */
	@ColumnName("场次代码")
	private String auctionCode;

	/** 中标会员代码 */
	@ColumnName("中标会员代码")
	private String auctionGinfoMem;

	/** 中标会员名称 */
	@ColumnName("中标会员名称")
	private String auctionGinfoMemname;

	/** 成交单价 */
	@ColumnName("成交单价")
	private BigDecimal auctionGinfoPrice;

	/** 成交金额 */
	@ColumnName("成交金额")
	private BigDecimal auctionGinfoMoney;

	/** 包裹重量 */
	@ColumnName("包裹重量")
	private BigDecimal goodsOneweight;

	/** 供货重量 */
	@ColumnName("供货重量")
	private BigDecimal goodsSupplyweight;

	/** 商品数 */
	@ColumnName("商品数")
	private BigDecimal goodsNum;

	/** 均价 */
	@ColumnName("均价")
	private BigDecimal pricesetNprice;

	/** 总价 */
	@ColumnName("总价")
	private BigDecimal pricesetPrefprice;

	/** 重量单位 */
	@ColumnName("重量单位")
	private String partsnameWeightunit;

	/** 竞价方式 */
	@ColumnName("竞价方式")
	private String auctionruleType;

	/** 竞价范围 */
	@ColumnName("竞价范围")
	private String auctionruleScope;

	/** 延时时长 */
	@ColumnName("延时时长")
	private Integer auctionruleDelay;

	/** 是否延时 */
	@ColumnName("是否延时")
	private Integer auctionruleDelayflag;

	/** 延时次数 */
	@ColumnName("延时次数")
	private Integer auctionruleDelaysum;

	/** 加价幅度 */
	@ColumnName("加价幅度")
	private BigDecimal auctionruleReply;

	/** 加价次数 */
	@ColumnName("加价次数")
	private Integer auctionruleReplynum;

	/** 保证金 */
	@ColumnName("保证金")
	private BigDecimal auctionruleDpnum;

	/** 开始时间 */
	@ColumnName("开始时间")
	private Date auctionSdate;

	/** 结束时间 */
	@ColumnName("结束时间")
	private Date auctionEdate;

	/** 卖家代码 */
	@ColumnName("卖家代码")
	private String memberCode;

	/** 卖家名称 */
	@ColumnName("卖家名称")
	private String memberName;

	/** 供应商代码 */
	@ColumnName("供应商代码")
	private String memberCcode;

	/** 供应商名称 */
	@ColumnName("供应商名称")
	private String memberCname;

	/** 联系电话 */
	@ColumnName("联系电话")
	private String memberContactPhone;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String channelName;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** appcode */
	@ColumnName("appcode")
	private String appmanageIcode;

	/** 商品代码串 */
	@ColumnName("商品代码串")
	private String atAuctionGoodsJson;

	/** 包裹标志 */
	@ColumnName("包裹标志")
	private Boolean ginfofalg;

	/** 包裹商品 */
	@ColumnName("包裹商品")
	private List<AtAuctionGoodsDomain> atAuctionGoodsDomain;

	/**
	 * Integer, so an unsaved package can leave it null; unboxing null throws NullPointerException.
	 */
	public Integer getAuctionGinfoId() {
		return auctionGinfoId;
	}

	public void setAuctionGinfoId(Integer auctionGinfoId) {
		this.auctionGinfoId = auctionGinfoId;
	}

	/**
	 * Enrollment records point at a package through this code, matched by value only.
	 */
	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public String getAuctionGinfoName() {
		return auctionGinfoName;
	}

	public void setAuctionGinfoName(String auctionGinfoName) {
		this.auctionGinfoName = auctionGinfoName;
	}

	/**
	 * Matches an AtAuctionDomain auctionCode by value; nothing here checks that the session
	 * exists.
	 */
	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	/**
	 * Winner code and name are set independently, so either may be null while the other is set.
	 */
	public String getAuctionGinfoMem() {
		return auctionGinfoMem;
	}

	public void setAuctionGinfoMem(String auctionGinfoMem) {
		this.auctionGinfoMem = auctionGinfoMem;
	}

	public String getAuctionGinfoMemname() {
		return auctionGinfoMemname;
	}

	public void setAuctionGinfoMemname(String auctionGinfoMemname) {
		this.auctionGinfoMemname = auctionGinfoMemname;
	}

	/**
	 * BigDecimal keeps prices exact. Compare with compareTo, since equals treats 5.0 and 5.00 as
	 * different.
	 */
	public BigDecimal getAuctionGinfoPrice() {
		return auctionGinfoPrice;
	}

	public void setAuctionGinfoPrice(BigDecimal auctionGinfoPrice) {
		this.auctionGinfoPrice = auctionGinfoPrice;
	}

	/**
	 * The amount is not derived from unit price and weight here; both are stored as given.
	 */
	public BigDecimal getAuctionGinfoMoney() {
		return auctionGinfoMoney;
	}

	public void setAuctionGinfoMoney(BigDecimal auctionGinfoMoney) {
		this.auctionGinfoMoney = auctionGinfoMoney;
	}

	/**
	 * Package weight and supply weight are separate values, and nothing here checks one against
	 * the other.
	 */
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	/**
	 * The goods count is a BigDecimal, so it can hold a fraction; compare it with compareTo.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * Average and total prices are stored as given, not computed from goodsNum.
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

	/**
	 * The weight unit is free text; the BigDecimal weights carry no unit of their own.
	 */
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	/**
	 * These rule fields repeat those on AtAuctionDomain; nothing here copies them from the
	 * session.
	 */
	public String getAuctionruleType() {
		return auctionruleType;
	}

	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
	}

	public String getAuctionruleScope() {
		return auctionruleScope;
	}

	public void setAuctionruleScope(String auctionruleScope) {
		this.auctionruleScope = auctionruleScope;
	}

	/**
	 * Delay length, delay count and increment count are nullable Integers with no range check.
	 */
	public Integer getAuctionruleDelay() {
		return auctionruleDelay;
	}

	public void setAuctionruleDelay(Integer auctionruleDelay) {
		this.auctionruleDelay = auctionruleDelay;
	}

	/**
	 * The delay flag is an Integer, not a Boolean, so any number or null can be stored.
	 */
	public Integer getAuctionruleDelayflag() {
		return auctionruleDelayflag;
	}

	public void setAuctionruleDelayflag(Integer auctionruleDelayflag) {
		this.auctionruleDelayflag = auctionruleDelayflag;
	}

	public Integer getAuctionruleDelaysum() {
		return auctionruleDelaysum;
	}

	public void setAuctionruleDelaysum(Integer auctionruleDelaysum) {
		this.auctionruleDelaysum = auctionruleDelaysum;
	}

	public BigDecimal getAuctionruleReply() {
		return auctionruleReply;
	}

	public void setAuctionruleReply(BigDecimal auctionruleReply) {
		this.auctionruleReply = auctionruleReply;
	}

	public Integer getAuctionruleReplynum() {
		return auctionruleReplynum;
	}

	public void setAuctionruleReplynum(Integer auctionruleReplynum) {
		this.auctionruleReplynum = auctionruleReplynum;
	}

	/**
	 * Deposit for this package. It may be null, so guard before arithmetic.
	 */
	public BigDecimal getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	public void setAuctionruleDpnum(BigDecimal auctionruleDpnum) {
		this.auctionruleDpnum = auctionruleDpnum;
	}

	/**
	 * Returns the mutable Date itself; calling setTime on it changes this package's start time.
	 */
	public Date getAuctionSdate() {
		return auctionSdate;
	}

	/**
	 * Stores the caller's Date without copying.
	 */
	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	/**
	 * Start and end dates are not checked for order.
	 */
	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	/**
	 * Seller and supplier codes and names are four independent fields.
	 */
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	/**
	 * Channel code and name are plain strings set independently.
	 */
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

	/**
	 * Data state accepts any Integer or null.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Tenant code is stored as given; nothing here compares it with the session's tenant.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * JSON text of the package goods. Setting it does not fill the typed goods list, and setting
	 * the list does not fill it.
	 */
	public String getAtAuctionGoodsJson() {
		return atAuctionGoodsJson;
	}

	public void setAtAuctionGoodsJson(String atAuctionGoodsJson) {
		this.atAuctionGoodsJson = atAuctionGoodsJson;
	}

	/**
	 * Boolean has three states, and unboxing a null flag in a condition throws
	 * NullPointerException. The get prefix gives the JSON property name ginfofalg.
	 */
	public Boolean getGinfofalg() {
		return ginfofalg;
	}

	public void setGinfofalg(Boolean ginfofalg) {
		this.ginfofalg = ginfofalg;
	}

	/**
	 * Returns the stored list itself, which may be null rather than empty; edits through it change
	 * this package.
	 */
	public List<AtAuctionGoodsDomain> getAtAuctionGoodsDomain() {
		return atAuctionGoodsDomain;
	}

	/**
	 * Keeps the caller's list object, so later changes to it show here.
	 */
	public void setAtAuctionGoodsDomain(List<AtAuctionGoodsDomain> atAuctionGoodsDomain) {
		this.atAuctionGoodsDomain = atAuctionGoodsDomain;
	}
}
