/*
 * Forwards department lookups to a remote service. Each method builds a PostParamMap named for one
 * operation, adds its arguments and hands it to the inherited htmlIBaseService. getDepartByCode
 * sends the two codes as separate parameters and casts the single reply to OrgDepartReDomain.
 * queryDepartPage sends the whole filter map as one parameter and gets back a paged
 * SupQueryResult.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 部门内部服务类
 * 
 */
@Repository
public class OrgDepartService extends SupperFacade {

	/**根据部门代码获取部门*/
	public OrgDepartReDomain getDepartByCode(String tenantCode, String departCode) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("org.depart.getDepartByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("departCode", departCode);
        return (OrgDepartReDomain)htmlIBaseService.senReObject(pmap, OrgDepartReDomain.class);
	}

	/**查询部门分页*/
	public SupQueryResult<OrgDepartReDomain> queryDepartPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("org.depart.queryDepartPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgDepartReDomain.class);
	}
}
