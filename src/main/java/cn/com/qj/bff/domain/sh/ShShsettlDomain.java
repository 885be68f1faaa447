/*
 * Holds a settlement scheme's code, name and type together with member, channel and tenant codes,
 * as plain fields with one getter and setter each. No accessor validates or transforms its value.
 * ShShsettlUserDomain repeats all seven of these fields per user instead of referring to an
 * instance of this class.
 */
package cn.com.qj.bff.domain.sh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 结算方案
 */
public class ShShsettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 方案代码 */
	@ColumnName("方案代码")
	private String shsettlCode;

	/** 方案名称 */
	@ColumnName("方案名称")
	private String shsettlName;

	/** 方案类型 */
	@ColumnName("方案类型")
	private String shsettlType;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String memberName;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	/**
	 * The scheme type is free text, and this class defines no allowed set of values for it.
	 */
	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
