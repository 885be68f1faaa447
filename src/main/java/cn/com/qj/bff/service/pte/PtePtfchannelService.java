/*
 * Sends the filter map as JSON under "map" to the platform and returns the payment channels as a
 * plain list of PtePtfchannelReDomain, without paging.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 支付渠道内部服务类
 * 
 */
@Repository
public class PtePtfchannelService extends SupperFacade {

	/**查询支付渠道列表*/
	public List<PtePtfchannelReDomain> queryPtfchannelReList(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pte.ptfchannel.queryPtfchannelReList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, PtePtfchannelReDomain.class);
	}
}
