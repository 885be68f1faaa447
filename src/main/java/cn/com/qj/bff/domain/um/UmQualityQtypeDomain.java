/*
 * Pairs a qualification type code and name with a qualification code and name under a tenant. All
 * values are strings with plain accessors.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 资质类型
 */
public class UmQualityQtypeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 资质类型代码 */
	@ColumnName("资质类型代码")
	private String qualityQtypeCode;

	/** 资质类型名称 */
	@ColumnName("资质类型名称")
	private String qualityQtypeName;

	/** 资质代码 */
	@ColumnName("资质代码")
	private String qualityCode;

	/** 资质名称 */
	@ColumnName("资质名称")
	private String qualityName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Type code and qualification code are separate fields, so one object holds one qualification
	 * under one type, and many qualifications of one type need many objects.
	 */
	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	/**
	 * Names are stored next to their codes rather than looked up, so a name here can differ from
	 * the current name for the same code elsewhere.
	 */
	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
