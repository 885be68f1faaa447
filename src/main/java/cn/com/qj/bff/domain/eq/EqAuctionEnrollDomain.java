/*
 * Models a quotation that answers an inquiry, or an inquiry turned into an order, together with
 * its goods lines. The header fields link it to its inquiry, its parent, the supplier and the
 * buyer. eqAuctionGoodsDomainList holds EqAuctionGoodsDomain lines, each carrying its own
 * auctionEnrollCode, and nothing here checks those codes against this one. All access goes through
 * plain getters and setters, and EqAuctionEnrollReDomain extends the bean with a creation time.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 报价单（询价单）
 */
public class EqAuctionEnrollDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer auctionEnrollId;

	/** 报价单代码 */
	@ColumnName("报价单代码")
	private String auctionEnrollCode;

	/** 所答询价单代码 */
	@ColumnName("所答询价单代码")
	private String auctionCode;

	/** 询价名称 */
	@ColumnName("询价名称")
	private String auctionName;

	/** 类型（0供应商报价单1询价转单） */
	@ColumnName("类型（0供应商报价单1询价转单）")
	private String auctionEnrollType;

	/** 上级代码 */
	@ColumnName("上级代码")
	private String parentCode;

	/** 供应商代码 */
	@ColumnName("供应商代码")
	private String memberCode;

	/** 采购商代码 */
	@ColumnName("采购商代码")
	private String memberBcode;

	/** 采购商名称 */
	@ColumnName("采购商名称")
	private String memberBname;

	/** 联系电话 */
	@ColumnName("联系电话")
	private String contactPhone;

	/** 截止时间 */
	@ColumnName("截止时间")
	private Date auctionEdate;

	/** 备注 */
	@ColumnName("备注")
	private String auctionEnrollRemark;

	/** 发送时间 */
	@ColumnName("发送时间")
	private Date auctionEnrollSendDate;

	/** 转单状态 */
	@ColumnName("转单状态")
	private Integer transferState;

	/** 转单说明 */
	@ColumnName("转单说明")
	private String transferMemo;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/** 报价单商品 */
	@ColumnName("报价单商品")
	private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;

	public Integer getAuctionEnrollId() {
		return auctionEnrollId;
	}

	public void setAuctionEnrollId(Integer auctionEnrollId) {
		this.auctionEnrollId = auctionEnrollId;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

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
	 * The type is a string. Per its label, "0" is a supplier quotation and "1" an inquiry turned
	 * into an order, and any other value is stored unchanged.
	 */
	public String getAuctionEnrollType() {
		return auctionEnrollType;
	}

	public void setAuctionEnrollType(String auctionEnrollType) {
		this.auctionEnrollType = auctionEnrollType;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * memberBcode is the buyer code and memberCode the supplier code. The goods lines name their
	 * supplier separately, in memberCcode.
	 */
	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * Returns the stored Date reference itself, so a caller who mutates it also changes this
	 * bean's deadline.
	 */
	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	public String getAuctionEnrollRemark() {
		return auctionEnrollRemark;
	}

	public void setAuctionEnrollRemark(String auctionEnrollRemark) {
		this.auctionEnrollRemark = auctionEnrollRemark;
	}

	public Date getAuctionEnrollSendDate() {
		return auctionEnrollSendDate;
	}

	public void setAuctionEnrollSendDate(Date auctionEnrollSendDate) {
		this.auctionEnrollSendDate = auctionEnrollSendDate;
	}

	/**
	 * Holds the raw Integer code. TransferState.TRANSFERRED (0) and NOT_TRANSFERRED (1) supply the
	 * codes; compare them with equals, since a null here matches neither.
	 */
	public Integer getTransferState() {
		return transferState;
	}

	public void setTransferState(Integer transferState) {
		this.transferState = transferState;
	}

	public String getTransferMemo() {
		return transferMemo;
	}

	public void setTransferMemo(String transferMemo) {
		this.transferMemo = transferMemo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * The data state is an unchecked Integer, kept apart from transferState.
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
	 * Returns the list reference that is held, which is null if the list was never set. Adding to
	 * that list edits this bean's goods lines directly.
	 */
	public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
		return eqAuctionGoodsDomainList;
	}

	/**
	 * Keeps the caller's list without copying it, so later changes to that list show up here.
	 */
	public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
		this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
	}
}
