package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 会员渠道内部服务类
 * 
 */
@Repository
public class UmUserinfoChannelService extends SupperFacade {
}
