/*
 * Holds one qualification value of a member as a key with two value slots, tied to the member by
 * userinfoCode and to a tenant by tenantCode. All fields are plain properties stored and returned
 * unchanged; a list of these is what UmUserDomainBean carries as its qualification values.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员资质值
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer userinfoQuaId;

	/** 代码 */
	@ColumnName("代码")
	private String userinfoQuaCode;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 资质项 */
	@ColumnName("资质项")
	private String userinfoQuaKey;

	/** 资质值 */
	@ColumnName("资质值")
	private String userinfoQuaVaule;

	/** 资质值1 */
	@ColumnName("资质值1")
	private String userinfoQuaVaule1;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	public String getUserinfoQuaCode() {
		return userinfoQuaCode;
	}

	public void setUserinfoQuaCode(String userinfoQuaCode) {
		this.userinfoQuaCode = userinfoQuaCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	/**
	 * The key and its values are independent strings; nothing here stops two records with the same
	 * key for one member.
	 */
	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	/**
	 * A second value slot beside userinfoQuaVaule; it is set and read separately, and either may
	 * be null.
	 */
	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
