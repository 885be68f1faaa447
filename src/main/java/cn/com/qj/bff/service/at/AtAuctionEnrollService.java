/*
 * Forwards auction enrollment calls to a remote service: each method names a route, packs its
 * arguments into a PostParamMap and hands it to htmlIBaseService from SupperFacade. The page query
 * returns a SupQueryResult of AtAuctionEnrollReDomain, and the save returns the HtmlJsonReBean the
 * call gives back.
 */
package cn.com.qj.bff.service.at;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionEnrollDomain;
import cn.com.qj.bff.domain.at.AtAuctionEnrollReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 竞价报名内部服务类
 * 
 */
@Repository
public class AtAuctionEnrollService extends SupperFacade {

	/**查询竞价报名分页*/
	public SupQueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionEnroll.queryAuctionEnrollPage");
        // The filter map is sent as JSON under the key map; the route and this key must match what
        // the remote side reads.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionEnrollReDomain.class);		
	}

	/**保存竞价报名*/
	public HtmlJsonReBean saveatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionEnroll.saveAuctionEnroll");
        pmap.putParamToJson("atAuctionEnrollDomain", atAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
