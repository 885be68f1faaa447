/*
 * Copies settlement order list data field by field between BO and DTO forms. The result path
 * starts at covertSettleOrderListResDTO, which hands its goods list to
 * queryBalanceGoodsListToGoodsList. That method converts each goods item through
 * queryBalanceGoodsToGoods, which hands its promotion list to pmGoodsListToPmGoodsList and
 * pmGoodsToPmGoods. The request path copies the query fields and parses the operation time text
 * into a Date. No state is kept between calls, and a null input at any level gives null.
 */
package cn.com.qj.bff.domain.so;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/***
 * @Description 结算订单BO与DTO互相转换
 */
public class SettleOrderStructImpl implements SettleOrderStruct {
    /**
     * Builds a new DTO and assigns each scalar field as is; only the nested goods list is rebuilt,
     * as new list objects.
     */
    public SettleOrderListResDTO covertSettleOrderListResDTO(SettleOrderListResBO req) {
        if (req == null) {
            return null;
        } else {
            SettleOrderListResDTO settleOrderListResDTO = new SettleOrderListResDTO();
            settleOrderListResDTO.setBusinessType(req.getBusinessType());
            settleOrderListResDTO.setMemberCode(req.getMemberCode());
            settleOrderListResDTO.setShoppingCartNo(req.getShoppingCartNo());
            settleOrderListResDTO.setBusinessOrder(req.getBusinessOrder());
            settleOrderListResDTO.setYzfOrderNo(req.getYzfOrderNo());
            settleOrderListResDTO.setBuyerMobileNum(req.getBuyerMobileNum());
            settleOrderListResDTO.setMemberName(req.getMemberName());
            settleOrderListResDTO.setRefundOrder(req.getRefundOrder());
            settleOrderListResDTO.setGmtCreate(req.getGmtCreate());
            settleOrderListResDTO.setGmtPaid(req.getGmtPaid());
            settleOrderListResDTO.setGmtOrder(req.getGmtOrder());
            settleOrderListResDTO.setMsChannel(req.getMsChannel());
            settleOrderListResDTO.setPayChannel(req.getPayChannel());
            settleOrderListResDTO.setOrderAmount(req.getOrderAmount());
            settleOrderListResDTO.setDiscountAmount(req.getDiscountAmount());
            settleOrderListResDTO.setAmountPaid(req.getAmountPaid());
            settleOrderListResDTO.setBrokerageAmount(req.getBrokerageAmount());
            settleOrderListResDTO.setFreight(req.getFreight());
            settleOrderListResDTO.setPaymentWay(req.getPaymentWay());
            // The BO's goods list is converted element by element, so the DTO never holds the BO's
            // list instance; a null list stays null.
            settleOrderListResDTO.setQueryBalanceGoodsResDTOList(this.queryBalanceGoodsListToGoodsList(req.getQueryBalanceGoodsResDTOList()));
            return settleOrderListResDTO;
        }
    }

    /**
     * Copies the paging fields, the date range and the query keys; only operationTime changes
     * type, from text to Date.
     */
    public SettleOrderListReqBO covertSettleOrderListReqBO(SettleOrderListReqDTO settleOrderListReqDTO) {
        if (settleOrderListReqDTO == null) {
            return null;
        } else {
            SettleOrderListReqBO settleOrderListReqBO = new SettleOrderListReqBO();
            settleOrderListReqBO.setBusinessType(settleOrderListReqDTO.getBusinessType());
            settleOrderListReqBO.setMemberCode(settleOrderListReqDTO.getMemberCode());
            settleOrderListReqBO.setShoppingCartOrderNo(settleOrderListReqDTO.getShoppingCartOrderNo());
            settleOrderListReqBO.setBusinessOrder(settleOrderListReqDTO.getBusinessOrder());
            settleOrderListReqBO.setYzfOrderNo(settleOrderListReqDTO.getYzfOrderNo());
            settleOrderListReqBO.setBuyerMobileNum(settleOrderListReqDTO.getBuyerMobileNum());
            settleOrderListReqBO.setOperator(settleOrderListReqDTO.getOperator());

            try {
                // A null operationTime leaves the BO's value unset. An empty string is not null,
                // so it reaches parse, which throws.
                if(settleOrderListReqDTO.getOperationTime()!=null){
                    // A new formatter is made on each call, so no SimpleDateFormat instance, which
                    // is not thread-safe, is shared. It is lenient by default, so out-of-range
                    // parts such as month 13 roll over instead of being rejected.
                    settleOrderListReqBO.setOperationTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(settleOrderListReqDTO.getOperationTime()));
                }
            } catch (ParseException e) {
                // The checked ParseException is rethrown unchecked, so malformed text aborts the
                // whole conversion and the caller gets no BO.
                throw new RuntimeException(e);
            }
            settleOrderListReqBO.setCurrentPage(settleOrderListReqDTO.getCurrentPage());
            settleOrderListReqBO.setPageSize(settleOrderListReqDTO.getPageSize());
            settleOrderListReqBO.setStartDate(settleOrderListReqDTO.getStartDate());
            settleOrderListReqBO.setEndDate(settleOrderListReqDTO.getEndDate());
            return settleOrderListReqBO;
        }
    }

    /**
     * Maps one promotion entry, copying its code, name, type and the merchant and platform amounts
     * unchanged.
     */
    protected SettleOrderListResDTO.PmGoods pmGoodsToPmGoods(SettleOrderListResBO.PmGoods pmGoods) {
        if (pmGoods == null) {
            return null;
        } else {
            SettleOrderListResDTO.PmGoods pmGoods1 = new SettleOrderListResDTO.PmGoods();
            pmGoods1.setPromotionCode(pmGoods.getPromotionCode());
            pmGoods1.setPromotionName(pmGoods.getPromotionName());
            pmGoods1.setPromotionType(pmGoods.getPromotionType());
            pmGoods1.setOrderMerAmt(pmGoods.getOrderMerAmt());
            pmGoods1.setOrderPlatAmt(pmGoods.getOrderPlatAmt());
            return pmGoods1;
        }
    }

    protected List<SettleOrderListResDTO.PmGoods> pmGoodsListToPmGoodsList(List<SettleOrderListResBO.PmGoods> list) {
        if (list == null) {
            return null;
        } else {
            // The new list is sized to the source, so it does not need to grow; output order and
            // size match the input.
            List<SettleOrderListResDTO.PmGoods> list1 = new ArrayList<>(list.size());
            Iterator<SettleOrderListResBO.PmGoods> iterator = list.iterator();
            while(iterator.hasNext()) {
                SettleOrderListResBO.PmGoods pmGoodsres = iterator.next();
                // Null elements are kept as null entries, since pmGoodsToPmGoods returns null for
                // them.
                list1.add(this.pmGoodsToPmGoods(pmGoodsres));
            }
            return list1;
        }
    }

    /**
     * Maps one goods line; besides the scalar copies, it converts the goods item's own promotion
     * list through pmGoodsListToPmGoodsList.
     */
    protected SettleOrderListResDTO.Goods queryBalanceGoodsToGoods(SettleOrderListResBO.QueryBalanceGoods queryBalanceGoods) {
        if (queryBalanceGoods == null) {
            return null;
        } else {
            SettleOrderListResDTO.Goods goods = new SettleOrderListResDTO.Goods();
            goods.setGoodsContractCode(queryBalanceGoods.getGoodsContractCode());
            goods.setGoodsName(queryBalanceGoods.getGoodsName());
            goods.setSkuNo(queryBalanceGoods.getSkuNo());
            goods.setSkuDec(queryBalanceGoods.getSkuDec());
            goods.setUnitPrice(queryBalanceGoods.getUnitPrice());
            goods.setQuantity(queryBalanceGoods.getQuantity());
            goods.setGoodsBrokerageAmount(queryBalanceGoods.getGoodsBrokerageAmount());
            goods.setPaidAmtBrokerage(queryBalanceGoods.getPaidAmtBrokerage());
            goods.setPlatPromotionBrokerage(queryBalanceGoods.getPlatPromotionBrokerage());
            goods.setRefundAmount(queryBalanceGoods.getRefundAmount());
            goods.setPmGoodsResDTOList(this.pmGoodsListToPmGoodsList(queryBalanceGoods.getPmGoodsResDTOList()));
            return goods;
        }
    }

    protected List<SettleOrderListResDTO.Goods> queryBalanceGoodsListToGoodsList(List<SettleOrderListResBO.QueryBalanceGoods> list) {
        if (list == null) {
            return null;
        } else {
            List<SettleOrderListResDTO.Goods> list1 = new ArrayList<>(list.size());
            Iterator<SettleOrderListResBO.QueryBalanceGoods> iterator = list.iterator();
            while(iterator.hasNext()) {
                SettleOrderListResBO.QueryBalanceGoods queryBalanceGoodsres = iterator.next();
                // Each element, including null, yields one entry, so a list of three goods items
                // yields a list of three DTO goods items.
                list1.add(this.queryBalanceGoodsToGoods(queryBalanceGoodsres));
            }
            return list1;
        }
    }
}
