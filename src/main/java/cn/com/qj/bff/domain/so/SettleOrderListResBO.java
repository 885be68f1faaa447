/*
 * Carries one settlement order's query result as a three-level tree: order-level fields, a list of
 * QueryBalanceGoods lines, and for each line a list of PmGoods promotion entries. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, so the classes hold no logic of
 * their own.
 */
package cn.com.qj.bff.domain.so;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 
 * @desc  结算单查询 </br>
 *
 */

@Data
public class SettleOrderListResBO {
    private String businessType;
    private String memberCode;
    private String shoppingCartNo;
    private String businessOrder;
    private String yzfOrderNo;
    private String buyerMobileNum;
    private String memberName;
    private String refundOrder;
    private Date gmtCreate;
    private Date gmtPaid;
    private Date gmtOrder;
    private String msChannel;
    private String payChannel;
    /**
     * Amounts are BigDecimal so money values stay exact decimals, not binary floating-point
     * approximations.
     */
    private BigDecimal orderAmount;
    private BigDecimal discountAmount; // 优惠金额
    private BigDecimal amountPaid; // 实付金额
    private BigDecimal brokerageAmount; // 佣金额
    private BigDecimal freight; // 运费
    private String paymentWay;
    /**
     * Each element is one goods line of this order; nothing initialises the list, so it is null
     * until set.
     */
    private List<QueryBalanceGoods> queryBalanceGoodsResDTOList;

    @Data
    public static class QueryBalanceGoods {
        private String goodsContractCode;
        private String goodsName;
        private String skuNo;
        private String skuDec;
        private BigDecimal unitPrice;
        /**
         * Quantity is held as text, unlike the BigDecimal prices, so any arithmetic needs the
         * caller to parse it first.
         */
        private String quantity;
        private BigDecimal goodsBrokerageAmount; // 商品佣金金额
        private BigDecimal paidAmtBrokerage; // 实付金额佣金
        private BigDecimal platPromotionBrokerage; // 平台优惠金额佣金
        private BigDecimal refundAmount; // 退款金额

        private List<PmGoods> pmGoodsResDTOList; // 优惠商品明细
    }

    /**
     * As a static nested class, a PmGoods can be created without an enclosing order or goods
     * instance.
     */
    @Data
    public static class PmGoods {
        private String promotionCode; // 促销单号
        private String promotionName; // 促销活动名称
        private String promotionType; // 促销类型
        private BigDecimal orderMerAmt;  //商家优惠金额
        private BigDecimal orderPlatAmt;  //平台优惠金额

    }

}
