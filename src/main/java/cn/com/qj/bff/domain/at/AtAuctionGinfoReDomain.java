/*
 * Response-side view of an auction package. It inherits every column of AtAuctionGinfoDomain and
 * adds the owning session, the package's goods rows and SKU list, and per-caller values such as
 * the caller's own bid, deposit state, enrollment count and win flag. Every member is a plain
 * field behind a getter and setter, and nothing is computed here.
 */
package cn.com.qj.bff.domain.at;

import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 竞价包裹（返回）
 */
public class AtAuctionGinfoReDomain extends AtAuctionGinfoDomain implements Serializable {

	/**
	 * Fixed at 1L, because Java serialization rejects stored instances with InvalidClassException
	 * if this value changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 所属场次 */
	@ColumnName("所属场次")
	private AtAuctionReDomain atAuctionReDomain;

	/** 包裹商品 */
	@ColumnName("包裹商品")
	private List<AtAuctionGoodsReDomain> atAuctionGoodsReDomainList;

	/** 审核状态 */
	@ColumnName("审核状态")
	private Integer auctionAudit;

	/** 我的出价 */
	@ColumnName("我的出价")
	private BigDecimal myPrice;

	/** 保证金状态 */
	@ColumnName("保证金状态")
	private Integer dtDateState;

	/** 报名数 */
	@ColumnName("报名数")
	private Integer enrollSum;

	/** SKU */
	@ColumnName("SKU")
	private List<RsSkuReDomain> skuList;

	/** 是否中标 */
	@ColumnName("是否中标")
	private Boolean winFlag;

	public AtAuctionReDomain getAtAuctionReDomain() {
		return atAuctionReDomain;
	}

	public void setAtAuctionReDomain(AtAuctionReDomain atAuctionReDomain) {
		this.atAuctionReDomain = atAuctionReDomain;
	}

	public List<AtAuctionGoodsReDomain> getAtAuctionGoodsReDomainList() {
		return atAuctionGoodsReDomainList;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through this
	 * object.
	 */
	public void setAtAuctionGoodsReDomainList(List<AtAuctionGoodsReDomain> atAuctionGoodsReDomainList) {
		this.atAuctionGoodsReDomainList = atAuctionGoodsReDomainList;
	}

	public Integer getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Integer auctionAudit) {
		this.auctionAudit = auctionAudit;
	}

	public BigDecimal getMyPrice() {
		return myPrice;
	}

	public void setMyPrice(BigDecimal myPrice) {
		this.myPrice = myPrice;
	}

	public Integer getDtDateState() {
		return dtDateState;
	}

	public void setDtDateState(Integer dtDateState) {
		this.dtDateState = dtDateState;
	}

	public Integer getEnrollSum() {
		return enrollSum;
	}

	public void setEnrollSum(Integer enrollSum) {
		this.enrollSum = enrollSum;
	}

	public List<RsSkuReDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<RsSkuReDomain> skuList) {
		this.skuList = skuList;
	}

	/**
	 * Returns the boxed Boolean, which is null until set, so unboxing it directly in a condition
	 * would throw NullPointerException.
	 */
	public Boolean getWinFlag() {
		return winFlag;
	}

	public void setWinFlag(Boolean winFlag) {
		this.winFlag = winFlag;
	}
}
