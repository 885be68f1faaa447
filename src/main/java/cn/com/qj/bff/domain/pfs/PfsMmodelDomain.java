/*
 * Describes a template: an Integer key, code, name, configuration string, file path, application
 * code, in-use and preset flags, state, channel code and tenant code. Accessors store and return
 * values directly. The configuration is kept as an opaque string and is not parsed here. The flags
 * are Integers rather than booleans, so null, zero and any other value all pass through unchanged.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 模板
 */
public class PfsMmodelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mmodelId;

	/** 模板代码 */
	@ColumnName("模板代码")
	private String mmodelCode;

	/** 模板名称 */
	@ColumnName("模板名称")
	private String mmodelName;

	/** 模板配置 */
	@ColumnName("模板配置")
	private String mmodelConfig;

	/** 模板文件路径 */
	@ColumnName("模板文件路径")
	private String mmodelFilepath;

	/** 应用代码 */
	@ColumnName("应用代码")
	private String appmanageIcode;

	/** 是否使用中 */
	@ColumnName("是否使用中")
	private Integer mmodelUse;

	/** 是否预置 */
	@ColumnName("是否预置")
	private Integer modelIsInit;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getMmodelId() {
		return mmodelId;
	}

	public void setMmodelId(Integer mmodelId) {
		this.mmodelId = mmodelId;
	}

	/**
	 * The detail and tag value beans carry a field with this same name and template code label, so
	 * they refer to a template through this value.
	 */
	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getMmodelName() {
		return mmodelName;
	}

	public void setMmodelName(String mmodelName) {
		this.mmodelName = mmodelName;
	}

	public String getMmodelConfig() {
		return mmodelConfig;
	}

	public void setMmodelConfig(String mmodelConfig) {
		this.mmodelConfig = mmodelConfig;
	}

	/**
	 * The file path is stored as given; nothing here resolves it or checks it against the file
	 * system.
	 */
	public String getMmodelFilepath() {
		return mmodelFilepath;
	}

	public void setMmodelFilepath(String mmodelFilepath) {
		this.mmodelFilepath = mmodelFilepath;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The in-use flag is returned boxed. Unboxing a null to int throws NullPointerException, so
	 * test for null before branching on it.
	 */
	public Integer getMmodelUse() {
		return mmodelUse;
	}

	public void setMmodelUse(Integer mmodelUse) {
		this.mmodelUse = mmodelUse;
	}

	public Integer getModelIsInit() {
		return modelIsInit;
	}

	public void setModelIsInit(Integer modelIsInit) {
		this.modelIsInit = modelIsInit;
	}

	public Integer getDataState() {
		return dataState;
	}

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
