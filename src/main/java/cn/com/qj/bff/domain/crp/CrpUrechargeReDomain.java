/*
 * Subtype of CrpUrechargeDomain that adds no fields, only its own serialization version.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;

/**
 * 充值余额
 */
public class CrpUrechargeReDomain extends CrpUrechargeDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
