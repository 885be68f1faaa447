/*
 * Links a member code to the salesperson assigned to them, and carries the salesperson's name,
 * phone, company short name and department alongside the tenant code. It is a plain serializable
 * bean over BaseDomain with one getter and setter per field and no logic. Every value passes
 * through as given, null included.
 */
package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 客户关系（会员与业务员）
 */
public class CtCustrelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 业务员代码 */
	@ColumnName("业务员代码")
	private String employeeCode;

	/** 业务员名称 */
	@ColumnName("业务员名称")
	private String employeeName;

	/** 业务员电话 */
	@ColumnName("业务员电话")
	private String custrelPhone;

	/** 公司简称 */
	@ColumnName("公司简称")
	private String companyShortname;

	/** 部门代码 */
	@ColumnName("部门代码")
	private String departCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/**
	 * The salesperson's phone is held in custrelPhone here. CtCustrelEmpReDomain declares its own
	 * employeePhone under the same label, and nothing shown copies one field into the other.
	 */
	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
