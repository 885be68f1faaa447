/*
 * Extends the quotation bean with a creation timestamp, held as a mutable Date that the accessors
 * return and store by reference.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 报价单（询价单）
 */
public class EqAuctionEnrollReDomain extends EqAuctionEnrollDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
