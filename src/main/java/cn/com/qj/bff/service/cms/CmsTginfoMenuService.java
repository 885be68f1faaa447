package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点栏目内部服务类
 * 
 */
@Repository
public class CmsTginfoMenuService extends SupperFacade {

	/**查询站点栏目分页*/
	public SupQueryResult<CmsTginfoMenuReDomain> queryTginfoMenuPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cms.tginfoMenu.queryTginfoMenuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsTginfoMenuReDomain.class);		
	}
}
