package cn.com.qj.bff.domain.pay;

/**
 * 支付订单常量
 */
public class PteConstants {

	/** 支付订单状态0 */
	public static final Integer DATA_STATE_0 = 0;
	/** 支付订单状态1 */
	public static final Integer DATA_STATE_1 = 1;
	/** 支付订单状态2 */
	public static final Integer DATA_STATE_2 = 2;
}
