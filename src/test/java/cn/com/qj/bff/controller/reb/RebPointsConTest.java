/*
 * Drives the points endpoints under P. The tests create rules and fee applications with goods and
 * user lists, edit them, switch state, delete them, edit rebate rules and settings, and approve
 * write-offs that post money to recharge balances or outer accounts. Each test signs in as a
 * tenant named after the test method and seeds a channel record in Redis; saved records take their
 * member code from it. Gateway calls create the balance and account rows that approval updates,
 * and the assertions read those rows back to check amounts and ledger lines.
 */
package cn.com.qj.bff.controller.reb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import com.fasterxml.jackson.databind.JsonNode;

import redis.clients.jedis.Jedis;

import cn.com.qj.bff.BffTestBase;

class RebPointsConTest extends BffTestBase {

	private static final String P = "/web/reb/points/";

	/**
	 * Named after the test method rather than random, so reruns of one test use the same tenant.
	 */
	private String tenant;

	@BeforeEach
	void signInWithChannel(TestInfo info) throws Exception {
		tenant = "reb-" + info.getTestMethod().get().getName();
		signIn("{\"tenantCode\":\"" + tenant + "\",\"userCode\":\"u1\",\"memberCode\":\"m1\",\"userName\":\"张三\"}");
		// Writes to the Redis at localhost:6379; the hash field joins the channel code with the
		// tenant, and its JSON gives member code mm1, which saved records pick up.
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			jedis.hset("DisChannel-channelCode", "ch1-" + tenant, "{\"channelCode\":\"ch1\",\"goodsClass\":\"gc1\",\"memberMcode\":\"mm1\",\"memberMname\":\"渠道商\"}");
		}
	}

	/**
	 * The record travels as one JSON string parameter, so nested goods and user lists go with it.
	 */
	private JsonNode save(Map<String, Object> points) throws Exception {
		return call(P + "savePoints.json", "rebPointsDomainStr", MAPPER.writeValueAsString(points));
	}

	private JsonNode byCode(String code) throws Exception {
		return call(P + "getPoints.json", "pointsCode", code);
	}

	@Test
	void createViewAndListGrants() throws Exception {
		// A rule with fundType 1 and no upointsType gets a code starting FL; a second one for the
		// same channel and fund type is refused.
		JsonNode rule = save(Map.of("channelCode", "ch1", "fundType", "1", "pointsRatio", 0.3));
		assertTrue(rule.get("success").asBoolean(), rule.toString());
		assertTrue(rule.get("dataObj").asText().startsWith("FL"));
		JsonNode again = save(Map.of("channelCode", "ch1", "fundType", "1"));
		assertEquals("渠道规则已存在", again.get("msg").asText());

		// upointsType 1 with fundType 2 gets a code starting FYSQ, member code mm1 from the Redis
		// record and member name from the session's userName.
		String fy = save(Map.of("channelCode", "ch1", "upointsType", "1", "fundType", "2", "upointsName", "费用申请",
				"rebPointsGoodsDomainList", List.of(Map.of("skuCode", "s1")),
				"rebPointsUsersDomainList", List.of(Map.of("pointsUserOp", "ui1", "pointsuserUserRatio", 50))))
				.get("dataObj").asText();
		assertTrue(fy.startsWith("FYSQ"), fy);
		JsonNode got = byCode(fy);
		assertEquals("mm1", got.get("memberMcode").asText());
		assertEquals("张三", got.get("memberName").asText());
		assertEquals("s1", got.get("rebPointsGoodsDomainList").get(0).get("skuCode").asText());
		// Goods lines take the parent's channel code.
		assertEquals("ch1", got.get("rebPointsGoodsDomainList").get(0).get("channelCode").asText());
		assertEquals("ui1", got.get("rebPointsUsersDomainList").get(0).get("pointsUserOp").asText());
		// getPoints also accepts pointsId and returns the same record.
		assertEquals(fy, call(P + "getPoints.json", "pointsId", got.get("pointsId").asText()).get("pointsCode").asText());

		// Both records come back even with channelCode other, so the test expects this page query
		// to ignore that filter.
		assertEquals(2, call(P + "queryPointsPage.json", "channelCode", "other").get("list").size());
		JsonNode rules = call(P + "queryPointsPageStr.json", "channelCode", "ch1", "upointsType", "2").get("list");
		assertEquals(1, rules.size());
		assertEquals(1, rules.get(0).get("dataState").asInt());
	}

	@Test
	void editGrantAndRule() throws Exception {
		String fy = save(Map.of("channelCode", "ch1", "upointsType", "1", "fundType", "3", "dataState", 1,
				"rebPointsGoodsDomainList", List.of(Map.of("skuCode", "s1")))).get("dataObj").asText();
		String id = byCode(fy).get("pointsId").asText();
		// The test expects updatePoints to replace the goods and user lists with those sent (two
		// goods, one user) and to reset dataState from 1 to 0.
		JsonNode edited = call(P + "updatePoints.json", "rebPointsDomainStr", MAPPER.writeValueAsString(Map.of("pointsId", id,
				"upointsName", "改名", "channelCode", "ch1", "rebPointsGoodsDomainList", List.of(Map.of("skuCode", "s2"), Map.of("skuCode", "s3")),
				"rebPointsUsersDomainList", List.of(Map.of("pointsUserOp", "ui9")))));
		assertTrue(edited.get("success").asBoolean(), edited.toString());
		JsonNode got = byCode(fy);
		assertEquals("改名", got.get("upointsName").asText());
		assertEquals(0, got.get("dataState").asInt());
		assertEquals(2, got.get("rebPointsGoodsDomainList").size());
		assertEquals("ui9", got.get("rebPointsUsersDomainList").get(0).get("pointsUserOp").asText());

		// updatePointsStr also replaces the goods list, here with the single s7 line, and sets the
		// ratio to 0.5.
		assertTrue(call(P + "updatePointsStr.json", "rebPointsDomainStr", MAPPER.writeValueAsString(Map.of("pointsId", id,
				"pointsRatio", 0.5, "pointsGoodsScope", "1", "rebPointsGoodsDomainList", List.of(Map.of("skuCode", "s7")))))
				.get("success").asBoolean());
		got = byCode(fy);
		assertEquals(0.5, got.get("pointsRatio").asDouble());
		assertEquals("s7", got.get("rebPointsGoodsDomainList").get(0).get("skuCode").asText());
	}

	@Test
	void switchStateAndDelete() throws Exception {
		String code = save(Map.of("channelCode", "ch1", "fundType", "1")).get("dataObj").asText();
		String id = byCode(code).get("pointsId").asText();
		// Moves the state from 1 to 0, then sets pointsUstart to 1.
		assertTrue(call(P + "updatePointsState.json", "pointsId", id, "dataState", 0, "oldDataState", 1).get("success").asBoolean());
		assertTrue(call(P + "updatePointsUstart.json", "pointsId", id, "pointsUstart", 1).get("success").asBoolean());
		assertEquals(1, byCode(code).get("pointsUstart").asInt());

		// An empty id is refused with msg null.
		assertEquals("null", call(P + "deletePoints.json", "pointsId", "").get("msg").asText());
		assertTrue(call(P + "deletePoints.json", "pointsId", id).get("success").asBoolean());
		// After deletion, get by id answers with an empty body.
		assertTrue(callText(P + "getPoints.json", "pointsId", id).isEmpty());
	}

	@Test
	void rebateRulesAndSettings() throws Exception {
		// Rule and setting rows are seeded for this tenant through the gateway; their ids are read
		// from the first row of each page query.
		gateway("reb.pointsRule.savePointsRule", "bean", "rebPointsRuleDomain", Map.of("pointsRuleId", 0, "pointsRuleName", "规则", "pointsRuleRatio", 0.1, "tenantCode", tenant));
		gateway("reb.pointsConf.savePointsConf", "bean", "rebPointsConfDomain", Map.of("pointsConfId", 0, "pointsConfName", "设置", "tenantCode", tenant));
		String ruleId = call(P + "queryPointsRulePage.json").get("list").get(0).get("pointsRuleId").asText();
		// Updates send partial JSON with the id as a bare number; the rule's ratio goes from 0.1
		// to 0.2.
		assertTrue(call(P + "updatePointsRule.json", "rebPointsRuleDomainStr", "{\"pointsRuleId\":" + ruleId + ",\"pointsRuleRatio\":0.2}").get("success").asBoolean());
		assertEquals(0.2, call(P + "queryPointsRulePage.json").get("list").get(0).get("pointsRuleRatio").asDouble());

		String confId = call(P + "queryPointsConfPage.json").get("list").get(0).get("pointsConfId").asText();
		assertTrue(call(P + "updatePointsConf.json", "rebPointsConfDomainStr", "{\"pointsConfId\":" + confId + ",\"pointsConfName\":\"新设置\"}").get("success").asBoolean());
		// The setting's state endpoint takes only the new state, with no old state.
		assertTrue(call(P + "updatePointsConfState.json", "pointsConfId", confId, "dataState", 1).get("success").asBoolean());
		JsonNode conf = call(P + "queryPointsConfPage.json").get("list").get(0);
		assertEquals("新设置", conf.get("pointsConfName").asText());
		assertEquals(1, conf.get("dataState").asInt());

		String code = save(Map.of("channelCode", "ch1", "fundType", "1", "rebPointsGoodsDomainList", List.of(Map.of("skuCode", "s1"))))
				.get("dataObj").asText();
		// Goods lines keyed by pointsCode replace that record's goods: s1 gives way to s8 and s9,
		// in the order sent.
		assertTrue(call(P + "updatePointsConfSkuList.json", "rebPointsGoodsDomains", MAPPER.writeValueAsString(
				List.of(Map.of("pointsCode", code, "skuCode", "s8"), Map.of("pointsCode", code, "skuCode", "s9")))).get("success").asBoolean());
		JsonNode goods = byCode(code).get("rebPointsGoodsDomainList");
		assertEquals(2, goods.size());
		assertEquals("s8", goods.get(0).get("skuCode").asText());
	}

	@Test
	void approveWriteOffsPostsMoney() throws Exception {
		// The outer account number is FO plus the tenant, so it differs per test method.
		String no = "FO" + tenant;
		// Seeds a user info whose ucode links to a recharge balance of 100, plus an outer
		// sub-account of 80 and a top-level account for merchant M-tenant, all saved with id 0.
		gateway("um.user.saveUserinfo", "bean", "umUserinfoDomain", Map.of("userinfoCode", "ui-" + tenant, "userinfoUcode", "uc-" + tenant, "tenantCode", tenant));
		gateway("crp.urecharge.saveUrecharge", "bean", "crpUrechargeDomain", Map.of("urechargeId", 0, "userinfoCode", "uc-" + tenant, "rechargeMode", "0",
				"rechargeSmoney", 100, "rechargeAllmoney", 100, "rechargeName1", "余额户", "tenantCode", tenant));
		gateway("vd.faccountOuter.saveFaccountOuterSubset", "bean", "vdFaccountOuterSubsetDomain", Map.of("faccountOuterSubsetId", 0, "faccountOuterNo", no, "fundType", "01",
				"faccountAmount", 80, "tenantCode", tenant));
		gateway("vd.faccountOuter.saveFaccountOuter", "bean", "vdFaccountOuterDomain", Map.of("faccountOuterId", 0, "faccountOuterNo", no, "merchantCode", "M-" + tenant,
				"faccountType", "M01", "fundType", "01", "faccountReqno", "REQ1", "tenantCode", tenant));

		// pointsDatetype 2 posts to the user's recharge balance and 3 to the merchant's outer
		// account; the user lines' ratios carry the amounts 50 and -20.
		String toRecharge = save(Map.of("channelCode", "ch1", "upointsType", "1", "fundType", "3", "pointsDatetype", "2",
				"rebPointsUsersDomainList", List.of(Map.of("pointsUserOp", "ui-" + tenant, "pointsUserName", "甲", "pointsuserUserRatio", 50))))
				.get("dataObj").asText();
		String toAccount = save(Map.of("channelCode", "ch1", "upointsType", "1", "fundType", "3", "pointsDatetype", "3",
				"rebPointsUsersDomainList", List.of(Map.of("pointsUserOp", "M-" + tenant, "pointsuserUserRatio", -20))))
				.get("dataObj").asText();
		String id1 = byCode(toRecharge).get("pointsId").asText();
		String id2 = byCode(toAccount).get("pointsId").asText();

		// Both ids go comma separated into one approval call.
		JsonNode approved = call(P + "updateFYHXPointsStateSuccess.json", "pointsIdStr", id1 + "," + id2);
		assertTrue(approved.get("success").asBoolean(), approved.toString());
		assertEquals(1, byCode(toRecharge).get("dataState").asInt());
		JsonNode balance = gateway("crp.urecharge.queryUrecharge", "page", "tenantCode", tenant).get("list").get(0);
		// 100 + 50 = 150, and the flow line names the write-off code with direction 2.
		assertEquals(150, balance.get("rechargeSmoney").asInt());
		JsonNode flow = gateway("crp.urechargelist.queryUrechargelist", "page", "tenantCode", tenant).get("list").get(0);
		assertEquals(toRecharge, flow.get("rechargeOpno").asText());
		assertEquals("2", flow.get("urechargelistDir").asText());
		JsonNode account = gateway("vd.faccountOuter.queryFaccountOuterSubsetPage", "page", "faccountOuterNo", no).get("list");
		// 80 - 20 = 60. The same page holds ledger lines; at index 2 is the write-off's line, with
		// orderDc 1 and before-amount 80.
		assertEquals(60, account.get(0).get("faccountAmount").asInt());
		JsonNode ledger = account.get(2);
		assertEquals(toAccount, ledger.get("businessOrderno").asText());
		assertEquals("1", ledger.get("orderDc").asText());
		assertEquals(80, ledger.get("faccountBfamount").asInt());

		// Rejecting moves the record to state 2; the id string 1 is refused with msg null.
		assertTrue(call(P + "updateFYHXPointsStateNoPass.json", "pointsIdStr", id2).get("success").asBoolean());
		assertEquals(2, byCode(toAccount).get("dataState").asInt());
		assertEquals("null", call(P + "updateFYHXPointsStateNoPass.json", "pointsIdStr", "1").get("msg").asText());
	}

	/**
	 * Saves a write-off whose single user line carries the amount as its ratio and returns its id
	 * for approval.
	 */
	private String writeOff(String datetype, String user, int amount) throws Exception {
		String code = save(Map.of("channelCode", "ch1", "upointsType", "1", "fundType", "3", "pointsDatetype", datetype,
				"rebPointsUsersDomainList", List.of(Map.of("pointsUserOp", user, "pointsuserUserRatio", amount)))).get("dataObj").asText();
		return byCode(code).get("pointsId").asText();
	}

	@Test
	void failedPostingsAreReported() throws Exception {
		String no = "FO" + tenant;
		// 无id的账户余额与充值余额：平台拒绝更新
		gateway("vd.faccountOuter.saveFaccountOuterSubset", "bean", "vdFaccountOuterSubsetDomain", Map.of("faccountOuterNo", no, "fundType", "01",
				"faccountAmount", 80, "tenantCode", tenant));
		// The top-level account has id 0 as in the passing case, unlike the sub-account above.
		gateway("vd.faccountOuter.saveFaccountOuter", "bean", "vdFaccountOuterDomain", Map.of("faccountOuterId", 0, "faccountOuterNo", no, "merchantCode", "M-" + tenant,
				"faccountType", "M01", "fundType", "01", "tenantCode", tenant));
		gateway("crp.urecharge.saveUrecharge", "bean", "crpUrechargeDomain", Map.of("userinfoCode", "R-" + tenant, "rechargeMode", "0",
				"rechargeSmoney", 100, "rechargeAllmoney", 100, "tenantCode", tenant));
		// The B- balance is saved with urechargeId 0, unlike the R- one above.
		gateway("crp.urecharge.saveUrecharge", "bean", "crpUrechargeDomain", Map.of("urechargeId", 0, "userinfoCode", "B-" + tenant, "rechargeMode", "0",
				"rechargeSmoney", 100, "rechargeAllmoney", 100, "tenantCode", tenant));

		// Posting to the sub-account saved without an id fails, and the account page stays at two
		// entries.
		assertFalse(call(P + "updateFYHXPointsStateSuccess.json", "pointsIdStr", writeOff("3", "M-" + tenant, -20)).get("success").asBoolean());
		assertEquals(2, gateway("vd.faccountOuter.queryFaccountOuterSubsetPage", "page", "faccountOuterNo", no).get("list").size());
		// Posting 50 to the R- balance, saved without an id, fails and writes no flow line.
		assertFalse(call(P + "updateFYHXPointsStateSuccess.json", "pointsIdStr", writeOff("2", "R-" + tenant, 50)).get("success").asBoolean());
		assertEquals(0, gateway("crp.urechargelist.queryUrechargelist", "page", "tenantCode", tenant).get("list").size());
		// A batch whose first write-off targets the id-less account reports failure, though its
		// second targets the B- balance.
		JsonNode approved = call(P + "updateFYHXPointsStateSuccess.json", "pointsIdStr", writeOff("3", "M-" + tenant, -10) + "," + writeOff("2", "B-" + tenant, 50));
		assertFalse(approved.get("success").asBoolean(), approved.toString());

		// With no user lines and no pointsDatetype there is nothing to post, so approval succeeds
		// and sets state 1.
		String plain = byCode(save(Map.of("channelCode", "ch1", "upointsType", "1", "fundType", "3")).get("dataObj").asText()).get("pointsId").asText();
		assertTrue(call(P + "updateFYHXPointsStateSuccess.json", "pointsIdStr", plain).get("success").asBoolean());
		assertEquals(1, call(P + "getPoints.json", "pointsId", plain).get("dataState").asInt());
	}
}
