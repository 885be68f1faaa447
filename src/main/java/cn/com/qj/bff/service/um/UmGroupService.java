/*
 * Sends a paged group-member query onward: the caller's filter map is put as JSON under the key
 * map for the API code shown, the request goes out through the inherited htmlIBaseService, and the
 * reply is read as pages of UmGroupListReDomain rows.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户分组内部服务类
 * 
 */
@Repository
public class UmGroupService extends SupperFacade {

	/**查询分组成员分页*/
	public SupQueryResult<UmGroupListReDomain> queryGroupListPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.groupList.queryGroupListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmGroupListReDomain.class);		
	}
}
