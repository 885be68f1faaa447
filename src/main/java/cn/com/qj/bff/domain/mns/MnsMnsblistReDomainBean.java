/*
 * Extends the message detail bean with an Integer state field, so one object carries the inherited
 * key and tenant code plus the state.
 */
package cn.com.qj.bff.domain.mns;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 消息明细
 */
public class MnsMnsblistReDomainBean extends MnsMnsblistDomainBean implements Serializable {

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
