/*
 * Calls PayService as a Spring bean, each test in a random tenant seeded with member 1001 and
 * contract C1 (batch B1, state 1, due 80, total 100). savePay, saveBatchPay and saveSubPay return
 * a PayInfo and create a trade order. ptrade reads that order back by its seqno to check the
 * amount, notify service name and client data, and the tests also check that the contract records
 * the seqno. Tests show when a repeat call returns the same order and when a new one is made. They
 * also show which buyers and contract states get null.
 */
package cn.com.qj.bff.controller.pay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pay.PayChannel;
import cn.com.qj.bff.domain.pay.PayInfo;
import cn.com.qj.bff.service.pay.PayService;
import redis.clients.jedis.Jedis;

/** 支付服务（无控制器调用）：经Spring bean 调用 */
class PayServiceTest extends BffTestBase {

	@Autowired
	private PayService payService;

	private String t;

	/**
	 * Client data passed to every pay call; its client_ip later appears in the order's extension.
	 */
	private final Map<String, Object> env = new HashMap<>(Map.of("client_ip", "10.0.0.9", "wap_type", "pc"));

	@BeforeEach
	void seed() throws Exception {
		t = "pay-" + UUID.randomUUID().toString().substring(0, 8);
		gateway("um.user.saveUserinfo", "bean", "umUserinfoDomain",
				Map.of("userinfoCode", "1001", "userinfoCompname", "甲公司", "userinfoType", 1, "tenantCode", t));
		contract("C1", "B1", 1, 80, 100);
	}

	/**
	 * pricesetRefrice is total minus due: for C1, 100 - 80 = 20, which savePay reports as
	 * preMoney.
	 */
	private void contract(String code, String batch, int state, int due, int money) throws Exception {
		gateway("oc.contract.saveContract", "bean", "ocContractDomain", Map.of("contractBillcode", code,
				"contractBbillcode", batch, "memberBcode", "1001", "memberBname", "甲公司", "memberCode", "2001",
				"dataState", state, "dataBmoney", due, "contractMoney", money, "pricesetRefrice", money - due,
				"tenantCode", t));
	}

	/**
	 * Fetches the trade order by seqno within the test's tenant.
	 */
	private JsonNode ptrade(String seqno) throws Exception {
		return gateway("pte.ptrade.getPtradeByCode", "object", "ptradeSeqno", seqno, "tenantCode", t);
	}

	@Test
	void payContract() throws Exception {
		// The order amount is the contract's due money 80, not its total 100.
		PayInfo info = payService.savePay(env, "1001", "C1", "pc", t);
		assertEquals(new BigDecimal(80), info.getOrderMoney());
		assertEquals(new BigDecimal(20), info.getPreMoney());
		assertEquals("B1", info.getContractBbillcode());
		JsonNode order = ptrade(info.getPtradeSeqno());
		assertEquals(80, order.get("orderAmount").asInt());
		assertEquals("oc.contractEngine.saveContracPay", order.get("paymentNotifyurl").asText());
		assertTrue(order.get("extension").asText().contains("10.0.0.9"));
		assertEquals(info.getPtradeSeqno(), gateway("oc.contract.getContractOneByCode", "object",
				"contractBillcode", "C1", "tenantCode", t).get("ptradeSeqno").asText());

		// Calling again with nothing changed returns the same seqno.
		assertEquals(info.getPtradeSeqno(), payService.savePay(env, "1001", "C1", "pc", t).getPtradeSeqno());
		// Once the order is set to state 0 and the channel changes to app, a new seqno is made.
		gateway("pte.ptrade.updatePtradeState", "bean", "ptradeId", order.get("ptradeId").asText(), "dataState", 0);
		String app = payService.savePay(env, "1001", "C1", "app", t).getPtradeSeqno();
		assertNotEquals(info.getPtradeSeqno(), app);
		// Changing the due money to 80.5 also forces a new seqno.
		gateway("oc.contract.updateContractState", "bean", "contractBillcode", "C1", "tenantCode", t, "dataBmoney", "80.5");
		assertNotEquals(app, payService.savePay(env, "1001", "C1", "app", t).getPtradeSeqno());

		// Member 1002 is not C1's buyer, so no payment is created.
		assertNull(payService.savePay(env, "1002", "C1", "pc", t));
		// A contract in state 2 cannot be paid and gives null.
		contract("C9", "B9", 2, 1, 1);
		assertNull(payService.savePay(env, "1001", "C9", "pc", t));
	}

	@Test
	void payBatchAndSubOrder() throws Exception {
		contract("C2", "B2", 1, 30, 35);
		contract("C3", "B2", 1, 40, 45);
		PayInfo batch = payService.saveBatchPay(env, "1001", "B2", "pc", t);
		// Order money sums the batch's due amounts, 30 + 40 = 70, and contMoney sums the totals,
		// 35 + 45 = 80.
		assertEquals(new BigDecimal(70), batch.getOrderMoney());
		assertEquals(new BigDecimal(80), batch.getContMoney());
		JsonNode order = ptrade(batch.getPtradeSeqno());
		// The batch order has one detail line for each contract in B2.
		assertEquals(2, order.get("ptePtradeInfoDomainList").size());
		assertEquals("oc.contractEngine.sendContracBatchPay", order.get("paymentNotifyurl").asText());
		assertEquals(batch.getPtradeSeqno(), gateway("oc.contract.getContractOneByCode", "object",
				"contractBillcode", "C3", "tenantCode", t).get("ptradeSeqno").asText());

		gateway("oc.contractSub.saveContractSub", "bean", "ocContractSubDomain", Map.of("contractSubCode", "S1",
				"contractBillcode", "C1", "memberBcode", "1001", "memberCode", "2001", "contractSubGmoney", 30,
				"tenantCode", t));
		// The sub-order pays its own money, 30, with S1 as the bill code and C1 as the parent.
		PayInfo sub = payService.saveSubPay(env, "1001", "C1", "S1", "pc", t);
		assertEquals(new BigDecimal(30), sub.getOrderMoney());
		assertEquals("S1", sub.getContractBillcode());
		assertEquals("C1", sub.getContractBbillcode());
		assertEquals(sub.getPtradeSeqno(), payService.getContractSub(t, "S1").getPtradeSeqno());
		assertEquals("oc.contractEngine.sendContracSubPay", ptrade(sub.getPtradeSeqno()).get("paymentNotifyurl").asText());
		// Changing the sub-order money to 30.5 makes the next call create a new seqno.
		gateway("oc.contractSub.updateContractSubState", "bean", "contractSubCode", "S1", "tenantCode", t, "contractSubGmoney", "30.5");
		assertNotEquals(sub.getPtradeSeqno(), payService.saveSubPay(env, "1001", "C1", "S1", "pc", t).getPtradeSeqno());

		// 他人的子订单、含不可付合同的批次：不生成支付
		gateway("oc.contractSub.saveContractSub", "bean", "ocContractSubDomain", Map.of("contractSubCode", "S2",
				"contractBillcode", "C1", "memberBcode", "1002", "contractSubGmoney", 5, "tenantCode", t));
		assertNull(payService.saveSubPay(env, "1001", "C1", "S2", "pc", t));
		contract("C4", "B4", 1, 5, 5);
		contract("C5", "B4", 2, 5, 5);
		// One contract in state 2 makes the whole batch B4 unpayable.
		assertNull(payService.saveBatchPay(env, "1001", "B4", "pc", t));
	}

	@Test
	void payChannelsWithBalances() throws Exception {
		// Account A101 of type 101 holds 50 and backs channel 01 below.
		gateway("vd.faccountOuter.saveFaccountOuter", "bean", "vdFaccountOuterDomain", Map.of("merchantCode", "1001",
				"faccountType", "101", "faccountOuterNo", "A101", "faccountAmount", 50, "tenantCode", t));
		String channels = MAPPER.writeValueAsString(List.of(
				Map.of("fchannelCode", "01", "fchannelName", "余额", "fchannelType", "101", "dicActorCode", "ACCOUNT"),
				Map.of("fchannelCode", "02", "fchannelName", "网银", "dicActorCode", "BANK"),
				Map.of("fchannelCode", "04", "fchannelName", "无类型", "fchannelType", "", "fundType", "02")));
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			// Channel lists are cached under a pc key with member and tenant and an app key with
			// tenant only.
			jedis.hset("PtePtfchannel_dr_key", "pc-1001-" + t + "-PAY", channels);
			jedis.hset("PtePtfchannel_dr_key", "app-" + t + "-PAY", channels);
		}
		List<PayChannel> list = payService.getPayChannel("1001", "pc", t, "PAY", null, null, null, "u1");
		// Of the three pc channels, 04 with its empty type is left out. The two kept come in
		// order: 01 paired with A101 and its balance 50, then the bank channel.
		assertEquals(2, list.size());
		assertEquals("A101", list.get(0).getFaccountOuterNo());
		assertEquals(new BigDecimal(50), list.get(0).getFaccountAmount());
		assertEquals("BANK", list.get(1).getDicActorCode());
		// queryChannel for app returns all three cached channels unfiltered.
		assertEquals(3, payService.queryChannel("app", t, "PAY", "1001", null, null, null).size());
		// No channel list is cached for h5, so the result is null.
		assertNull(payService.getPayChannel("1001", "h5", t, "PAY", null, null, null, "u1"));

		// Two settlement rows for C1, one with an account type and one with BANK, are saved
		// together and both read back.
		OcContractSettlDomain a = new OcContractSettlDomain();
		a.setContractBillcode("C1");
		a.setContractSettlBlance("101");
		a.setTenantCode(t);
		OcContractSettlDomain b = new OcContractSettlDomain();
		b.setContractBillcode("C1");
		b.setContractSettlBlance("BANK");
		b.setTenantCode(t);
		assertTrue(payService.saveContractSettlBatch(List.of(a, b)).isSuccess());
		assertEquals(2, payService.queryContractSettl("C1", t).size());
	}
}
