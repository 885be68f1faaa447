/*
 * Describes one site menu node. It holds an id, code and name, a parent menu code that links nodes
 * into a tree, the site code, an operation code, a template code, a sort order, two Integer flags,
 * a creation time, a state and the tenant code. Every member is a private field with a plain
 * getter and setter, and the class neither builds the tree nor validates any value.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 站点栏目
 */
public class CmsTginfoMenuReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer tginfoMenuId;

	/** 栏目代码 */
	@ColumnName("栏目代码")
	private String tginfoMenuCode;

	/** 栏目名称 */
	@ColumnName("栏目名称")
	private String tginfoMenuName;

	/** 上级栏目代码 */
	@ColumnName("上级栏目代码")
	private String tginfoMenuPcode;

	/** 站点代码 */
	@ColumnName("站点代码")
	private String tginfoCode;

	/** 栏目操作代码 */
	@ColumnName("栏目操作代码")
	private String menuOpcode;

	/** 模板代码 */
	@ColumnName("模板代码")
	private String menuCode;

	/** 排序 */
	@ColumnName("排序")
	private Integer tginfoMenuOrder;

	/** 是否栏目 */
	@ColumnName("是否栏目")
	private Integer isColumn;

	/** 是否初始 */
	@ColumnName("是否初始")
	private Integer isInit;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getTginfoMenuId() {
		return tginfoMenuId;
	}

	public void setTginfoMenuId(Integer tginfoMenuId) {
		this.tginfoMenuId = tginfoMenuId;
	}

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	public String getTginfoMenuName() {
		return tginfoMenuName;
	}

	public void setTginfoMenuName(String tginfoMenuName) {
		this.tginfoMenuName = tginfoMenuName;
	}

	public String getTginfoMenuPcode() {
		return tginfoMenuPcode;
	}

	/**
	 * The parent is linked by code only and no object reference is held, so walking the tree means
	 * looking nodes up by this code.
	 */
	public void setTginfoMenuPcode(String tginfoMenuPcode) {
		this.tginfoMenuPcode = tginfoMenuPcode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getMenuOpcode() {
		return menuOpcode;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public Integer getTginfoMenuOrder() {
		return tginfoMenuOrder;
	}

	public void setTginfoMenuOrder(Integer tginfoMenuOrder) {
		this.tginfoMenuOrder = tginfoMenuOrder;
	}

	public Integer getIsColumn() {
		return isColumn;
	}

	/**
	 * isColumn and isInit are Integer flags, not Booleans, and the class fixes no meaning for
	 * particular values; either can be null.
	 */
	public void setIsColumn(Integer isColumn) {
		this.isColumn = isColumn;
	}

	public Integer getIsInit() {
		return isInit;
	}

	public void setIsInit(Integer isInit) {
		this.isInit = isInit;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this record.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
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
