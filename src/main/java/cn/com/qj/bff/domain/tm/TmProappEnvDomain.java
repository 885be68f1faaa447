/*
 * Holds an application code, sort, environment type, channel and tenant as plain strings with
 * matching getters and setters. It adds no defaults or checks, so each value is null until set.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 应用环境
 */
public class TmProappEnvDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 应用代码 */
	@ColumnName("应用代码")
	private String proappCode;

	/** 应用分类 */
	@ColumnName("应用分类")
	private String proappSort;

	/** 环境类型 */
	@ColumnName("环境类型")
	private String proappEnvType;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappSort() {
		return proappSort;
	}

	public void setProappSort(String proappSort) {
		this.proappSort = proappSort;
	}

	/**
	 * The environment type is free text, and this class enforces no allowed set of values.
	 */
	public String getProappEnvType() {
		return proappEnvType;
	}

	public void setProappEnvType(String proappEnvType) {
		this.proappEnvType = proappEnvType;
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
