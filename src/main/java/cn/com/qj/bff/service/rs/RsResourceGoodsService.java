/*
 * Fetches one shop resource goods record by sending the caller's lookup map as a single parameter
 * to a remote operation and casting the reply to RsResourceGoodsReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 店铺资源商品内部服务类
 * 
 */
@Repository
public class RsResourceGoodsService extends SupperFacade {

	/**根据代码获取店铺资源商品*/
	public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("rs.resourceGoods.getResourceGoodsByCode");
        pmap.putParamToJson("map", map);
        return (RsResourceGoodsReDomain)htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);		
	}
}
