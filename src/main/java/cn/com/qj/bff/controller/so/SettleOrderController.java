/*
 * Serves the logged-in member's settlement order list through two JSON endpoints under
 * /web/so/settleorder. Each endpoint parses an optional JSON param into a SettleOrderListReqDTO
 * and sets its member code from the session. It then hands the DTO to the shared
 * findOrderSettleList(DTO). That method maps the DTO to a BO through SettleOrderStruct and queries
 * SettleOrderRemote. It masks each non-blank buyer mobile number in the returned page before
 * returning the page.
 */
package cn.com.qj.bff.controller.so;

import cn.com.qj.bff.domain.so.SettleOrderListReqBO;
import cn.com.qj.bff.domain.so.SettleOrderListReqDTO;
import cn.com.qj.bff.domain.so.SettleOrderListResBO;
import cn.com.qj.bff.domain.so.SettleOrderStruct;
import cn.com.qj.bff.service.so.SettleOrderRemote;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.util.OperationalDataUtil;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/so/settleorder", name = "结算单服务")
public class SettleOrderController extends SpringmvcController {

    /**
     * Prefix for the log lines that the list methods write, so their entries can be traced to this
     * controller.
     */
    private static String CODE = "web.so.settleorder";

    @Autowired
    private SettleOrderRemote settleOrderRemote;

    @Override
    protected String getContext() {
        return null;
    }

    @RequestMapping(value = "findOrderSettleList.json", name = "结算单列表")
    @ResponseBody
    public SupQueryResult<SettleOrderListResBO> findOrderSettleList(HttpServletRequest request, String param) throws Exception {
        String memberCode = getUserSession(request).getUserPcode();
        SettleOrderListReqDTO settleOrderListReqDTO = new SettleOrderListReqDTO();
        // A null or empty param leaves a blank DTO, so the query then runs with only the member
        // code set.
        if(StringUtils.isNotEmpty(param)){
            settleOrderListReqDTO = JsonUtil.buildNormalBinder().getJsonToObject(param,SettleOrderListReqDTO.class);
        }
        // The member code is set after parsing, so any memberCode sent in param is overwritten by
        // the session user's pcode.
        settleOrderListReqDTO.setMemberCode(memberCode);
        return findOrderSettleList(settleOrderListReqDTO);
    }

    /**
     * 商城系统结算中心结算单列表
     */
    @RequestMapping(value = "findOrderSettleListsettlementCenter.json", name = "结算单列表")
    @ResponseBody
    public SupQueryResult<SettleOrderListResBO> findOrderSettleListsettlementCenter(HttpServletRequest request, String param) throws Exception {
        String memberCode = getUserSession(request).getUserPcode();
        SettleOrderListReqDTO settleOrderListReqDTO = new SettleOrderListReqDTO();
        if(StringUtils.isNotEmpty(param)){
            settleOrderListReqDTO = JsonUtil.buildNormalBinder().getJsonToObject(param,SettleOrderListReqDTO.class);
        }
        settleOrderListReqDTO.setMemberCode(memberCode);
        // Apart from logging the request DTO before delegating, this endpoint behaves the same as
        // findOrderSettleList.json.
        logger.error(CODE+".findOrderSettleList.settleOrderListReqDTO:"+JsonUtil.buildNormalBinder().toJson(settleOrderListReqDTO));
        return findOrderSettleList(settleOrderListReqDTO);
    }

    /**
     * Can be called directly with a prepared DTO, but it does not set the member code itself, so
     * callers other than the two endpoints must fill it before calling.
     */
    public SupQueryResult<SettleOrderListResBO> findOrderSettleList(SettleOrderListReqDTO settleOrderListReqDTO) throws Exception {
        SettleOrderListReqBO settleOrderListReqBO = SettleOrderStruct.INSTANCE.covertSettleOrderListReqBO(settleOrderListReqDTO);
        logger.error(CODE+".findOrderSettleList.settleOrderListReqBO:"+JsonUtil.buildNormalBinder().toJson(settleOrderListReqBO));
        SupQueryResult<SettleOrderListResBO> result= settleOrderRemote.findSettleOrderList(settleOrderListReqBO);
        // The loop expects the remote result to carry a non-null list; with a null list the
        // for-each would throw NullPointerException.
        List<SettleOrderListResBO>  list = result.getList();

        for (SettleOrderListResBO settleOrderListResBO : list) {
            String buyerMobileNum = settleOrderListResBO.getBuyerMobileNum();
            // Null, empty or whitespace-only numbers are skipped and returned unchanged; any other
            // number is replaced by what desensitizedPhoneNumber returns.
            if(StringUtils.isNotBlank(buyerMobileNum)){
                String phoneNumber = OperationalDataUtil.desensitizedPhoneNumber(buyerMobileNum) ;
                settleOrderListResBO.setBuyerMobileNum(phoneNumber);
            }
        }
        // The entries were masked in place, so this stores the same list reference back on the
        // result that is returned.
        result.setList(list);
        return result;
    }

}
