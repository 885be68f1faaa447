/*
 * Carries the refreshable state of one auction package: its code, the winning member's code and
 * name, the bidding rule type, the current bid, the deal unit price and deal amount, a state
 * string and two flags. It extends BaseDomain and is Serializable. Every field is reached through
 * a plain getter and setter pair, and nothing is derived.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 包裹刷新信息
 */
public class AuctionGinfoBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 包裹代码 */
	@ColumnName("包裹代码")
	private String auctionGinfoCode;

	/** 中标会员代码 */
	@ColumnName("中标会员代码")
	private String auctionGinfoMem;

	/** 中标会员名称 */
	@ColumnName("中标会员名称")
	private String auctionGinfoMemname;

	/** 竞价方式 */
	@ColumnName("竞价方式")
	private String auctionruleType;

	/** 当前出价 */
	@ColumnName("当前出价")
	private BigDecimal atauctionprice;

	/** 成交单价 */
	@ColumnName("成交单价")
	private BigDecimal auctionGinfoPrice;

	/** 成交金额 */
	@ColumnName("成交金额")
	private BigDecimal auctionGinfoMoney;

	/** 状态 */
	@ColumnName("状态")
	private String dataState;

	/** 是否领先 */
	@ColumnName("是否领先")
	private Boolean flag;

	/** 是否中标 */
	@ColumnName("是否中标")
	private Boolean endFlag;

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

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

	public String getAuctionruleType() {
		return auctionruleType;
	}

	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
	}

	public BigDecimal getAtauctionprice() {
		return atauctionprice;
	}

	public void setAtauctionprice(BigDecimal atauctionprice) {
		this.atauctionprice = atauctionprice;
	}

	public BigDecimal getAuctionGinfoPrice() {
		return auctionGinfoPrice;
	}

	public void setAuctionGinfoPrice(BigDecimal auctionGinfoPrice) {
		this.auctionGinfoPrice = auctionGinfoPrice;
	}

	public BigDecimal getAuctionGinfoMoney() {
		return auctionGinfoMoney;
	}

	/**
	 * Stored on its own, because nothing here computes the deal amount from auctionGinfoPrice, so
	 * the two can disagree if they are set separately.
	 */
	public void setAuctionGinfoMoney(BigDecimal auctionGinfoMoney) {
		this.auctionGinfoMoney = auctionGinfoMoney;
	}

	public String getDataState() {
		return dataState;
	}

	/**
	 * dataState is a String here, unlike the Integer dataState in the other domain types, so
	 * copying between them needs a conversion.
	 */
	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	public Boolean getFlag() {
		return flag;
	}

	/**
	 * flag and endFlag are boxed Booleans that stay null until set, so test them with
	 * Boolean.TRUE.equals(...) to avoid a NullPointerException on unboxing.
	 */
	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public Boolean getEndFlag() {
		return endFlag;
	}

	public void setEndFlag(Boolean endFlag) {
		this.endFlag = endFlag;
	}
}
