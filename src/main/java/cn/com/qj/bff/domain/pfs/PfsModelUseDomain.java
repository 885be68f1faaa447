/*
 * Bundles one template object with a paged result of its detail rows, so both travel as one
 * serializable value. The two fields are independent, and nothing here checks that the detail rows
 * belong to the template.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.io.Serializable;

/**
 * 正在使用的模板及其明细
 */
public class PfsModelUseDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this value makes Java reject previously serialized instances with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 模板明细分页 */
	@ColumnName("模板明细分页")
	private SupQueryResult<PfsModelReDomain> supQueryResult;

	/** 模板 */
	@ColumnName("模板")
	private PfsMmodelReDomain pfsMmodelReDomain;

	public SupQueryResult<PfsModelReDomain> getSupQueryResult() {
		return supQueryResult;
	}

	public void setSupQueryResult(SupQueryResult<PfsModelReDomain> supQueryResult) {
		this.supQueryResult = supQueryResult;
	}

	public PfsMmodelReDomain getPfsMmodelReDomain() {
		return pfsMmodelReDomain;
	}

	public void setPfsMmodelReDomain(PfsMmodelReDomain pfsMmodelReDomain) {
		this.pfsMmodelReDomain = pfsMmodelReDomain;
	}
}
