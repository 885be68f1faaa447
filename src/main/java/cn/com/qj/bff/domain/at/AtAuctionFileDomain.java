/*
 * Holds a file record tied to an auction session by auctionCode, with its own id, code and tenant.
 * AtAuctionDomain carries one of these as atAuctionFileDomain.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 竞价文件
 */
public class AtAuctionFileDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized file records stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer auctionFileId;

	/** 代码 */
	@ColumnName("代码")
	private String auctionFileCode;

	/** 场次代码 */
	@ColumnName("场次代码")
	private String auctionCode;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Integer, so an unsaved record can leave it null.
	 */
	public Integer getAuctionFileId() {
		return auctionFileId;
	}

	public void setAuctionFileId(Integer auctionFileId) {
		this.auctionFileId = auctionFileId;
	}

	public String getAuctionFileCode() {
		return auctionFileCode;
	}

	public void setAuctionFileCode(String auctionFileCode) {
		this.auctionFileCode = auctionFileCode;
	}

	/**
	 * Matched to AtAuctionDomain by value; nothing here checks that the session exists.
	 */
	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
