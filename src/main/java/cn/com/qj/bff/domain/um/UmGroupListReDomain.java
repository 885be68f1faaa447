/*
 * Links one user code to one group code under a tenant, with plain getters and setters and no
 * validation.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分组成员
 */
public class UmGroupListReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 分组代码 */
	@ColumnName("分组代码")
	private String groupCode;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String userinfoCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * Each object holds a single group code, so a user in several groups appears as several
	 * objects, one per group.
	 */
	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
