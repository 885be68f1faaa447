package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户与会员内部服务类
 * 
 */
@Repository
public class UserService extends SupperFacade {

	/**根据会员代码获取会员信息*/
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserinfoByCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**根据会员代码获取会员信息*/
	public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserinfoByUserCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**查询会员信息分页*/
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**查询用户分页*/
	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
	}

	/**根据所属会员代码获取用户*/
	public UmUserDomainBean getUserByPcode(String userPcode, String tenantCode) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserByPcode");
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserDomainBean)htmlIBaseService.senReObject(pmap, UmUserDomainBean.class);
	}
}
