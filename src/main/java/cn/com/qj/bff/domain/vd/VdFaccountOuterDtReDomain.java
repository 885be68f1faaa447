/*
 * Adds a state code and a creation time to an account movement record; both are plain properties,
 * null until set.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 外部账户明细（流水）
 */
public class VdFaccountOuterDtReDomain extends VdFaccountOuterDtDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the mutable Date reference passed in rather than a copy.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
