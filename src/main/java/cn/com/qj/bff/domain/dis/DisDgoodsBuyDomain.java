/*
 * Records which buyer may purchase distributed goods on which channel, per tenant, as a plain
 * serializable bean over BaseDomain with paired accessors. DisDgoodsBuyReDomain extends it with a
 * data state.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销商品购买权限
 */
public class DisDgoodsBuyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 购买方代码 */
	@ColumnName("购买方代码")
	private String dgoodsBuyValue;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * The buyer code is a free string, and this class does not fix what kind of code it holds.
	 */
	public String getDgoodsBuyValue() {
		return dgoodsBuyValue;
	}

	public void setDgoodsBuyValue(String dgoodsBuyValue) {
		this.dgoodsBuyValue = dgoodsBuyValue;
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
