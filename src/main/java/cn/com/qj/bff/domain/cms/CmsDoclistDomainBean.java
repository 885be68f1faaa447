/*
 * Describes one content document: its id and code, the menu code it sits under, a title, a sort
 * order, the publishing user code, a numeric state, and channel and tenant codes. It extends
 * BaseDomain and is Serializable, and CmsDoclistReDomainBean adds the menu name and site code on
 * top.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 文档信息
 */
public class CmsDoclistDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer doclistId;

	/** 文档代码 */
	@ColumnName("文档代码")
	private String doclistCode;

	/** 栏目代码 */
	@ColumnName("栏目代码")
	private String tginfoMenuCode;

	/** 标题 */
	@ColumnName("标题")
	private String doclistTitle;

	/** 排序 */
	@ColumnName("排序")
	private Integer doclistOrder;

	/** 发布人 */
	@ColumnName("发布人")
	private String userCode;

	/** 状态（0未发布，2已发布） */
	@ColumnName("状态（0未发布，2已发布）")
	private Integer dataState;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getDoclistId() {
		return doclistId;
	}

	public void setDoclistId(Integer doclistId) {
		this.doclistId = doclistId;
	}

	public String getDoclistCode() {
		return doclistCode;
	}

	public void setDoclistCode(String doclistCode) {
		this.doclistCode = doclistCode;
	}

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	public String getDoclistTitle() {
		return doclistTitle;
	}

	public void setDoclistTitle(String doclistTitle) {
		this.doclistTitle = doclistTitle;
	}

	public Integer getDoclistOrder() {
		return doclistOrder;
	}

	/**
	 * Integer sort key that is null until set, and this class does not decide whether lower or
	 * higher values come first.
	 */
	public void setDoclistOrder(Integer doclistOrder) {
		this.doclistOrder = doclistOrder;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Per its label, 0 means unpublished and 2 means published, but the setter accepts any
	 * Integer, other values and null included.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
