/*
 * Holds an activity's rebate terms: the rebate type, the compliance type, a name, a fee note, and
 * the RebPointsGoodsDomain goods the rebate covers. It is nested in ActiveDomain. It is a plain
 * serializable bean over BaseDomain with paired accessors.
 */
package cn.com.qj.bff.domain.mh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

import cn.com.qj.bff.domain.reb.RebPointsGoodsDomain;

/**
 * 活动返利
 */
public class ActiveRebateDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 返利类型 */
	@ColumnName("返利类型")
	private String rebType;

	/** 达成类型 */
	@ColumnName("达成类型")
	private String complianceRebType;

	/** 名称 */
	@ColumnName("名称")
	private String upointsName;

	/** 费用说明 */
	@ColumnName("费用说明")
	private String activeFeeRemark;

	/** 商品 */
	@ColumnName("商品")
	private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;

	public String getRebType() {
		return rebType;
	}

	public void setRebType(String rebType) {
		this.rebType = rebType;
	}

	/**
	 * Both type fields are free strings, and this class fixes no set of values for them.
	 */
	public String getComplianceRebType() {
		return complianceRebType;
	}

	public void setComplianceRebType(String complianceRebType) {
		this.complianceRebType = complianceRebType;
	}

	public String getUpointsName() {
		return upointsName;
	}

	public void setUpointsName(String upointsName) {
		this.upointsName = upointsName;
	}

	public String getActiveFeeRemark() {
		return activeFeeRemark;
	}

	public void setActiveFeeRemark(String activeFeeRemark) {
		this.activeFeeRemark = activeFeeRemark;
	}

	/**
	 * Returns the held list itself, which is null if it was never set, so guard against null
	 * before iterating. The setter likewise keeps the caller's list without copying it.
	 */
	public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
		return rebPointsGoodsDomainList;
	}

	public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
		this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
	}
}
