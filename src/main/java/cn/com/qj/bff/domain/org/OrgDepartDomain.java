/*
 * Describes a department by code and name, with its parent department code, its company code and a
 * tenant code. The accessors store values directly. The hierarchy is expressed only through codes,
 * and nothing here walks or checks it.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 部门
 */
public class OrgDepartDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 部门代码 */
	@ColumnName("部门代码")
	private String departCode;

	/** 部门名称 */
	@ColumnName("部门名称")
	private String departName;

	/** 上级部门代码 */
	@ColumnName("上级部门代码")
	private String departPcode;

	/** 公司代码 */
	@ColumnName("公司代码")
	private String companyCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	/**
	 * The parent code points to another department by code. A null value is stored as is, and no
	 * check stops a department from naming itself as its parent.
	 */
	public String getDepartPcode() {
		return departPcode;
	}

	public void setDepartPcode(String departPcode) {
		this.departPcode = departPcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
