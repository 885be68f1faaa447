/*
 * Fetches one employee from a remote service: it builds a PostParamMap named for the operation,
 * adds the tenant code and employee code as separate parameters, and casts the reply to
 * OrgEmployeeReDomain.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;

import org.springframework.stereotype.Repository;

/**
 * 员工内部服务类
 * 
 */
@Repository
public class OrgEmployeeService extends SupperFacade {

	/**根据员工代码获取员工*/
	public OrgEmployeeReDomain getEmployeeByCode(String tenantCode, String employeeCode) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("org.employee.getEmployeeByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("employeeCode", employeeCode);
        return (OrgEmployeeReDomain)htmlIBaseService.senReObject(pmap, OrgEmployeeReDomain.class);
	}
}
