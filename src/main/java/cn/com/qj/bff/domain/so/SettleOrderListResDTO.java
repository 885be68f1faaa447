/*
 * Carries one row of a settlement order list response: buyer and order identifiers, timestamps,
 * channels and money amounts, plus the goods bought. Data nests three levels, from order to Goods
 * to PmGoods promotions. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, so the classes hold no logic of their own.
 */
package cn.com.qj.bff.domain.so;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field starts as null, including the goods list, so readers must handle a missing list or
 * amount rather than assume empty or zero.
 */
@Data
public class SettleOrderListResDTO {

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 买家会员码
     */
    private String memberCode;

    /**
     * 购物车单号
     */
    private String shoppingCartNo;

    /**
     * 业务订单号
     */
    private String businessOrder;

    /**
     * yzf 订单号
     */
    private String yzfOrderNo;

    /**
     * 买家会员手机号码
     */
    private String buyerMobileNum;

    /**
     * 买家会员名称
     */
    private String memberName;

    /**
     * 关联售后单号
     */
    private String refundOrder;

    /**
     * 订单创建时间
     */
    private Date gmtCreate;

    /**
     * 交易付款时间
     */
    private Date gmtPaid;

    /**
     * 下单时间
     */
    private Date gmtOrder;

    /**
     * 下单渠道
     */
    private String msChannel;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 订单金额
     */
    private BigDecimal orderAmount;

    /**
     * 平台优惠金额
     */
    private BigDecimal discountAmount;

    /**
     * 实付金额
     */
    private BigDecimal amountPaid;

    /**
     * 订单佣金
     */
    private BigDecimal brokerageAmount;

    /**
     * 运费
     */
    private BigDecimal freight;

    /**
     * 支付方式
     */
    private String paymentWay;


    /**
     * 订单关联商品信息
     */
    private List<Goods> queryBalanceGoodsResDTOList;

    /**
     * Declared static so a goods entry can be built and serialized without an enclosing order
     * instance. Price and brokerage fields are BigDecimal, but quantity is a String and has to be
     * parsed before any arithmetic.
     */
    @Data
    public static class Goods {
        /**
         * 商品台账号
         */
        private String goodsContractCode;

        /**
         * 商品名称
         */
        private String goodsName;

        /**
         * sku码
         */
        private String skuNo;

        /**
         * 商品规格
         */
        private String skuDec;

        /**
         * 商品单价
         */
        private BigDecimal unitPrice;

        /**
         * 商品购买数量
         */
        private String quantity;

        /**
         * 商品佣金
         */
        private BigDecimal goodsBrokerageAmount;


        /**
         * 商品实付部分佣金
         */
        private BigDecimal paidAmtBrokerage;

        /**
         * 平台优惠部分分摊佣金
         */
        private BigDecimal platPromotionBrokerage;

        /**
         * 退款金额
         */
        private BigDecimal refundAmount;

        /**
         * 营销活动信息
         */
        private List<PmGoods> pmGoodsResDTOList;

    }

    /**
     * Holds one promotion applied to a goods line, with its amount split between the merchant
     * share and the platform share.
     */
    @Data
    public static class PmGoods{
        /**
         * 营销活动编码
         */
        private String promotionCode;

        /**
         * 营销活动名称
         */
        private String promotionName;
        /**
         * 营销活动类型
         */
        private String promotionType;

        /**
         * 商家承接金额
         */
        private BigDecimal orderMerAmt;

        /**
         * 平台承接金额
         */
        private BigDecimal orderPlatAmt;
    }
}
