/*
 * Describes one site: id, site code, an application code, a page address string, a page
 * configuration string, and channel and tenant codes, each behind a plain getter and setter.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 站点
 */
public class CmsTginfoReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer tginfoId;

	/** 站点代码 */
	@ColumnName("站点代码")
	private String tginfoCode;

	/** 应用代码 */
	@ColumnName("应用代码")
	private String proappCode;

	/** 页面地址 */
	@ColumnName("页面地址")
	private String tginfoUrl;

	/** 页面配置 */
	@ColumnName("页面配置")
	private String tginfoUrl1;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getTginfoId() {
		return tginfoId;
	}

	public void setTginfoId(Integer tginfoId) {
		this.tginfoId = tginfoId;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoUrl() {
		return tginfoUrl;
	}

	/**
	 * tginfoUrl and tginfoUrl1 are independent Strings, and by its label the second holds page
	 * configuration rather than a second address; nothing here ties their contents together.
	 */
	public void setTginfoUrl(String tginfoUrl) {
		this.tginfoUrl = tginfoUrl;
	}

	public String getTginfoUrl1() {
		return tginfoUrl1;
	}

	public void setTginfoUrl1(String tginfoUrl1) {
		this.tginfoUrl1 = tginfoUrl1;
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
