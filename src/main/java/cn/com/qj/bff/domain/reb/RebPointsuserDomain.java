/*
 * Holds one rebate setting as a flat bean: codes and names, a date range, a goods ratio, a state,
 * a tenant and three child lists, each with a getter and setter pair. Every accessor only reads or
 * writes its field, with no defaults, checks or conversions, so every value is null until a caller
 * sets it. The child lists and the two Date fields are kept by reference, so this object and
 * whoever passed them in share the same instances. Each field carries a Chinese ColumnName label,
 * and the class inherits whatever BaseDomain provides.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 用户返利设置
 */
public class RebPointsuserDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so Java serialization uses this value instead of computing one from the class
	 * shape, so adding or removing a field keeps older serialized forms readable, with new fields
	 * left null.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer pointsuserId;

	/** 代码 */
	@ColumnName("代码")
	private String pointsuserCode;

	/** 名称 */
	@ColumnName("名称")
	private String pointsuserName;

	/** 渠道规则代码 */
	@ColumnName("渠道规则代码")
	private String pointsCode;

	/** 类型 */
	@ColumnName("类型")
	private String upointsType;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String memberCode;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String memberName;

	/** 设置人代码 */
	@ColumnName("设置人代码")
	private String userCode;

	/** 设置人 */
	@ColumnName("设置人")
	private String userName;

	/** 部门代码 */
	@ColumnName("部门代码")
	private String departCode;

	/** 部门名称 */
	@ColumnName("部门名称")
	private String departName;

	/** 年度 */
	@ColumnName("年度")
	private String pointsDatatype;

	/** 期间类型 */
	@ColumnName("期间类型")
	private String pointsDatetype;

	/** 开始日期 */
	@ColumnName("开始日期")
	private Date pointsStartdate;

	/** 结束日期 */
	@ColumnName("结束日期")
	private Date pointsEstartdate;

	/** 商品分类 */
	@ColumnName("商品分类")
	private String pointsGoodsClass;

	/** 商品比例 */
	@ColumnName("商品比例")
	private BigDecimal pointsGoosRatio;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** 用户任务 */
	@ColumnName("用户任务")
	private List<RebMemjobDomain> rebMemjobDomainList;

	/** 用户商品 */
	@ColumnName("用户商品")
	private List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList;

	/** 任务目标 */
	@ColumnName("任务目标")
	private List<RebMemjobListDomain> rebMemJobListDomainList;

	/**
	 * Boxed Integer rather than int, so an unset key reads as null, and unboxing it into an int
	 * throws a NullPointerException.
	 */
	public Integer getPointsuserId() {
		return pointsuserId;
	}

	public void setPointsuserId(Integer pointsuserId) {
		this.pointsuserId = pointsuserId;
	}

	public String getPointsuserCode() {
		return pointsuserCode;
	}

	public void setPointsuserCode(String pointsuserCode) {
		this.pointsuserCode = pointsuserCode;
	}

	public String getPointsuserName() {
		return pointsuserName;
	}

	public void setPointsuserName(String pointsuserName) {
		this.pointsuserName = pointsuserName;
	}

	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getPointsDatatype() {
		return pointsDatatype;
	}

	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}

	public String getPointsDatetype() {
		return pointsDatetype;
	}

	public void setPointsDatetype(String pointsDatetype) {
		this.pointsDatetype = pointsDatetype;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result moves
	 * this setting's start date too.
	 */
	public Date getPointsStartdate() {
		return pointsStartdate;
	}

	/**
	 * Keeps the caller's Date instance, so later changes the caller makes to that object show up
	 * here.
	 */
	public void setPointsStartdate(Date pointsStartdate) {
		this.pointsStartdate = pointsStartdate;
	}

	public Date getPointsEstartdate() {
		return pointsEstartdate;
	}

	/**
	 * The same sharing applies to the end date, and no ordering between this date and
	 * pointsStartdate is enforced by these accessors.
	 */
	public void setPointsEstartdate(Date pointsEstartdate) {
		this.pointsEstartdate = pointsEstartdate;
	}

	public String getPointsGoodsClass() {
		return pointsGoodsClass;
	}

	public void setPointsGoodsClass(String pointsGoodsClass) {
		this.pointsGoodsClass = pointsGoodsClass;
	}

	/**
	 * BigDecimal is immutable, so returning the stored value exposes nothing that can change under
	 * this object, and its scale is whatever the caller supplied.
	 */
	public BigDecimal getPointsGoosRatio() {
		return pointsGoosRatio;
	}

	public void setPointsGoosRatio(BigDecimal pointsGoosRatio) {
		this.pointsGoosRatio = pointsGoosRatio;
	}

	/**
	 * Boxed state: null and 0 are different values, so code that filters on state has to handle an
	 * unset state on its own.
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

	/**
	 * Returns the list held by this bean, or null if none was set, so adding or removing elements
	 * through it changes this setting's task list directly.
	 */
	public List<RebMemjobDomain> getRebMemjobDomainList() {
		return rebMemjobDomainList;
	}

	/**
	 * Stores the given list reference as is, so the caller and this bean share one list from then
	 * on.
	 */
	public void setRebMemjobDomainList(List<RebMemjobDomain> rebMemjobDomainList) {
		this.rebMemjobDomainList = rebMemjobDomainList;
	}

	/**
	 * Same sharing rule as the task list: the returned goods list is the stored instance, or null
	 * when never set.
	 */
	public List<RebPointsuserGoodsDomain> getRebPointsuserGoodsDomainList() {
		return rebPointsuserGoodsDomainList;
	}

	public void setRebPointsuserGoodsDomainList(List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList) {
		this.rebPointsuserGoodsDomainList = rebPointsuserGoodsDomainList;
	}

	/**
	 * The accessor names follow the field spelling rebMemJobListDomainList, so bean-property tools
	 * see a capital J here even though the element type is RebMemjobListDomain.
	 */
	public List<RebMemjobListDomain> getRebMemJobListDomainList() {
		return rebMemJobListDomainList;
	}

	public void setRebMemJobListDomainList(List<RebMemjobListDomain> rebMemJobListDomainList) {
		this.rebMemJobListDomainList = rebMemJobListDomainList;
	}
}
