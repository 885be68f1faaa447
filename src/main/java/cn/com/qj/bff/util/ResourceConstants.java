package cn.com.qj.bff.util;

/**
 * description 商品数据操作状态
 */

public class ResourceConstants {

    /**
     * 商品状态定义
     */
    //商品数据状态:商户草稿。供商户暂存。商户管理员角色已提交
    public static final Integer GOODS_DATA_STATE_0=0;
    //商品数据状态:商户操作。此时可编辑商品，此状态下，平台管理员角色则进入联营资源中心商户待审列表。
    public static final Integer GOODS_DATA_STATE_1=1;
    //商品数据状态:待发布。平台管理员审核通过
    public static final Integer GOODS_DATA_STATE_2=2;
    //商品数据状态:上架
    public static final Integer GOODS_DATA_STATE_3=3;
    //商品数据状态:下架
    public static final Integer GOODS_DATA_STATE_4=4;
    //商品数据状态:删除
    public static final Integer GOODS_DATA_STATE_f1=-1;

    //商品类型 未提报
    public static final String GOODS_TYPE_00="00";
    //商品类型 商户创建
    public static final String GOODS_TYPE_59="59";

    //操作单据状态0:草稿
    public static final Integer DATA_OPBILLSTATE_0=0;
    //操作单据状态1:审核
    public static final Integer DATA_OPBILLSTATE_1=1;

    //商品来源：平台
    public static final String  GOODS_ORIGIN_0="0";

    //商品属性:标准商品
    public static final String  GOODS_PRO_0="0";

    //商品属性:商户商品
    public static final String  GOODS_PRO_1="1";

    /**
     * key: 是否最后级别
     * value: 非最后级别标识
     */
    public static final String CLASSTREE_LAST_0 = "0";
    /**
     * key: 是否最后级别
     * value: 最后级别标识
     */
    public static final String CLASSTREE_LAST_1 = "1";
    
    /**
     * 类目级别
     */
    public static final String CLASSTREE_LEVEL_1 = "1";
    
    public static final String CLASSTREE_ROOT_CODE = "-1";
}
