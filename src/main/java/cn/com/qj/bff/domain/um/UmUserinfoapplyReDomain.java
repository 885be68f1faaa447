/*
 * Extends UmUserinfoapplyDomain with the qualification type code and name and the list of key and
 * value pairs sent with the application, so one returned object carries an application and its
 * values.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

/**
 * 会员申请
 */
public class UmUserinfoapplyReDomain extends UmUserinfoapplyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 资质类型代码 */
	@ColumnName("资质类型代码")
	private String qualityQtypeCode;

	/** 资质类型名称 */
	@ColumnName("资质类型名称")
	private String qualityQtypeName;

	/** 申请资质值 */
	@ColumnName("申请资质值")
	private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
		return umUserinfoapplyQuaList;
	}

	/**
	 * Keeps the list reference given, without copying; null means no list was set, which differs
	 * from an empty list.
	 */
	public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
		this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
	}
}
