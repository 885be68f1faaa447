/*
 * Response-side entry record that inherits every AtAuctionMemDomain field and adds only its own
 * serialVersionUID.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 竞价进场（返回）
 */
public class AtAuctionMemReDomain extends AtAuctionMemDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
