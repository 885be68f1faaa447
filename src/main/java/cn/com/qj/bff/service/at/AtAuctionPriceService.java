/*
 * Runs the paged query for auction bids by sending the filter map as JSON on one route through
 * htmlIBaseService and mapping each row to AtAuctionPriceReDomain.
 */
package cn.com.qj.bff.service.at;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.at.AtAuctionPriceReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 竞价出价内部服务类
 * 
 */
@Repository
public class AtAuctionPriceService extends SupperFacade {

	/**查询竞价出价分页*/
	public SupQueryResult<AtAuctionPriceReDomain> queryatAuctionPricePage(Map<String,Object> map) {
		
        // The route name is a plain string, so the compiler cannot catch a mistyped route.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionPrice.queryAuctionPricePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionPriceReDomain.class);		
	}
}
