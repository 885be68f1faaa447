/*
 * Describes a tag defined on a template detail entry: an Integer key, a tag code and name, the
 * code of the detail entry it belongs to, and a tenant code. Each accessor stores or returns its
 * field directly with no validation.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 模板标签
 */
public class PfsModelTagDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer modelTagId;

	/** 标签代码 */
	@ColumnName("标签代码")
	private String modelTagCode;

	/** 标签名称 */
	@ColumnName("标签名称")
	private String modelTagName;

	/** 明细代码 */
	@ColumnName("明细代码")
	private String modelCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getModelTagId() {
		return modelTagId;
	}

	public void setModelTagId(Integer modelTagId) {
		this.modelTagId = modelTagId;
	}

	public String getModelTagCode() {
		return modelTagCode;
	}

	public void setModelTagCode(String modelTagCode) {
		this.modelTagCode = modelTagCode;
	}

	public String getModelTagName() {
		return modelTagName;
	}

	public void setModelTagName(String modelTagName) {
		this.modelTagName = modelTagName;
	}

	/**
	 * Links the tag to a detail entry through the same code the detail bean holds in modelCode; no
	 * entry object is kept.
	 */
	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
