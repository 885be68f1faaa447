/*
 * Describes one rebate or expense record and acts as parent of the goods and users entries held in
 * its two lists. It combines type and fund codes, on and usage states, a BigDecimal ratio, a goods
 * scope, a date range, a request number, channel and member references, status and tenant. The
 * child entries repeat the rebate code and tenant in their own fields, but nothing here fills or
 * checks them, so they match only if the caller sets them. Every accessor reads or writes one
 * field directly with no defaults, so unset fields read as null.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 返利开启  使用比例（返利与费用发放）
 */
public class RebPointsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. The subclass RebPointsReDomain declares its own separately.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer pointsId;

	/** 代码 */
	@ColumnName("代码")
	private String pointsCode;

	/** 名称 */
	@ColumnName("名称")
	private String upointsName;

	/** 类型（2渠道规则） */
	@ColumnName("类型（2渠道规则）")
	private String upointsType;

	/** 资金类型（1返利，2费用申请，3费用核销） */
	@ColumnName("资金类型（1返利，2费用申请，3费用核销）")
	private String fundType;

	/** 开启状态 */
	@ColumnName("开启状态")
	private String pointsStart;

	/** 使用状态 */
	@ColumnName("使用状态")
	private Integer pointsUstart;

	/** 使用比例 */
	@ColumnName("使用比例")
	private BigDecimal pointsRatio;

	/** 商品范围 */
	@ColumnName("商品范围")
	private String pointsGoodsScope;

	/** 申请部门 */
	@ColumnName("申请部门")
	private String pointsUserqua;

	/** 达成类型 */
	@ColumnName("达成类型")
	private String pointsDatatype;

	/** 入账方式（1费用系统，2充值余额，3账户） */
	@ColumnName("入账方式（1费用系统，2充值余额，3账户）")
	private String pointsDatetype;

	/** 开始日期 */
	@ColumnName("开始日期")
	private Date pointsStartdate;

	/** 结束日期 */
	@ColumnName("结束日期")
	private Date pointsEstartdate;

	/** 申请单号 */
	@ColumnName("申请单号")
	private String pointsPcvalue;

	/** 备注 */
	@ColumnName("备注")
	private String pointsRemark;

	/** 附件 */
	@ColumnName("附件")
	private String fchannelName;

	/** 品牌 */
	@ColumnName("品牌")
	private String fchannelClassifyName;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String channelName;

	/** 商品类型 */
	@ColumnName("商品类型")
	private String goodsClass;

	/** 渠道管理会员代码 */
	@ColumnName("渠道管理会员代码")
	private String memberMcode;

	/** 渠道管理会员名称 */
	@ColumnName("渠道管理会员名称")
	private String memberMname;

	/** 申请会员代码 */
	@ColumnName("申请会员代码")
	private String memberCode;

	/** 申请人 */
	@ColumnName("申请人")
	private String memberName;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** 商品 */
	@ColumnName("商品")
	private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;

	/** 用户 */
	@ColumnName("用户")
	private List<RebPointsUsersDomain> rebPointsUsersDomainList;

	/**
	 * Null until assigned. Guard it before unboxing to int.
	 */
	public Integer getPointsId() {
		return pointsId;
	}

	public void setPointsId(Integer pointsId) {
		this.pointsId = pointsId;
	}

	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getUpointsName() {
		return upointsName;
	}

	public void setUpointsName(String upointsName) {
		this.upointsName = upointsName;
	}

	/**
	 * Stored as a raw code string. Values outside the documented one pass through, because nothing
	 * here checks them.
	 */
	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

	/**
	 * The three documented codes are not enforced. Any string, including null, is stored.
	 */
	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	/**
	 * The on state is a String, while the usage state below is an Integer. They are tested
	 * differently: this one with equals on text, the other after a null check and unboxing.
	 */
	public String getPointsStart() {
		return pointsStart;
	}

	public void setPointsStart(String pointsStart) {
		this.pointsStart = pointsStart;
	}

	/**
	 * Boxed Integer. Comparing it with an int while it is null throws NullPointerException.
	 */
	public Integer getPointsUstart() {
		return pointsUstart;
	}

	public void setPointsUstart(Integer pointsUstart) {
		this.pointsUstart = pointsUstart;
	}

	/**
	 * No range or scale check is made, so values above 1, negative values and null are all stored
	 * as given. Compare ratios with compareTo, since 0.5 and 0.50 are not equal under equals.
	 */
	public BigDecimal getPointsRatio() {
		return pointsRatio;
	}

	public void setPointsRatio(BigDecimal pointsRatio) {
		this.pointsRatio = pointsRatio;
	}

	public String getPointsGoodsScope() {
		return pointsGoodsScope;
	}

	public void setPointsGoodsScope(String pointsGoodsScope) {
		this.pointsGoodsScope = pointsGoodsScope;
	}

	public String getPointsUserqua() {
		return pointsUserqua;
	}

	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}

	public String getPointsDatatype() {
		return pointsDatatype;
	}

	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}

	/**
	 * The documented posting codes are not enforced. An unknown code is kept as given.
	 */
	public String getPointsDatetype() {
		return pointsDatetype;
	}

	public void setPointsDatetype(String pointsDatetype) {
		this.pointsDatetype = pointsDatetype;
	}

	/**
	 * The stored Date is returned as the same mutable instance, so changing it alters this
	 * record's start date.
	 */
	public Date getPointsStartdate() {
		return pointsStartdate;
	}

	public void setPointsStartdate(Date pointsStartdate) {
		this.pointsStartdate = pointsStartdate;
	}

	/**
	 * Not checked against the start date. An end before the start is accepted.
	 */
	public Date getPointsEstartdate() {
		return pointsEstartdate;
	}

	public void setPointsEstartdate(Date pointsEstartdate) {
		this.pointsEstartdate = pointsEstartdate;
	}

	public String getPointsPcvalue() {
		return pointsPcvalue;
	}

	public void setPointsPcvalue(String pointsPcvalue) {
		this.pointsPcvalue = pointsPcvalue;
	}

	public String getPointsRemark() {
		return pointsRemark;
	}

	public void setPointsRemark(String pointsRemark) {
		this.pointsRemark = pointsRemark;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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
	 * Boxed status. It is null until set, so guard it before unboxing.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Tenant of this record only. The goods and users entries keep their own tenant fields, which
	 * are not filled from this one.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself. Changes through it alter this record's goods, and it is null
	 * until set.
	 */
	public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
		return rebPointsGoodsDomainList;
	}

	/**
	 * Keeps the caller's list reference without copying. Each entry's rebate code is not set from
	 * this record's code.
	 */
	public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
		this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
	}

	/**
	 * Returns the stored list directly. Adding a user here does not fill that user's rebate code
	 * or tenant.
	 */
	public List<RebPointsUsersDomain> getRebPointsUsersDomainList() {
		return rebPointsUsersDomainList;
	}

	/**
	 * Stores the reference as given. Later changes to the caller's list show up through the
	 * getter.
	 */
	public void setRebPointsUsersDomainList(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
		this.rebPointsUsersDomainList = rebPointsUsersDomainList;
	}
}
