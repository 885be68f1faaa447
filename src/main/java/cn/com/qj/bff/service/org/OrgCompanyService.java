/*
 * Passes company requests to two remote routes: a lookup by tenant and company code that returns
 * one OrgCompanyReDomain, and a paged query. Each builds a PostParamMap and sends it through the
 * inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 公司内部服务类
 * 
 */
@Repository
public class OrgCompanyService extends SupperFacade {

	/**根据公司代码获取公司*/
	public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {

        // Both codes are sent because the company is looked up within one tenant. The reply is
        // built as OrgCompanyReDomain and cast.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("org.company.getCompanyByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("companyCode", companyCode);
        return (OrgCompanyReDomain)htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
	}

	/**查询公司分页*/
	public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String,Object> map) {

        // The query map goes whole as a parameter named map, and the reply is a page of
        // OrgCompanyReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("org.company.queryCompanyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
	}
}
