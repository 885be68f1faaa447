/*
 * Adds nothing to the rule. It exists only as its own serializable subtype.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利规则
 */
public class RebPointsRuleReDomain extends RebPointsRuleDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
