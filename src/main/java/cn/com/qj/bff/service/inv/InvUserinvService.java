package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 会员发票内部服务类
 * 
 */
@Repository
public class InvUserinvService extends SupperFacade {
}
