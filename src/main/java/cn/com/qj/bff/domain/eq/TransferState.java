/*
 * Maps the two transfer states to the Integer codes stored in the quotation beans.
 */
package cn.com.qj.bff.domain.eq;

/**
 * 询价单转单状态（报价单商品的转单状态同码：0已转1未转）
 */
public enum TransferState {

	/** 已转单 */
	TRANSFERRED(0),
	/** 不转单 */
	NOT_TRANSFERRED(1);

	private final Integer code;

	TransferState(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
