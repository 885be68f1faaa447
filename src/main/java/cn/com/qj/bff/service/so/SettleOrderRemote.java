/*
 * Fetches a page of settlement orders by posting the request as JSON to the remote route
 * "pte.BalanceBase.queryBalanceBatch" and returning the typed result. A null result or null list,
 * and any exception raised along the way, is logged and replaced by an exception carrying the
 * fixed FIND_SETTLE_LIST_ERROR message.
 */
package cn.com.qj.bff.service.so;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.so.SettleOrderListReqBO;
import cn.com.qj.bff.domain.so.SettleOrderListResBO;
import cn.com.qj.bff.util.BusinessExceptionEnum;

import com.alibaba.fastjson.JSON;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Objects;

import org.springframework.stereotype.Repository;

@Repository
public class SettleOrderRemote extends SupperFacade {


    /***
     * 查询结算单列表
     *
     * @param settleOrderListReqBO
     * @return
     * @throws Exception
     */
    public SupQueryResult<SettleOrderListResBO> findSettleOrderList(SettleOrderListReqBO settleOrderListReqBO) throws Exception {
        try {
            logger.info("结算单列表-请求:{}", JSON.toJSONString(settleOrderListReqBO));
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.BalanceBase.queryBalanceBatch");
            // The request object is serialized under the key "queryBalanceBatchReqDTO".
            pmap.putParamToJson("queryBalanceBatchReqDTO", settleOrderListReqBO);
            SupQueryResult<SettleOrderListResBO> result = this.htmlIBaseService.sendReSupObject(pmap, SettleOrderListResBO.class);
            // An empty list passes this check; only a missing result or a null list fails it.
            if (Objects.isNull(result) || Objects.isNull(result.getList())) {
                logger.error("SettleOrderRemote.findSettleOrderList:结算单列表-响应数据为空");
                // The catch below also catches this exception, so it is logged a second time
                // before being rethrown.
                throw new RuntimeException(BusinessExceptionEnum.FIND_SETTLE_LIST_ERROR.getErrorMsg());
            }
            logger.info("结算单列表-响应:{}", result);
            return result;
        } catch (RuntimeException e) {
            logger.error("SettleOrderRemote.findSettleOrderList:结算单列表-接口异常, {}", e);
            throw new RuntimeException(BusinessExceptionEnum.FIND_SETTLE_LIST_ERROR.getErrorMsg());
        } catch (Exception e) {
            logger.error("SettleOrderRemote.findSettleOrderList:结算单列表-接口异常, {}", e);
            throw new Exception(BusinessExceptionEnum.FIND_SETTLE_LIST_ERROR.getErrorMsg());
        }
    }

}
