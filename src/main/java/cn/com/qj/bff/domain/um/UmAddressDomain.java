/*
 * Holds a delivery address's owning user code, recipient, phone, default flag and tenant as
 * strings with plain accessors that neither check nor convert anything.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 收货地址
 */
public class UmAddressDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String userCode;

	/** 收货人 */
	@ColumnName("收货人")
	private String addressMember;

	/** 电话 */
	@ColumnName("电话")
	private String addressPhone;

	/** 是否默认 */
	@ColumnName("是否默认")
	private String addressDefault;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAddressMember() {
		return addressMember;
	}

	public void setAddressMember(String addressMember) {
		this.addressMember = addressMember;
	}

	/**
	 * The phone is kept as text, so leading zeros survive, and nothing here validates its format.
	 */
	public String getAddressPhone() {
		return addressPhone;
	}

	public void setAddressPhone(String addressPhone) {
		this.addressPhone = addressPhone;
	}

	/**
	 * The default flag is a String rather than a boolean, so callers compare its text, and nothing
	 * in this class keeps a single default address per user.
	 */
	public String getAddressDefault() {
		return addressDefault;
	}

	public void setAddressDefault(String addressDefault) {
		this.addressDefault = addressDefault;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
