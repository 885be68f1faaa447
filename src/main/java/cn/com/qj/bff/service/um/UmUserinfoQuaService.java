/*
 * Sends member qualification supplement records to the remote um.userinfoQua routes: one record or
 * a list to save, and a criteria map for a paged query. Each method builds a PostParamMap for its
 * route, puts its argument in as a JSON parameter and hands the map to htmlIBaseService. The
 * methods share no state and can be called in any order.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员资质补充信息内部服务类
 * 
 */
@Repository
public class UmUserinfoQuaService extends SupperFacade {

	/**保存会员资质补充信息*/
	public HtmlJsonReBean saveUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoQua.saveUserinfoQua");
        pmap.putParamToJson("umUserinfoQuaDomain", umUserinfoQuaDomain);
        // The reply bean is returned directly, so the caller reads success and message from it.
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**批量保存会员资质补充信息*/
	public HtmlJsonReBean saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoQua.saveUserinfoQuaBatch");
        // The whole list goes in one call under umUserinfoQuaDomainList, unlike saveUserinfoQua,
        // which sends a single domain.
        pmap.putParamToJson("umUserinfoQuaDomainList", umUserinfoQuaDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询会员资质补充信息分页*/
	public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.userinfoQua.queryUserinfoQuaPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
	}
}
