/*
 * Adds a creation time to UmUserDomainBean; gmtCreate is a plain Date property, null until set and
 * stored as the reference passed in.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息
 */
public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {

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
