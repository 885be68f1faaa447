/*
 * Holds an employee's code, name, phone and tenant code as strings. Each one passes straight
 * through its getter and setter with no validation.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 员工
 */
public class OrgEmployeeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 员工代码 */
	@ColumnName("员工代码")
	private String employeeCode;

	/** 员工名称 */
	@ColumnName("员工名称")
	private String employeeName;

	/** 员工电话 */
	@ColumnName("员工电话")
	private String employeePhone;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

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
	 * The phone is a plain string, so separators, country prefixes and leading zeros are kept
	 * exactly as set.
	 */
	public String getEmployeePhone() {
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
