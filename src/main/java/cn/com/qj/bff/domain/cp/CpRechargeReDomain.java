/*
 * Subtype of CpRechargeDomain, marked as the return form, that adds nothing but its own
 * serialization version.
 */
package cn.com.qj.bff.domain.cp;

import java.io.Serializable;

/**
 * 充值（返回）
 */
public class CpRechargeReDomain extends CpRechargeDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
