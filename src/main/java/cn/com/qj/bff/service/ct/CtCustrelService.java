/*
 * Passes customer-relation requests to two remote routes: a save that returns an HtmlJsonReBean
 * and a paged query typed as CtCustrelReDomain. Each builds a PostParamMap and sends it through
 * the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.ct;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 客户关系内部服务类
 * 
 */
@Repository
public class CtCustrelService extends SupperFacade {

	/**保存客户关系*/
	public HtmlJsonReBean saveCustrel(CtCustrelDomain ctCustrelDomain) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("ct.custrel.saveCustrel");
        pmap.putParamToJson("ctCustrelDomain", ctCustrelDomain);
        // The save result comes back as an HtmlJsonReBean rather than as the stored record.
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询客户关系分页*/
	public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("ct.custrel.queryCustrelPage");
        // The query map goes whole as a parameter named map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustrelReDomain.class);
	}
}
