/*
 * Saves payment orders and reads them back through remote operations. sendSavePtrade makes sure
 * the order has a sequence number before sending, so on success the caller gets back a number that
 * identifies the saved order.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PtePtradeDomain;
import cn.com.qj.bff.domain.pte.PtePtradeReDomain;

import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Repository;

/**
 * 支付订单内部服务类
 * 
 */
@Repository
public class PtePtradeService extends SupperFacade {

	/**保存支付订单，返回支付流水号（为空时生成），失败为null*/
	public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) {
		// A blank seqno is replaced by a random UUID with its hyphens removed, so 36 characters
		// become 32. The caller's domain object is changed in place.
		if (StringUtils.isBlank(ptePtradeDomain.getPtradeSeqno())) {
			ptePtradeDomain.setPtradeSeqno(UUID.randomUUID().toString().replace("-", ""));
		}
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pte.ptrade.savePtrade");
        pmap.putParamToJson("ptePtradeDomain", ptePtradeDomain);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // A null reply and a non-success reply both yield null, so callers need only one null
        // check; the generated seqno stays set on the passed object either way.
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
        	return null;
        }
        return ptePtradeDomain.getPtradeSeqno();
	}

	/**根据支付流水号获取支付订单*/
	public PtePtradeReDomain getPtradeByCode(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pte.ptrade.getPtradeByCode");
        pmap.putParamToJson("map", map);
        return (PtePtradeReDomain)htmlIBaseService.senReObject(pmap, PtePtradeReDomain.class);
	}
}
