/*
 * Handles the users a rebate is issued to through three remote operations: a batch insert, a paged
 * query and a delete by id. Each builds a PostParamMap named for the operation and returns the
 * inherited htmlIBaseService's reply.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsUsersDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返利发放用户内部服务类
 * 
 */
@Repository
public class RebPointsUsersService extends SupperFacade {

	/**批量新增返利发放用户*/
	public HtmlJsonReBean saveRebPointsUsersBatch(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsUsers.saveRebPointsUsersBatch");
        // The list is sent as a single parameter, so the whole batch is one request rather than
        // one call per user.
        pmap.putParamToJson("rebPointsUsersDomainList", rebPointsUsersDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询返利发放用户分页*/
	public SupQueryResult<RebPointsUsersReDomain> queryPointsUsersPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsUsers.queryPointsUsersPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsUsersReDomain.class);
	}

	/**删除返利发放用户*/
	public HtmlJsonReBean deleteRebPointsUsers(Integer pointsUserId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("reb.pointsUsers.deleteRebPointsUsers");
        // The key is pointsUserId with a capital U, unlike the pointsuserId key used by the user
        // rebate settings service; the two must not be mixed up.
        pmap.putParam("pointsUserId", pointsUserId);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
