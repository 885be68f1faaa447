/*
 * Carries a member code and name with a state and a tenant, as plain fields read and written
 * through accessors without checks.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员授权
 */
public class UmMemoauthReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String memberName;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * The state is a boxed Integer, so an unset state is null and unboxing it throws.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
