/*
 * Adds no fields or behavior to the goods entry. It only gives the subtype its own serial version.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利商品
 */
public class RebPointsGoodsReDomain extends RebPointsGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
