/*
 * Sends a paged query for flag settings to one remote route and returns the reply as a
 * SupQueryResult of DdFalgSettingReDomain. The query map goes whole as the parameter named map.
 */
package cn.com.qj.bff.service.dd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 标志配置内部服务类
 * 
 */
@Repository
public class DdFalgSettingService extends SupperFacade {

	/**查询标志配置分页*/
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("dd.falgSetting.queryFalgSettingPage");
        pmap.putParamToJson("map", map);
        // The class argument decides the element type of the page.
        return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
	}
}
