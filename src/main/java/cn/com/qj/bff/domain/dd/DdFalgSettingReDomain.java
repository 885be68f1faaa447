package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 标志配置
 */
public class DdFalgSettingReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer falgSettingId;

	/** 配置代码 */
	@ColumnName("配置代码")
	private String flagSettingCode;

	/** 配置名称 */
	@ColumnName("配置名称")
	private String flagSettingName;

	/** 配置值 */
	@ColumnName("配置值")
	private String flagSettingPro;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFalgSettingId() {
		return falgSettingId;
	}

	public void setFalgSettingId(Integer falgSettingId) {
		this.falgSettingId = falgSettingId;
	}

	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}

	public String getFlagSettingName() {
		return flagSettingName;
	}

	public void setFlagSettingName(String flagSettingName) {
		this.flagSettingName = flagSettingName;
	}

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
