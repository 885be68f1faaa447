/*
 * Forwards a qualification-type page query to the remote route
 * um.qualityQtype.queryQualityQtypePage and returns the reply as a paged result of
 * UmQualityQtypeReDomain.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmQualityQtypeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 资质类型内部服务类
 * 
 */
@Repository
public class UmQualityQtypeService extends SupperFacade {

	/**查询资质类型分页*/
	public SupQueryResult<UmQualityQtypeReDomain> queryQualityQtypePage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.qualityQtype.queryQualityQtypePage");
        // All criteria go as one JSON parameter named map, and nothing else is added.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmQualityQtypeReDomain.class);
	}
}
