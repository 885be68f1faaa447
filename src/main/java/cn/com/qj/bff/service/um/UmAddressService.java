/*
 * Saves member addresses and lists them by member code through two remote operations, each built
 * as a PostParamMap named for the operation and sent through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 会员地址内部服务类
 * 
 */
@Repository
public class UmAddressService extends SupperFacade {

	/**保存地址*/
	public HtmlJsonReBean saveAddress(UmAddressDomain umAddressDomain) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.address.saveAddress");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**根据会员代码查询地址（地址的用户代码即会员代码）*/
	public List<UmAddressReDomain> queryAddressBymerberCode(String merberCode, String tenantCode) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.address.queryAddressBymerberCode");
        // The argument order is member code then tenant code, the reverse of the tenant-first
        // order used elsewhere in these services, so swapping the two would send each value under
        // the other key.
        pmap.putParam("userCode", merberCode);
        pmap.putParam("tenantCode", tenantCode);
        // getForList returns a plain list rather than a paged SupQueryResult, so no paging
        // information comes back.
        return htmlIBaseService.getForList(pmap, UmAddressReDomain.class);
	}
}
