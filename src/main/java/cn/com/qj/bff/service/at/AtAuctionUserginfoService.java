package cn.com.qj.bff.service.at;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 竞价用户信息内部服务类
 * 
 */
@Repository
public class AtAuctionUserginfoService extends SupperFacade {

}
