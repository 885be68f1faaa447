/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these query fields.
 * Unlike SettleOrderListReqDTO, operationTime here is a Date.
 */
package cn.com.qj.bff.domain.so;

import java.util.Date;

import lombok.Data;

/**
 * 
 * @desc  结算单查询条件（结算中心） </br>
 *
 */

@Data
public class SettleOrderListReqBO {
    private String businessType;
    private String memberCode;
    private String shoppingCartOrderNo;
    private String businessOrder;
    private String yzfOrderNo;
    private String buyerMobileNum;
    private String operator;
    private Date operationTime;
    /**
     * Boxed, so an unset page number or page size stays null.
     */
    private Integer currentPage;
    private Integer pageSize;
    private String startDate;
    private String endDate;
}
