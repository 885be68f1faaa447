/*
 * Extends the rebate task with a member's phone, nickname and an outside user code. It inherits
 * every task field and the target list unchanged.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 用户返利任务
 */
public class RebMemjobReDomain extends RebMemjobDomain implements Serializable {

	/**
	 * A serializable subclass has its own version number, separate from the parent's, so it is
	 * declared again here.
	 */
	private static final long serialVersionUID = 1L;

	/** 用户手机 */
	@ColumnName("用户手机")
	private String userPhone;

	/** 用户昵称 */
	@ColumnName("用户昵称")
	private String userNickname;

	/** 用户外部代码 */
	@ColumnName("用户外部代码")
	private String userOcode;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}
}
