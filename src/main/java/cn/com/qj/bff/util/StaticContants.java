/*
 * Holds shared constants read straight through the class: a key pattern for search-hint lookups,
 * tenant and role codes, the merchant product line code, model flags and refund type codes, with
 * no instance state.
 */
package cn.com.qj.bff.util;

public class StaticContants {
    /**
     * 底纹词转换对应 {租户-环境id-产品线-渠道编号}
     */
    public static final String PROAPPENVCODE = "TmProappEnv-tenant-ProappCode-ChannelCode";
    /**
     * 租户编码TO B
     */
    public static final String B2B = "B2B";
    /**
     * 经销商
     */
    public static final String DEALER = "dealer";
    /**
     * 终端商
     */
    public static final String RETAILER = "retailer";
    /**
     * 商服产品线编码
     */
    public static final String MERCHANT_PROAPP_CODE="008";

    /**
     * 模型使用
     */
    public static final int MMODEL_USE = 1;


    /**
     * 模型初始化状态
     */
    public static final int MODEL_IS_INIT = 1;

    /**
     * 仅退款类型非仅退款
     */
    public static final String REFUNDTYPE_B01="B01";
    /**
     * 仅退款
     */
    public static final String REFUNDTYPE_B02="B02";

    /**
     * Unlike the constants above, these two fields are not final, so any code can reassign them at
     * runtime and every later reader sees the new value.
     */
    public static String S2B = "S2B";
    public static String USER = "user";
}
