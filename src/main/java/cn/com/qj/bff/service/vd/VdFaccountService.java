/*
 * Asks the remote vd.faccountOuter.queryOuterFaccount route for a member's outer accounts and
 * balances, sending merchant code, account type and tenant as plain parameters.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 会员账户内部服务类
 * 
 */
@Repository
public class VdFaccountService extends SupperFacade {

	/**查询会员的外部账户与余额*/
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {

        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("vd.faccountOuter.queryOuterFaccount");
        pmap.putParam("merchantCode", merchantCode);
        pmap.putParam("faccountType", faccountType);
        pmap.putParam("tenantCode", tenantCode);
        // The reply is mapped to a plain list of VdFaccountInfo with no paging.
        return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
	}
}
