/*
 * Holds a rebate rule with a boxed id, a name, a BigDecimal ratio and a tenant code, each read and
 * written directly.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 返利规则
 */
public class RebPointsRuleDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. A mismatch makes deserialization throw InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer pointsRuleId;

	/** 名称 */
	@ColumnName("名称")
	private String pointsRuleName;

	/** 比例 */
	@ColumnName("比例")
	private BigDecimal pointsRuleRatio;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Boxed Integer, null until set. Unboxing it while null throws NullPointerException.
	 */
	public Integer getPointsRuleId() {
		return pointsRuleId;
	}

	public void setPointsRuleId(Integer pointsRuleId) {
		this.pointsRuleId = pointsRuleId;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	/**
	 * No range or scale check is made. For example, 0.5 and 0.50 are equal by compareTo but not by
	 * equals, so compare ratios with compareTo.
	 */
	public BigDecimal getPointsRuleRatio() {
		return pointsRuleRatio;
	}

	public void setPointsRuleRatio(BigDecimal pointsRuleRatio) {
		this.pointsRuleRatio = pointsRuleRatio;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
