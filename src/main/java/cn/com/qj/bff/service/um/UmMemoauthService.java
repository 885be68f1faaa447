/*
 * Forwards a member-authorization page query to the remote route um.memoauth.queryMemoauthPage and
 * returns the reply as a paged result of UmMemoauthReDomain.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmMemoauthReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员授权内部服务类
 * 
 */
@Repository
public class UmMemoauthService extends SupperFacade {

	/**查询会员授权分页*/
	public SupQueryResult<UmMemoauthReDomain> queryMemoauthPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.memoauth.queryMemoauthPage");
        // All criteria travel as one JSON parameter named map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmMemoauthReDomain.class);		
	}
}
