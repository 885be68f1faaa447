/*
 * Holds a minimal rebate setting record: a boxed id, a name and a tenant code, each read and
 * written directly with no checks.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 返利设置
 */
public class RebPointsConfDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. A different value makes older serialized records unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer pointsConfId;

	/** 名称 */
	@ColumnName("名称")
	private String pointsConfName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Boxed Integer that stays null until assigned. Unboxing it while null throws
	 * NullPointerException.
	 */
	public Integer getPointsConfId() {
		return pointsConfId;
	}

	public void setPointsConfId(Integer pointsConfId) {
		this.pointsConfId = pointsConfId;
	}

	public String getPointsConfName() {
		return pointsConfName;
	}

	public void setPointsConfName(String pointsConfName) {
		this.pointsConfName = pointsConfName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
