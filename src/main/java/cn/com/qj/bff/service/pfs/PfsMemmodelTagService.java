/*
 * Asks a remote service to delete the user tags attached to one template detail, identified by
 * tenant code and model code, and returns the service's HtmlJsonReBean status without inspecting
 * it.
 */
package cn.com.qj.bff.service.pfs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

/**
 * 用户模板标签内部服务类
 * 
 */
@Repository
public class PfsMemmodelTagService extends SupperFacade {

	/**删除模板明细的用户标签*/
	public HtmlJsonReBean deleteMemmodelTagByCode(String tenantCode, String modelCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.memmodelTag.deleteMemmodelTagByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("modelCode", modelCode);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
