/*
 * Settlement scheme user calls to the platform: a paged query whose filter map is sent as JSON
 * under "map", and a save that sends the user domain as JSON. Query rows map to
 * ShShsettlUserReDomain, and the save returns the platform's HtmlJsonReBean.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sh.ShShsettlUserDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算方案用户内部服务类
 * 
 */
@Repository
public class ShShsettlUserService extends SupperFacade {

	/**查询结算方案用户分页*/
	public SupQueryResult<ShShsettlUserReDomain> queryShsettlUserPage(Map<String,Object> map) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sh.shsettlUser.queryShsettlUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlUserReDomain.class);
	}

	/**保存结算方案用户*/
	public HtmlJsonReBean saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sh.shsettlUser.saveShsettlUser");
        pmap.putParamToJson("shShsettlUserDomain", shShsettlUserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}
}
