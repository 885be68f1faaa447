/*
 * Holds one flag setting, made of a code, its value and a tenant code, in a plain serializable
 * bean over BaseDomain with paired accessors and no logic.
 */
package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 标志配置
 */
public class DdFalgSettingReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 配置代码 */
	@ColumnName("配置代码")
	private String flagSettingCode;

	/** 配置值 */
	@ColumnName("配置值")
	private String flagSettingPro;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}

	/**
	 * The value is held as a raw string, so any conversion to a number or a boolean is left to the
	 * caller.
	 */
	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
