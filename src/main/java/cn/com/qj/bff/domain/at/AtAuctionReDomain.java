/*
 * Response-side auction session. It extends AtAuctionDomain with its attached file records, a
 * signup date, a delay length and flag, and the current user's code. All five are plain fields
 * that are set and read through getters and setters.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 竞价规则、公告信息（返回）
 */
public class AtAuctionReDomain extends AtAuctionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 竞价文件 */
	@ColumnName("竞价文件")
	private List<AtAuctionFileDomain> atAuctionFileDomainList;

	/** 报名时间 */
	@ColumnName("报名时间")
	private Date atauctionDate;

	/** 延时时长 */
	@ColumnName("延时时长")
	private String delayedDate;

	/** 是否延时 */
	@ColumnName("是否延时")
	private Boolean delayedFlag;

	/** 当前用户代码 */
	@ColumnName("当前用户代码")
	private String userSessionCode;

	public List<AtAuctionFileDomain> getAtAuctionFileDomainList() {
		return atAuctionFileDomainList;
	}

	public void setAtAuctionFileDomainList(List<AtAuctionFileDomain> atAuctionFileDomainList) {
		this.atAuctionFileDomainList = atAuctionFileDomainList;
	}

	public Date getAtauctionDate() {
		return atauctionDate;
	}

	public void setAtauctionDate(Date atauctionDate) {
		this.atauctionDate = atauctionDate;
	}

	public String getDelayedDate() {
		return delayedDate;
	}

	/**
	 * Held as a String rather than a number or Date, so any arithmetic on the delay must parse it
	 * first.
	 */
	public void setDelayedDate(String delayedDate) {
		this.delayedDate = delayedDate;
	}

	public Boolean getDelayedFlag() {
		return delayedFlag;
	}

	/**
	 * Boxed Boolean that is null until set and separate from the delayedDate text, and nothing
	 * here keeps the two consistent.
	 */
	public void setDelayedFlag(Boolean delayedFlag) {
		this.delayedFlag = delayedFlag;
	}

	public String getUserSessionCode() {
		return userSessionCode;
	}

	public void setUserSessionCode(String userSessionCode) {
		this.userSessionCode = userSessionCode;
	}
}
