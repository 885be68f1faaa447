/*
 * Adds nothing to RebPointsUsersDomain except its own serialization version identifier.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利发放用户
 */
public class RebPointsUsersReDomain extends RebPointsUsersDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
