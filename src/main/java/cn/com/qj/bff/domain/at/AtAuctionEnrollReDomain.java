/*
 * Reuses every AtAuctionEnrollDomain field unchanged as a separate type, adding only its own
 * serialVersionUID.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 竞价报名（返回）
 */
public class AtAuctionEnrollReDomain extends AtAuctionEnrollDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
