/*
 * Return-side department record that adds a dataState field, labelled "状态" through @ColumnName,
 * with a plain getter and setter.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 部门
 */
public class OrgDepartReDomain extends OrgDepartDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
