/*
 * Inherits all of RebPointsuserDomain as is and declares only a serialization identifier.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 用户返利设置
 */
public class RebPointsuserReDomain extends RebPointsuserDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
