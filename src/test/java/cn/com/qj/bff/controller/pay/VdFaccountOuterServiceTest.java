/*
 * Exercises the outer-account service bean directly for a fresh random tenant. A sub-account is
 * saved, found again through the paged query, given a new amount and re-read by id; a ledger line
 * then goes through the same save, query, update and get round. Finally a top-level account is
 * created through the gateway, and both lookups by merchant, account type and tenant must see
 * exactly one record. Each step needs the one before, since ids come from the earlier query
 * results.
 */
package cn.com.qj.bff.controller.pay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;

/** 外部账户服务：子账户与明细的保存、修改与查询，账户汇总（putParamToJson 的改正）（经Spring bean） */
class VdFaccountOuterServiceTest extends BffTestBase {

	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;

	@Test
	void subsetAndLedger() throws Exception {
		// The random eight-character suffix gives each run its own tenant, so the tenantCode
		// filters below match only this run's rows although S1 and R1 repeat across runs.
		String t = "vd-" + UUID.randomUUID().toString().substring(0, 8);
		VdFaccountOuterSubsetReDomain subset = new VdFaccountOuterSubsetReDomain();
		subset.setFaccountOuterNo("S1");
		subset.setMerchantCode("1001");
		subset.setFaccountAmount(new BigDecimal(10));
		subset.setTenantCode(t);
		assertTrue(vdFaccountOuterService.saveFaccountOuterSubset(subset).isSuccess());
		// get(0) relies on the tenant filter to leave only the row just saved; that row carries
		// the generated id that update and get need.
		VdFaccountOuterSubsetReDomain saved = vdFaccountOuterService
				.queryFaccountOuterSubsetPage(Map.<String, Object>of("faccountOuterNo", "S1", "tenantCode", t)).getList().get(0);
		saved.setFaccountAmount(new BigDecimal(25));
		assertTrue(vdFaccountOuterService.updateFaccountOuterSubset(saved).isSuccess());
		// BigDecimal.equals also compares scale, so this passes only if the amount comes back with
		// the same scale as new BigDecimal(25).
		assertEquals(new BigDecimal(25), vdFaccountOuterService.getFaccountOuterSubset(saved.getFaccountOuterSubsetId())
				.getFaccountAmount());

		VdFaccountOuterDtDomain dt = new VdFaccountOuterDtDomain();
		dt.setFaccountOuterNo("S1");
		dt.setBusinessOrderno("R1");
		dt.setOrderAmount(new BigDecimal(5));
		dt.setTenantCode(t);
		assertTrue(vdFaccountOuterService.saveFaccountOuterDt(dt).isSuccess());
		VdFaccountOuterDtDomain line = vdFaccountOuterService
				.queryFaccountOuterDtPage(Map.<String, Object>of("businessOrderno", "R1", "tenantCode", t)).getList().get(0);
		line.setTxnDscpt("充值");
		assertTrue(vdFaccountOuterService.updateFaccountOuterDt(line).isSuccess());
		assertEquals("充值", vdFaccountOuterService.getFaccountOuterDt(line.getFaccountOuterDtId()).getTxnDscpt());

		gateway("vd.faccountOuter.saveFaccountOuter", "bean", "vdFaccountOuterDomain",
				Map.of("merchantCode", "1009", "faccountType", "103", "faccountOuterNo", "A103", "tenantCode", t));
		// Both lookups take merchant code, account type and tenant in that order; the Info variant
		// wraps its list in dataObj, hence the cast.
		assertEquals(1, vdFaccountOuterService.queryOuterFaccount("1009", "103", t).size());
		assertEquals(1, ((List<?>) vdFaccountOuterService.queryOuterFaccountInfo("1009", "103", t).getDataObj()).size());
	}
}
