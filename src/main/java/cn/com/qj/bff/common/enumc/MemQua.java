/*
 * Lists member qualifications, each pairing a code with a Chinese display name. DEALER and
 * RETAILER take their codes from StaticContants, while DIS uses the literal dis.
 */
package cn.com.qj.bff.common.enumc;

import cn.com.qj.bff.util.StaticContants;

/**
 * 会员资质
 */
public enum MemQua {

	/** 经销商 */
	DEALER(StaticContants.DEALER, "经销商"),
	/** 终端商 */
	RETAILER(StaticContants.RETAILER, "终端商"),
	/** 分销商 */
	DIS("dis", "分销商");

	private final String code;

	private final String name;

	MemQua(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
