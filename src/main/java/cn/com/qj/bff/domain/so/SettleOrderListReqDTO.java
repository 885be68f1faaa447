/*
 * Mirrors SettleOrderListReqBO field for field, except that operationTime is a String. Moving a
 * value into the BO therefore requires parsing that text into a Date.
 */
package cn.com.qj.bff.domain.so;

import lombok.Data;

/**
 * 
 * @desc  结算单查询条件（前端） </br>
 *
 */

@Data
public class SettleOrderListReqDTO {
    private String businessType;
    private String memberCode;
    private String shoppingCartOrderNo;
    private String businessOrder;
    private String yzfOrderNo;
    private String buyerMobileNum;
    private String operator;
    private String operationTime;
    private Integer currentPage;
    private Integer pageSize;
    private String startDate;
    private String endDate;
}
