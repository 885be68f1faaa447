/*
 * Sends a paged query for quotation goods to one remote route and returns the page. The query map
 * goes whole as the parameter named map.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 报价单商品内部服务类
 * 
 */
@Repository
public class EqAuctionGoodsServiceRepository extends SupperFacade {

	/**查询报价单商品分页*/
	public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("eq.auctionGoods.queryAuctionGoodsPage");
        pmap.putParamToJson("map", map);
        // Unlike most page queries here, the element type is the plain EqAuctionGoodsDomain, not a
        // ReDomain type.
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionGoodsDomain.class);
	}
}
