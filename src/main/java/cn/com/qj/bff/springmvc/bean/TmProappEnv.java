/*
 * Holds one app environment as read from the TmProappEnv-tenant-ProappCode cache under a
 * tenant-app key, with plain getters and setters and no logic.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

/**
 * 应用环境：缓存 TmProappEnv-tenant-ProappCode 中以 租户代码-应用代码 存放
 */
public class TmProappEnv implements Serializable {

	/**
	 * Fixed serialization version for this Serializable bean.
	 */
	private static final long serialVersionUID = 1L;

	/** 应用代码 */
	private String proappCode;
	/** 应用环境域名 */
	private String proappEnvDomain;
	/** 应用环境说明（名称） */
	private String proappEnvDes;
	/** 应用所在渠道代码 */
	private String channelCode;
	/** 租户代码 */
	private String tenantCode;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappEnvDomain() {
		return proappEnvDomain;
	}

	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}

	public String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}

	/**
	 * SpringmvnNewController.getProappChannel reads this as the fallback channel when the request
	 * carries none.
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
