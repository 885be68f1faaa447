/*
 * Carries a user's code, name and tenant code as a plain serializable bean over BaseDomain, with
 * one unchecked getter and setter per field.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UmUserinfo extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String userinfoCode;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String userinfoName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	/**
	 * Stores the code as given; nothing here trims, validates or rejects null or empty values.
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
