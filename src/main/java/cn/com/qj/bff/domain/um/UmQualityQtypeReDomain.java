/*
 * Return-side qualification type that adds a dataState field, labelled "状态" through @ColumnName,
 * with a plain getter and setter.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 资质类型
 */
public class UmQualityQtypeReDomain extends UmQualityQtypeDomain implements Serializable {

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
