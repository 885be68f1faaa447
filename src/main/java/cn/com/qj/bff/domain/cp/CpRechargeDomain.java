/*
 * Records one recharge. It holds id, code and amount; a voucher code with type, mode, category and
 * fund type; the funding channel with its classification and payment environment; account id and
 * bank account details; the member and operating user; a partner code; sales channel, goods class
 * and channel-managing member; and create time, modify time, state and tenant. It extends
 * BaseDomain, is Serializable and has no logic beyond getter and setter pairs, so no field is
 * checked against another.
 */
package cn.com.qj.bff.domain.cp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 充值
 */
public class CpRechargeDomain extends BaseDomain implements Serializable {

	/**
	 * Keep at 1L, because changing it makes Java reject previously serialized recharge records
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer rechargeId;

	/** 充值代码 */
	@ColumnName("充值代码")
	private String rechargeCode;

	/** 充值金额 */
	@ColumnName("充值金额")
	private BigDecimal rechargeMoney;

	/** 凭证号 */
	@ColumnName("凭证号")
	private String rechargeOpcode;

	/** 充值类型 */
	@ColumnName("充值类型")
	private String rechargeType;

	/** 充值方式 */
	@ColumnName("充值方式")
	private String rechargeMode;

	/** 充值类别 */
	@ColumnName("充值类别")
	private String rechargeCategory;

	/** 资金类型 */
	@ColumnName("资金类型")
	private String fundType;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String fchannelCode;

	/** 渠道分类 */
	@ColumnName("渠道分类")
	private String fchannelClassifyCode;

	/** 支付环境 */
	@ColumnName("支付环境")
	private String fchannelPmodeCode;

	/** 账户号 */
	@ColumnName("账户号")
	private String faccountId;

	/** 账户名称 */
	@ColumnName("账户名称")
	private String userbankName;

	/** 账户号码 */
	@ColumnName("账户号码")
	private String userbankNo;

	/** 银行名称 */
	@ColumnName("银行名称")
	private String bankcodeName;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String userinfoName;

	/** 操作用户代码 */
	@ColumnName("操作用户代码")
	private String userCode;

	/** 操作用户名称 */
	@ColumnName("操作用户名称")
	private String userName;

	/** 合作方代码（汇率） */
	@ColumnName("合作方代码（汇率）")
	private String partnerCode;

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

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(Integer rechargeId) {
		this.rechargeId = rechargeId;
	}

	public String getRechargeCode() {
		return rechargeCode;
	}

	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
	}

	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}

	/**
	 * The amount keeps the caller's scale, so compare amounts with compareTo: 50.0 and 50.00 are
	 * not equals but compare as 0.
	 */
	public void setRechargeMoney(BigDecimal rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public String getRechargeOpcode() {
		return rechargeOpcode;
	}

	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getRechargeMode() {
		return rechargeMode;
	}

	public void setRechargeMode(String rechargeMode) {
		this.rechargeMode = rechargeMode;
	}

	public String getRechargeCategory() {
		return rechargeCategory;
	}

	public void setRechargeCategory(String rechargeCategory) {
		this.rechargeCategory = rechargeCategory;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	/**
	 * fchannelCode and channelCode both carry the label 渠道代码 yet are separate fields, and neither
	 * mirrors the other, so set the one the consuming code reads.
	 */
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFaccountId() {
		return faccountId;
	}

	/**
	 * faccountId is a String despite its Id suffix, unlike the Integer rechargeId.
	 */
	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	/**
	 * Kept as a String, so an account number such as "0012" keeps its leading zeros, which a
	 * numeric type would reduce to 12.
	 */
	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getBankcodeName() {
		return bankcodeName;
	}

	public void setBankcodeName(String bankcodeName) {
		this.bankcodeName = bankcodeName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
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

	public String getPartnerCode() {
		return partnerCode;
	}

	/**
	 * Only a code is stored, and no rate is held or computed in this class.
	 */
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Returns the stored Date object itself, so mutating it changes this record.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Nothing here updates gmtModified when other setters run, so it changes only when set
	 * explicitly.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Integer state that is null until set, and this class defines no allowed values for it.
	 */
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
