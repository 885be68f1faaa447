/*
 * Reads SKUs from a remote service, either one at a time by a lookup map or as a page.
 * getSkuByCode and getSkuDomainByCode send the very same rs.sku.getSkuByCode request and differ
 * only in the class the reply is converted to.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品SKU内部服务类
 * 
 */
@Repository
public class RsSkuService extends SupperFacade {

	/**根据代码获取SKU*/
	public RsSkuReDomain getSkuByCode(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("rs.sku.getSkuByCode");
        pmap.putParamToJson("map", map);
        return (RsSkuReDomain)htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

	/**根据代码获取SKU*/
	public RsSkuDomain getSkuDomainByCode(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("rs.sku.getSkuByCode");
        pmap.putParamToJson("map", map);
        // Passing RsSkuDomain.class instead of RsSkuReDomain.class gives callers the domain shape
        // of the same reply without a second operation.
        return (RsSkuDomain)htmlIBaseService.senReObject(pmap, RsSkuDomain.class);
	}

	/**查询SKU分页*/
	public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String,Object> map) {
		
        // The filter map goes out as one parameter, and the page comes back as a SupQueryResult of
        // RsSkuReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("rs.sku.querySkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
	}
}
