/*
 * Describes a company by code and name, together with the code of the member it belongs to and a
 * tenant code. All four fields are strings passed straight through their accessors, and this bean
 * checks neither uniqueness nor format.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 公司
 */
public class OrgCompanyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 公司代码 */
	@ColumnName("公司代码")
	private String companyCode;

	/** 公司名称 */
	@ColumnName("公司名称")
	private String companyName;

	/** 所属会员代码 */
	@ColumnName("所属会员代码")
	private String userinfoCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Links the company to its owning member by code only; no member object is held or loaded
	 * here.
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
