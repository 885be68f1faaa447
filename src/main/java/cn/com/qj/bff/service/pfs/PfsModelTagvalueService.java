/*
 * Replaces a template's tag values in two remote calls: first it deletes the existing values for
 * the template code, then it saves the supplied list in one batch. The order matters, and the save
 * runs only when the delete reports success.
 */
package cn.com.qj.bff.service.pfs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 模板标签值内部服务类
 * 
 */
@Repository
public class PfsModelTagvalueService extends SupperFacade {

	/**替换模板的标签值：删除该模板原有的标签值，再批量新增*/
	public HtmlJsonReBean repalaceModelTagvalue(List<PfsModelTagvalueReDomain> pfsModelTagvalueDomainList, String mmodelCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.modelTagvalue.deleteModelTagvalueByMmodelCode");
        pmap.putParam("mmodelCode", mmodelCode);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // On a failed delete the failure bean is returned as it is and the save request is never
        // sent.
        if (!htmlJsonReBean.isSuccess()) {
        	return htmlJsonReBean;
        }
        // pmap is replaced with a fresh map so the delete's mmodelCode parameter is not carried
        // into the save request.
        pmap = new PostParamMap<String,Object>("pfs.modelTagvalue.saveModelTagvalueBatch");
        pmap.putParamToJson("pfsModelTagvalueDomainList", pfsModelTagvalueDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
