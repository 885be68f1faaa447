/*
 * Response-side bid record that adds nothing to AtAuctionPriceDomain beyond its own
 * serialVersionUID.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 竞价出价（返回）
 */
public class AtAuctionPriceReDomain extends AtAuctionPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
