/*
 * Carries one auction session: schedule dates, audit state, and bidding rules for mode, scope,
 * delay, increment, commission and deposit. It also holds the seller, supplier and owning member,
 * warehouse, channel and tenant, plus its file, entry and package records. The file, entry and
 * package data appear twice, as JSON text fields and as typed objects. The class only stores both
 * forms, and nothing in it keeps them in step. Every field is a nullable reference, and each
 * getter returns the stored object itself rather than a copy.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 竞价规则、公告信息
 */
public class AtAuctionDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized sessions stay readable after compatible field changes; changing it makes
	 * older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer auctionId;

	/** 场次代码 */
	@ColumnName("场次代码")
	private String auctionCode;

	/** 名称 */
	@ColumnName("名称")
	private String auctionName;

	/** 类型（00：预告，01：公告，02：单品） */
	@ColumnName("类型（00：预告，01：公告，02：单品）")
	private String auctionType;

	/** 开始时间 */
	@ColumnName("开始时间")
	private Date auctionSdate;

	/** 结束时间 */
	@ColumnName("结束时间")
	private Date auctionEdate;

	/** 竞价开始时间 */
	@ColumnName("竞价开始时间")
	private Date auctionSgdate;

	/** 报名截止时间 */
	@ColumnName("报名截止时间")
	private Date auctionAdate;

	/** 审核状态 */
	@ColumnName("审核状态")
	private Integer auctionAudit;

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

	/** 佣金方式 */
	@ColumnName("佣金方式")
	private Integer auctionruleBuydp;

	/** 佣金 */
	@ColumnName("佣金")
	private BigDecimal auctionruleBuydpnum;

	/** 保证金 */
	@ColumnName("保证金")
	private BigDecimal auctionruleDpnum;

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

	/** 所属会员代码 */
	@ColumnName("所属会员代码")
	private String memberMcode;

	/** 所属会员名称 */
	@ColumnName("所属会员名称")
	private String memberMname;

	/** 联系人 */
	@ColumnName("联系人")
	private String memberContact;

	/** 联系电话 */
	@ColumnName("联系电话")
	private String memberContactPhone;

	/** 仓库代码 */
	@ColumnName("仓库代码")
	private String warehouseCode;

	/** 仓库名称 */
	@ColumnName("仓库名称")
	private String warehouseName;

	/** 总重量 */
	@ColumnName("总重量")
	private BigDecimal goodsWeight;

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

	/** 竞价文件JSON */
	@ColumnName("竞价文件JSON")
	private String atAuctionFileStr;

	/** 竞价进场JSON */
	@ColumnName("竞价进场JSON")
	private String atAuctionMemStr;

	/** 包裹JSON */
	@ColumnName("包裹JSON")
	private String auctionGinfoStr;

	/** 竞价文件 */
	@ColumnName("竞价文件")
	private AtAuctionFileDomain atAuctionFileDomain;

	/** 竞价进场 */
	@ColumnName("竞价进场")
	private List<AtAuctionMemDomain> atAuctionMemDomainList;

	/** 包裹 */
	@ColumnName("包裹")
	private List<AtAuctionGinfoReDomain> auctionGinfoReDomainList;

	/**
	 * Integer rather than int, so a record not yet saved can leave it null; unboxing a null into
	 * int throws NullPointerException.
	 */
	public Integer getAuctionId() {
		return auctionId;
	}

	public void setAuctionId(Integer auctionId) {
		this.auctionId = auctionId;
	}

	/**
	 * File, enrollment and package records carry this same value in their auctionCode fields.
	 * Nothing here checks that they match.
	 */
	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	/**
	 * The type codes are text, so compare them with equals: 0 and 00 are different values.
	 */
	public String getAuctionType() {
		return auctionType;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}

	/**
	 * Returns the mutable Date itself; calling setTime on it changes this session's start time
	 * too.
	 */
	public Date getAuctionSdate() {
		return auctionSdate;
	}

	/**
	 * Stores the caller's Date without copying, so later changes to that object show here.
	 */
	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	/**
	 * Sdate, Sgdate, Adate and Edate are stored independently, and no code here checks their
	 * order.
	 */
	public Date getAuctionSgdate() {
		return auctionSgdate;
	}

	public void setAuctionSgdate(Date auctionSgdate) {
		this.auctionSgdate = auctionSgdate;
	}

	public Date getAuctionAdate() {
		return auctionAdate;
	}

	public void setAuctionAdate(Date auctionAdate) {
		this.auctionAdate = auctionAdate;
	}

	/**
	 * Audit state accepts any Integer, including null.
	 */
	public Integer getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Integer auctionAudit) {
		this.auctionAudit = auctionAudit;
	}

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

	/**
	 * BigDecimal keeps the increment exact. Compare amounts with compareTo, since equals treats
	 * 1.0 and 1.00 as different.
	 */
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

	public Integer getAuctionruleBuydp() {
		return auctionruleBuydp;
	}

	public void setAuctionruleBuydp(Integer auctionruleBuydp) {
		this.auctionruleBuydp = auctionruleBuydp;
	}

	/**
	 * The commission amount is stored apart from the mode in auctionruleBuydp; no calculation here
	 * combines them.
	 */
	public BigDecimal getAuctionruleBuydpnum() {
		return auctionruleBuydpnum;
	}

	public void setAuctionruleBuydpnum(BigDecimal auctionruleBuydpnum) {
		this.auctionruleBuydpnum = auctionruleBuydpnum;
	}

	/**
	 * Deposit amount. Like the other BigDecimal fields it may be null, so guard before arithmetic.
	 */
	public BigDecimal getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	public void setAuctionruleDpnum(BigDecimal auctionruleDpnum) {
		this.auctionruleDpnum = auctionruleDpnum;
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

	/**
	 * Supplier code and name are separate from the seller's memberCode and memberName, and each
	 * pair is set independently.
	 */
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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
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
	 * Total weight is stored as given; nothing here sums it from the package list.
	 */
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	/**
	 * Channel code and name are plain strings set independently; nothing here looks them up.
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
	 * Data state is a nullable Integer with no range check.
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * JSON text of the file record. Setting it does not fill atAuctionFileDomain, and setting
	 * atAuctionFileDomain does not fill it.
	 */
	public String getAtAuctionFileStr() {
		return atAuctionFileStr;
	}

	public void setAtAuctionFileStr(String atAuctionFileStr) {
		this.atAuctionFileStr = atAuctionFileStr;
	}

	/**
	 * The same applies to entries: this text and atAuctionMemDomainList are set separately.
	 */
	public String getAtAuctionMemStr() {
		return atAuctionMemStr;
	}

	public void setAtAuctionMemStr(String atAuctionMemStr) {
		this.atAuctionMemStr = atAuctionMemStr;
	}

	/**
	 * The same applies to packages: this text and auctionGinfoReDomainList are set separately.
	 */
	public String getAuctionGinfoStr() {
		return auctionGinfoStr;
	}

	public void setAuctionGinfoStr(String auctionGinfoStr) {
		this.auctionGinfoStr = auctionGinfoStr;
	}

	/**
	 * Holds a single file record, while entries and packages are held as lists.
	 */
	public AtAuctionFileDomain getAtAuctionFileDomain() {
		return atAuctionFileDomain;
	}

	public void setAtAuctionFileDomain(AtAuctionFileDomain atAuctionFileDomain) {
		this.atAuctionFileDomain = atAuctionFileDomain;
	}

	/**
	 * Returns the stored list itself, which may be null rather than empty; edits through it change
	 * this session.
	 */
	public List<AtAuctionMemDomain> getAtAuctionMemDomainList() {
		return atAuctionMemDomainList;
	}

	/**
	 * Keeps the caller's list object, so later changes to it show here.
	 */
	public void setAtAuctionMemDomainList(List<AtAuctionMemDomain> atAuctionMemDomainList) {
		this.atAuctionMemDomainList = atAuctionMemDomainList;
	}

	/**
	 * The elements are AtAuctionGinfoReDomain, a different type from AtAuctionGinfoDomain.
	 */
	public List<AtAuctionGinfoReDomain> getAuctionGinfoReDomainList() {
		return auctionGinfoReDomainList;
	}

	public void setAuctionGinfoReDomainList(List<AtAuctionGinfoReDomain> auctionGinfoReDomainList) {
		this.auctionGinfoReDomainList = auctionGinfoReDomainList;
	}
}
