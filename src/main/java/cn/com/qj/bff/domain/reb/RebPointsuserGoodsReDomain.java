/*
 * Reuses every field and accessor of RebPointsuserGoodsDomain unchanged and adds only its own
 * serialization identifier.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 用户返利商品
 */
public class RebPointsuserGoodsReDomain extends RebPointsuserGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
