/*
 * Shared constants: the fields of one menu entry with parent code "-1" and order 1, plus numeric
 * data-state codes.
 */
package cn.com.qj.bff.controller.um;

public class UmConstants {
    public static final String TG_INFO_MENU_P_CODE  = "-1";
    public static final String TG_INFO_MENU_NAME    = "首页";
    public static final String TG_INFO_MENU_OP_CODE = "index2";
    public static final int TG_INFO_MENU_ORDER = 1;

    /**
     * Boxed Integers, so compare them with equals rather than ==.
     */
    public static final Integer COLLECT_DATA_STATE_0 = 0;
    public static final Integer COLLECT_DATA_STATE_3 = 3;
    public static final Integer DATA_STATE_0 = 0;
    public static final Integer DATA_STATE_F1 = -1;
}
