/*
 * Records one user's share of a rebate: the rebate code, user code and name, a signed BigDecimal
 * amount and the tenant. Each field is read and written directly with no checks.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 返利发放用户
 */
public class RebPointsUsersDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. Changing it breaks reading of previously serialized entries.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer pointsUserId;

	/** 返利代码 */
	@ColumnName("返利代码")
	private String pointsCode;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String pointsUserOp;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String pointsUserName;

	/** 金额（负数扣，正数加） */
	@ColumnName("金额（负数扣，正数加）")
	private BigDecimal pointsuserUserRatio;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Boxed Integer, so it is null until assigned. Guard it before unboxing.
	 */
	public Integer getPointsUserId() {
		return pointsUserId;
	}

	public void setPointsUserId(Integer pointsUserId) {
		this.pointsUserId = pointsUserId;
	}

	/**
	 * The only link to the rebate. It is not filled in from the parent's code when the entry is
	 * added to the parent's list.
	 */
	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getPointsUserOp() {
		return pointsUserOp;
	}

	public void setPointsUserOp(String pointsUserOp) {
		this.pointsUserOp = pointsUserOp;
	}

	public String getPointsUserName() {
		return pointsUserName;
	}

	public void setPointsUserName(String pointsUserName) {
		this.pointsUserName = pointsUserName;
	}

	/**
	 * The sign matters, so read it with signum(). For example, -20.00 gives -1, 15 gives 1 and
	 * 0.00 gives 0. A null value is stored as is, and calling signum on it throws
	 * NullPointerException.
	 */
	public BigDecimal getPointsuserUserRatio() {
		return pointsuserUserRatio;
	}

	public void setPointsuserUserRatio(BigDecimal pointsuserUserRatio) {
		this.pointsuserUserRatio = pointsuserUserRatio;
	}

	/**
	 * Tenant of this entry alone. It is not copied from the parent rebate.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
