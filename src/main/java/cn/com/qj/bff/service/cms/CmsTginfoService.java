/*
 * Sends the site filter map as JSON under "map" to the platform's paged site query and maps each
 * row to CmsTginfoReDomain.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点内部服务类
 * 
 */
@Repository
public class CmsTginfoService extends SupperFacade {

	/**查询站点分页*/
	public SupQueryResult<CmsTginfoReDomain> queryTginfoPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.tginfo.queryTginfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsTginfoReDomain.class);
	}
}
