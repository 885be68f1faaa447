/*
 * Records one entry into an auction session: an integer id, its own code, the session code it
 * belongs to, an entry-group code and the tenant code. Each field is a plain getter and setter
 * pair with no checks, and all are boxed or String, so each starts as null.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 竞价进场
 */
public class AtAuctionMemDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer auctionMemId;

	/** 代码 */
	@ColumnName("代码")
	private String auctionMemCode;

	/** 场次代码 */
	@ColumnName("场次代码")
	private String auctionCode;

	/** 进场分组代码 */
	@ColumnName("进场分组代码")
	private String auctionMemOpcode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getAuctionMemId() {
		return auctionMemId;
	}

	/**
	 * Null until set, which a boxed Integer keeps distinct from an id of 0.
	 */
	public void setAuctionMemId(Integer auctionMemId) {
		this.auctionMemId = auctionMemId;
	}

	public String getAuctionMemCode() {
		return auctionMemCode;
	}

	public void setAuctionMemCode(String auctionMemCode) {
		this.auctionMemCode = auctionMemCode;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionMemOpcode() {
		return auctionMemOpcode;
	}

	public void setAuctionMemOpcode(String auctionMemOpcode) {
		this.auctionMemOpcode = auctionMemOpcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
