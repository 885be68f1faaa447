/*
 * Stores a value set for a template tag: key, value code, tag code, template and detail codes, a
 * configuration string, a data string, a member code, a state, a creation time, a channel code and
 * a tenant code. It ties one tag value to a tag, a detail entry and a template at once through
 * three codes. Each code is stored independently, so nothing here checks that they agree.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 模板标签值
 */
public class PfsModelTagvalueReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer modelTagvalueId;

	/** 标签值代码 */
	@ColumnName("标签值代码")
	private String modelTagvalueCode;

	/** 标签代码 */
	@ColumnName("标签代码")
	private String modelTagCode;

	/** 模板代码 */
	@ColumnName("模板代码")
	private String mmodelCode;

	/** 明细代码 */
	@ColumnName("明细代码")
	private String modelCode;

	/** 标签配置 */
	@ColumnName("标签配置")
	private String modelTagvalueJson;

	/** 标签数据 */
	@ColumnName("标签数据")
	private String modelTagvalueData;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getModelTagvalueId() {
		return modelTagvalueId;
	}

	public void setModelTagvalueId(Integer modelTagvalueId) {
		this.modelTagvalueId = modelTagvalueId;
	}

	public String getModelTagvalueCode() {
		return modelTagvalueCode;
	}

	public void setModelTagvalueCode(String modelTagvalueCode) {
		this.modelTagvalueCode = modelTagvalueCode;
	}

	public String getModelTagCode() {
		return modelTagCode;
	}

	public void setModelTagCode(String modelTagCode) {
		this.modelTagCode = modelTagCode;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	/**
	 * The configuration and the data are kept as separate raw strings, and this bean neither
	 * parses nor validates them.
	 */
	public String getModelTagvalueJson() {
		return modelTagvalueJson;
	}

	public void setModelTagvalueJson(String modelTagvalueJson) {
		this.modelTagvalueJson = modelTagvalueJson;
	}

	public String getModelTagvalueData() {
		return modelTagvalueData;
	}

	public void setModelTagvalueData(String modelTagvalueData) {
		this.modelTagvalueData = modelTagvalueData;
	}

	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * A null member code is stored and returned as is.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * State is null until set; unboxing it without a check throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing the returned object changes the
	 * creation time held here.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * A channel code appears both here and on the template bean, stored separately, so the two can
	 * differ.
	 */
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
