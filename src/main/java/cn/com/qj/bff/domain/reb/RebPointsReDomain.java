/*
 * Adds nothing to the rebate record. It only carries a separate serial version.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利开启  使用比例
 */
public class RebPointsReDomain extends RebPointsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
