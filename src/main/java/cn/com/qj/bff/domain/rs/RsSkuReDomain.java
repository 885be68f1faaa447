/*
 * Extends RsSkuDomain with a creation timestamp and leaves the parent's fields and accessors
 * unchanged.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品SKU
 */
public class RsSkuReDomain extends RsSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/**
	 * Returns the stored Date instance, so mutating it changes this object's creation time as
	 * well.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
