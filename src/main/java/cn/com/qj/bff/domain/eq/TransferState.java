package cn.com.qj.bff.domain.eq;

/**
 * 询价单转单状态（报价单商品的转单状态同码：0已转1未转）
 */
public enum TransferState {

	/** 已转单 */
	TRANSFERRED(0, "已转单"),
	/** 不转单 */
	NOT_TRANSFERRED(1, "不转单"),
	/** 待转单：询价转单只拆此状态的询价单 */
	WAIT_TRANSFER(2, "待转单");

	private final Integer code;

	private final String name;

	TransferState(Integer code, String name) {
		this.code = code;
		this.name = name;
	}

	public Integer getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
