/*
 * Asks a remote numbering route for the next bill number of a given type and tenant, and returns
 * it as a String. A null reply, an unsuccessful reply or a reply without data all give null.
 */
package cn.com.qj.bff.service.nm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 单号生成内部服务类
 * 
 */
@Repository
public class NmNoService extends SupperFacade {

	/**按单据类型生成下一个单号*/
	public String createMaxBillNumber(Map<String,Object> map, String billType, String billName, String tenantCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("nm.nbill.createMaxBillNumber");
        pmap.putParamToJson("map", map);
        pmap.putParam("billType", billType);
        pmap.putParam("billName", billName);
        pmap.putParam("tenantCode", tenantCode);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // All three failure cases give null, so callers must check for null before using the
        // number.
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
        	return null;
        }
        // The data object is turned into text with toString, whatever its type.
        return htmlJsonReBean.getDataObj().toString();
	}
}
