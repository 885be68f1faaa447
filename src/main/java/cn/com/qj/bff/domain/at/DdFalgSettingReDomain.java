/*
 * Holds one setting: a code, a value, a second value and a tenant code, all Strings with plain
 * getters and setters.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 标志设置
 */
public class DdFalgSettingReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 设置代码 */
	@ColumnName("设置代码")
	private String flagSettingCode;

	/** 设置值 */
	@ColumnName("设置值")
	private String flagSettingPro;

	/** 设置值1 */
	@ColumnName("设置值1")
	private String flagSettingPro1;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}

	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	/**
	 * Values are raw strings, so any number or boolean read from them has to be parsed by the
	 * caller, and null means unset.
	 */
	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}

	public String getFlagSettingPro1() {
		return flagSettingPro1;
	}

	public void setFlagSettingPro1(String flagSettingPro1) {
		this.flagSettingPro1 = flagSettingPro1;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
