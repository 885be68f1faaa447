/*
 * Links one SKU, by code and name, to a rebate through the rebate code, together with channel and
 * tenant. It has no id field, so an entry is identified only by the values callers place in it.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 返利商品
 */
public class RebPointsGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. The subclass keeps its own.
	 */
	private static final long serialVersionUID = 1L;

	/** 返利代码 */
	@ColumnName("返利代码")
	private String pointsCode;

	/** SKU代码 */
	@ColumnName("SKU代码")
	private String skuCode;

	/** SKU名称 */
	@ColumnName("SKU名称")
	private String skuName;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String channelName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Not filled in from the parent rebate. An entry whose code differs from its parent's is still
	 * accepted in the parent's list.
	 */
	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
