/*
 * Represents a payment order header: identifiers, two BigDecimal amounts, business references,
 * operator, merchant, environment and notification data, plus a list of PtePtradeInfoDomain detail
 * entries. Header and details repeat several fields, such as amounts, business order, merchant and
 * tenant. No method copies, sums or cross-checks them, so keeping header and details consistent is
 * left to the caller. All accessors are direct field reads and writes with no defaults.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 支付订单
 */
public class PtePtradeDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serial version. Changing it makes older serialized orders fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer ptradeId;

	/** 支付流水号 */
	@ColumnName("支付流水号")
	private String ptradeSeqno;

	/** 交易类型 */
	@ColumnName("交易类型")
	private String ptradeType;

	/** 交易产品 */
	@ColumnName("交易产品")
	private String ptradpdeCode;

	/** 批次号 */
	@ColumnName("批次号")
	private String ptradeBatchno;

	/** 请求流水号 */
	@ColumnName("请求流水号")
	private String acquireSeqno;

	/** 业务类型 */
	@ColumnName("业务类型")
	private String businessType;

	/** 业务单号 */
	@ColumnName("业务单号")
	private String businessOrderno;

	/** 业务订单 */
	@ColumnName("业务订单")
	private String businessOrder;

	/** 订单金额 */
	@ColumnName("订单金额")
	private BigDecimal orderOamount;

	/** 实际金额 */
	@ColumnName("实际金额")
	private BigDecimal orderAmount;

	/** 合作方代码 */
	@ColumnName("合作方代码")
	private String partnerCode;

	/** 支付备注 */
	@ColumnName("支付备注")
	private String paymentMemo;

	/** 操作用户代码 */
	@ColumnName("操作用户代码")
	private String opuserCode;

	/** 操作用户名称 */
	@ColumnName("操作用户名称")
	private String opuserName;

	/** 商户代码 */
	@ColumnName("商户代码")
	private String merchantCode;

	/** 支付环境 */
	@ColumnName("支付环境")
	private String fchannelPmodeCode;

	/** 环境信息 */
	@ColumnName("环境信息")
	private String extension;

	/** 支付通知接口 */
	@ColumnName("支付通知接口")
	private String paymentNotifyurl;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** 明细 */
	@ColumnName("明细")
	private List<PtePtradeInfoDomain> ptePtradeInfoDomainList;

	/**
	 * Boxed Integer, so it is null until assigned. Unboxing it to an int while null throws
	 * NullPointerException.
	 */
	public Integer getPtradeId() {
		return ptradeId;
	}

	public void setPtradeId(Integer ptradeId) {
		this.ptradeId = ptradeId;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getPtradeType() {
		return ptradeType;
	}

	public void setPtradeType(String ptradeType) {
		this.ptradeType = ptradeType;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getPtradeBatchno() {
		return ptradeBatchno;
	}

	public void setPtradeBatchno(String ptradeBatchno) {
		this.ptradeBatchno = ptradeBatchno;
	}

	public String getAcquireSeqno() {
		return acquireSeqno;
	}

	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	/**
	 * Compare amounts with compareTo rather than equals. For example, 10.0 and 10.00 give
	 * compareTo 0 but equals false, because BigDecimal.equals also compares scale.
	 */
	public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	/**
	 * Stored independently of the other amount and of the detail entries. No code here derives it,
	 * so two details of 30.00 and 70.00 are not checked against a header value of 100.00.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Held only as a string. This class neither validates its format nor calls it.
	 */
	public String getPaymentNotifyurl() {
		return paymentNotifyurl;
	}

	public void setPaymentNotifyurl(String paymentNotifyurl) {
		this.paymentNotifyurl = paymentNotifyurl;
	}

	/**
	 * Tenant scope of the header. It is not pushed down to the detail entries, which carry their
	 * own tenant field.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through the result changes
	 * this order's details. It is null until a list has been set.
	 */
	public List<PtePtradeInfoDomain> getPtePtradeInfoDomainList() {
		return ptePtradeInfoDomainList;
	}

	/**
	 * Keeps a reference to the caller's list without copying, so later changes the caller makes to
	 * that list show through the getter.
	 */
	public void setPtePtradeInfoDomainList(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) {
		this.ptePtradeInfoDomainList = ptePtradeInfoDomainList;
	}
}
