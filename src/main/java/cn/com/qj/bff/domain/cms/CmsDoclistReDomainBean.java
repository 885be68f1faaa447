/*
 * Extends CmsDoclistDomainBean with two plain String fields, the menu name and the site code, each
 * with a getter and setter.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 文档信息（含栏目名称）
 */
public class CmsDoclistReDomainBean extends CmsDoclistDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 栏目名称 */
	@ColumnName("栏目名称")
	private String tginfoMenuName;

	/** 站点代码 */
	@ColumnName("站点代码")
	private String tginfoCode;

	public String getTginfoMenuName() {
		return tginfoMenuName;
	}

	public void setTginfoMenuName(String tginfoMenuName) {
		this.tginfoMenuName = tginfoMenuName;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	/**
	 * The site code sits alongside the inherited menu code, and nothing here checks that they
	 * belong together.
	 */
	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}
}
