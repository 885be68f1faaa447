/*
 * Holds one key and value pair submitted with a member application, linked to the application
 * through userinfoapplyCode and to a tenant through tenantCode. It has no id or member code of its
 * own, so the application code is its only tie back.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员申请资质值
 */
public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 申请代码 */
	@ColumnName("申请代码")
	private String userinfoapplyCode;

	/** 资质项 */
	@ColumnName("资质项")
	private String userinfoQuaKey;

	/** 资质值 */
	@ColumnName("资质值")
	private String userinfoQuaVaule;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	/**
	 * This is the only field linking the pair to an application; the setter does not check that
	 * such an application exists.
	 */
	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
