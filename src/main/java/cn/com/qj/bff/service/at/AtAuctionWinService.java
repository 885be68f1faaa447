/*
 * Passes auction-win and contract requests on to remote services, one remote route per method.
 * Each method builds a PostParamMap named after the route, adds its arguments, and sends it
 * through the inherited htmlIBaseService. The call used depends on the reply: sendReSupObject for
 * a typed page, sendMesReBean for an HtmlJsonReBean, and senReObject for one object, which the
 * method then casts. Apart from that inherited sender, nothing is shared between calls, and no
 * call order is required.
 */
package cn.com.qj.bff.service.at;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionWinDomain;
import cn.com.qj.bff.domain.at.AtAuctionWinReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 竞价中标结果内部服务类
 * 
 */
@Repository
public class AtAuctionWinService extends SupperFacade {

	/**查询竞价中标结果分页*/
	public SupQueryResult<AtAuctionWinReDomain> queryatAuctionWinPage(Map<String,Object> map) {
		
        // The whole query map goes as one parameter named map, and sendReSupObject builds the
        // reply into a page of AtAuctionWinReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionWin.queryAuctionWinPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionWinReDomain.class);		
	}

	/**保存竞价中标结果*/
	public HtmlJsonReBean saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionWin.saveAuctionWin");
        // The domain object goes under the key atAuctionWinDomain; updateatAuctionWin sends the
        // same key to a different route.
        pmap.putParamToJson("atAuctionWinDomain", atAuctionWinDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取竞价中标结果*/
	public AtAuctionWinReDomain getatAuctionWin(Integer auctionWinId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionWin.getAuctionWin");
        // The ID is added with putParam rather than putParamToJson. The result of senReObject is
        // cast because only the class argument tells it what type to build.
        pmap.putParam("auctionWinId", auctionWinId);
        return (AtAuctionWinReDomain)htmlIBaseService.senReObject(pmap, AtAuctionWinReDomain.class);		
	}

	/**更新竞价中标结果*/
	public HtmlJsonReBean updateatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionWin.updateAuctionWin");
        pmap.putParamToJson("atAuctionWinDomain", atAuctionWinDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据ID删除竞价中标结果*/
	public HtmlJsonReBean deleteatAuctionWin(Integer auctionWinId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionWin.deleteAuctionWin");
        pmap.putParam("auctionWinId", auctionWinId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新竞价中标结果状态*/
	public HtmlJsonReBean updateatAuctionWinState(Integer auctionWinId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		
        // The new and the expected old dataState are both sent, so the remote side knows which
        // transition is requested. The map is always attached, even when null, unlike the
        // EqAuctionEnroll state updates, which skip a null map.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("at.atAuctionWin.updateAuctionWinState");
        pmap.putParam("auctionWinId", auctionWinId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询合同分页*/
	public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String,Object> map) {
		
        // This is the same route and reply type as OcContractService.queryContractPageReDomain, so
        // both return the same kind of contract page for the same map.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);		
	}

	/**查询合同商品分页*/
	public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String,Object> map) {
		
        // The reply is built into OcContractGoodsReDomain, the contract goods type, rather than
        // into a contract.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractGoods.queryContractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractGoodsReDomain.class);		
	}
}
