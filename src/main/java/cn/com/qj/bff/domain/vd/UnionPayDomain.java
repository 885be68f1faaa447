/*
 * Serializable BaseDomain subclass that declares only a serialVersionUID, so its fields are those
 * of BaseDomain.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 银联账单
 */
public class UnionPayDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
