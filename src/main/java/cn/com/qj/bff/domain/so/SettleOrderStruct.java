/*
 * Declares the MapStruct mapper from settlement order list result BOs to DTOs, and from request
 * DTOs to BOs.
 */
package cn.com.qj.bff.domain.so;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/***
 * @Description 结算订单BO与DTO互相转换
 */
@Mapper
public interface SettleOrderStruct {
    /**
     * MapStruct's factory loads the class named SettleOrderStructImpl for this.
     */
    SettleOrderStruct INSTANCE = Mappers.getMapper(SettleOrderStruct.class);

    SettleOrderListResDTO covertSettleOrderListResDTO(SettleOrderListResBO settleOrderListResBO);

    SettleOrderListReqBO covertSettleOrderListReqBO(SettleOrderListReqDTO settleOrderListReqDTO);
}
