/*
 * Serializable bean for one sales channel, holding its code, name, goods class, owning member,
 * managing member code and name, and tenant. It has only getters and setters, so each field is
 * null until set.
 */
package cn.com.qj.bff.common.bean;

import java.io.Serializable;

/**
 * 渠道：缓存 DisChannel-channelCode 中以 渠道代码-租户代码 存放
 */
public class DisChannel implements Serializable {

	/**
	 * Kept fixed so serialized copies, such as cached ones, stay readable after compatible field
	 * changes; changing it makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/** 渠道代码 */
	private String channelCode;
	/** 渠道名称 */
	private String channelName;
	/** 商品类型 */
	private String goodsClass;
	/** 渠道所属会员代码 */
	private String memberCode;
	/** 渠道管理会员代码 */
	private String memberMcode;
	/** 渠道管理会员名称 */
	private String memberMname;
	/** 租户代码 */
	private String tenantCode;

	/**
	 * The JavaBean getter and setter names set the JSON property names that bean mappers such as
	 * Jackson read and write.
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
