/*
 * Sends the filter map as JSON under "map" to the platform's paged application environment query
 * and maps each row to TmProappEnvReDomain.
 */
package cn.com.qj.bff.service.tm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 应用内部服务类
 * 
 */
@Repository
public class TmProappService extends SupperFacade {

	/**查询应用环境分页*/
	public SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("tm.proappEnv.queryProappEnvPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappEnvReDomain.class);
	}
}
