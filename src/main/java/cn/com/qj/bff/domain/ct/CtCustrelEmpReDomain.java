/*
 * Extends CtCustrelReDomain with one extra serializable field, the salesperson phone, exposed
 * through a plain getter and setter pair.
 */
package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 客户关系与业务员
 */
public class CtCustrelEmpReDomain extends CtCustrelReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 业务员电话 */
	@ColumnName("业务员电话")
	private String employeePhone;

	public String getEmployeePhone() {
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}
}
