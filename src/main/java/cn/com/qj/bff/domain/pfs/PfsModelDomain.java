/*
 * Describes one detail entry (column) of a template: key, code, name, owning template code, parent
 * code, a column marker, sort order, column, shown and preset flags, a configuration string, a
 * data center configuration string, a state and a tenant code. Entries form a tree only through
 * the parent code and belong to a template only through its code. Nothing here builds or checks
 * either link.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 模板明细（栏目）
 */
public class PfsModelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer modelId;

	/** 明细代码 */
	@ColumnName("明细代码")
	private String modelCode;

	/** 明细名称 */
	@ColumnName("明细名称")
	private String modelName;

	/** 模板代码 */
	@ColumnName("模板代码")
	private String mmodelCode;

	/** 上级代码 */
	@ColumnName("上级代码")
	private String modelPcode;

	/** 栏目标识 */
	@ColumnName("栏目标识")
	private String menuOpcode;

	/** 排序 */
	@ColumnName("排序")
	private Integer modelOrder;

	/** 是否栏目 */
	@ColumnName("是否栏目")
	private Integer isColumn;

	/** 是否显示 */
	@ColumnName("是否显示")
	private Integer modelShow;

	/** 是否预置 */
	@ColumnName("是否预置")
	private Integer modelIsInit;

	/** 明细配置 */
	@ColumnName("明细配置")
	private String modelConfig;

	/** 数据中心配置 */
	@ColumnName("数据中心配置")
	private String modelConmod;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getModelId() {
		return modelId;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	/**
	 * Matches the code of a template bean; the entry holds that code, not the template object.
	 */
	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	/**
	 * No check ties the parent code to an existing entry or prevents cycles, and a null is stored
	 * as is.
	 */
	public String getModelPcode() {
		return modelPcode;
	}

	public void setModelPcode(String modelPcode) {
		this.modelPcode = modelPcode;
	}

	public String getMenuOpcode() {
		return menuOpcode;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode;
	}

	/**
	 * Sort order is a boxed Integer, so a comparator using it must handle null for entries where
	 * it was never set.
	 */
	public Integer getModelOrder() {
		return modelOrder;
	}

	public void setModelOrder(Integer modelOrder) {
		this.modelOrder = modelOrder;
	}

	/**
	 * The flags are Integers, so any value, including null, is accepted and returned unchanged.
	 */
	public Integer getIsColumn() {
		return isColumn;
	}

	public void setIsColumn(Integer isColumn) {
		this.isColumn = isColumn;
	}

	public Integer getModelShow() {
		return modelShow;
	}

	public void setModelShow(Integer modelShow) {
		this.modelShow = modelShow;
	}

	public Integer getModelIsInit() {
		return modelIsInit;
	}

	public void setModelIsInit(Integer modelIsInit) {
		this.modelIsInit = modelIsInit;
	}

	/**
	 * Both configuration strings are kept unparsed, so this bean never rejects malformed content.
	 */
	public String getModelConfig() {
		return modelConfig;
	}

	public void setModelConfig(String modelConfig) {
		this.modelConfig = modelConfig;
	}

	public String getModelConmod() {
		return modelConmod;
	}

	public void setModelConmod(String modelConmod) {
		this.modelConmod = modelConmod;
	}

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
