/*
 * Holds one message detail record as a serializable bean with an Integer key and a tenant code.
 * Each field is read and written only through its plain getter and setter, with no checks or
 * defaults.
 */
package cn.com.qj.bff.domain.mns;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 消息明细
 */
public class MnsMnsblistDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mnsblistId;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getMnsblistId() {
		return mnsblistId;
	}

	public void setMnsblistId(Integer mnsblistId) {
		this.mnsblistId = mnsblistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
