/*
 * Response-side goods row that inherits every field from AtAuctionGoodsDomain and declares only
 * its own serialVersionUID.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 竞价包裹商品（返回）
 */
public class AtAuctionGoodsReDomain extends AtAuctionGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
