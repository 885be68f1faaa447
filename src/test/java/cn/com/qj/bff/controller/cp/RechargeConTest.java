/*
 * Drives the recharge endpoints under /web/cp/recharge/ over HTTP, with each test in a fresh
 * random tenant so list counts see only its own records. Setup signs in as member 1001 and saves
 * two members, 1001 and 1002. It also saves two inbound pc channels: 01 with account type 101, and
 * 02 as a bank channel with an empty type. Each member gets a type-101 outer account, with
 * balances 50 and 0. The offline helper creates a recharge through channel 01 and resolves its id
 * through byCode. Most tests then move that id through approval calls and read dataState back with
 * state. Other tests cover exchange-rate lookup, bulk imports, voucher upload, Excel export and
 * channel listings with balances.
 */
package cn.com.qj.bff.controller.cp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;
import redis.clients.jedis.Jedis;

class RechargeConTest extends BffTestBase {

	private static final String P = "/web/cp/recharge/";

	/**
	 * Directory the Excel export is written to; listsExportsAndOwnList scans it for the newest
	 * file.
	 */
	@Value("${bff.export.dir}")
	private String exportDir;

	/**
	 * Root directory under which uploaded vouchers are stored; fileUrl in the upload response is
	 * relative to it.
	 */
	@Value("${bff.file.dir}")
	private String fileDir;

	/** 每个测试自己的租户 */
	private String t;

	@BeforeEach
	void seed() throws Exception {
		// A new 8-character suffix per test keeps each test's data apart from every other test and
		// from earlier runs.
		t = "pay-" + UUID.randomUUID().toString().substring(0, 8);
		// userPcode 1001 ties the session to the member saved next. This is why offline saves
		// resolve 甲公司 and the own-member list returns only 1001's rows.
		signIn("{\"tenantCode\":\"" + t + "\",\"userCode\":\"u1\",\"userName\":\"admin\",\"userPcode\":\"1001\"}");
		gateway("um.user.saveUserinfo", "bean", "umUserinfoDomain", Map.of("userinfoCode", "1001",
				"userinfoCompname", "甲公司", "qualityQtypeCode", "1", "tenantCode", t));
		gateway("um.user.saveUserinfo", "bean", "umUserinfoDomain", Map.of("userinfoCode", "1002",
				"userinfoCompname", "乙公司", "qualityQtypeCode", "0", "tenantCode", t));
		// Channel 01's type 101 matches the account type saved below. That match is what pairs
		// channel 01 with account A101 and its balance 50 in queryChannel.
		channel("01", "线下转账", "101", "ACCOUNT");
		channel("02", "网银", "", "BANK");
		account("1001", "101", "A101", 50);
		account("1002", "101", "B101", 0);
	}

	/**
	 * Saves a pc inbound channel in the current tenant; an empty type marks a channel that has no
	 * account behind it.
	 */
	private void channel(String code, String name, String type, String actor) throws Exception {
		gateway("pte.ptfchannel.savePtfchannel", "bean", "ptePtfchannelReDomain", Map.of("fchannelCode", code,
				"fchannelName", name, "fchannelType", type, "dicActorCode", actor, "fchannelPmodeCode", "pc",
				"fchannelDr", "IN", "tenantCode", t));
	}

	/**
	 * Saves an outer account for a member; the type is what channels and fund types are matched
	 * against.
	 */
	private void account(String member, String type, String no, int amount) throws Exception {
		gateway("vd.faccountOuter.saveFaccountOuter", "bean", "vdFaccountOuterDomain", Map.of("merchantCode", member,
				"faccountType", type, "faccountOuterNo", no, "faccountAmount", amount, "tenantCode", t));
	}

	/** 线下充值新增，返回其ID */
	private String offline(String member, String money, String opcode) throws Exception {
		// Posts an offline recharge through channel 01, then looks up the saved record by the
		// returned code to get its id.
		JsonNode saved = call(P + "blessingPointRecharge.json", "userinfoCode", member, "fchannelCode", "01",
				"rechargeMoney", money, "rechargeOpcode", opcode, "oauthEnvCode", "pc");
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		return byCode(saved.get("dataObj").asText()).get("rechargeId").asText();
	}

	/**
	 * Assumes at least one match. On an empty list get(0) yields null, and the caller's next get
	 * throws.
	 */
	private JsonNode byCode(String code) throws Exception {
		return call(P + "queryRechargePage.json", "rechargeCode", code).get("list").get(0);
	}

	private int state(String id) throws Exception {
		return call(P + "getRecharge.json", "rechargeId", id).get("dataState").asInt();
	}

	@Test
	void rechargeRecordCrudAndState() throws Exception {
		// Seeds the channel cache in the local Redis, keyed by channel code plus tenant. This lets
		// the saved record's channelName be checked against 渠道一.
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			jedis.hset("DisChannel-channelCode", "ch1-" + t, "{\"channelCode\":\"ch1\",\"channelName\":\"渠道一\"}");
		}
		JsonNode saved = call(P + "saveRecharge.json", "userinfoCode", "1001", "rechargeMoney", "100", "channelCode", "ch1");
		JsonNode rec = byCode(saved.get("dataObj").asText());
		assertEquals("渠道一", rec.get("channelName").asText());
		String id = rec.get("rechargeId").asText();

		assertTrue(call(P + "updateRecharge.json", "rechargeId", id, "rechargeMoney", "120").get("success").asBoolean());
		assertEquals(120, call(P + "getRecharge.json", "rechargeId", id).get("rechargeMoney").asInt());
		assertTrue(call(P + "updateRechargeState.json", "rechargeId", id, "dataState", 1, "oldDataState", 0)
				.get("success").asBoolean());
		// An empty id gives a response whose msg text is the string null.
		assertEquals("null", call(P + "deleteRecharge.json", "rechargeId", "").get("msg").asText());
		assertTrue(call(P + "deleteRecharge.json", "rechargeId", id).get("success").asBoolean());
		// After the delete, getRecharge returns an empty body.
		assertTrue(callText(P + "getRecharge.json", "rechargeId", id).isEmpty());
	}

	@Test
	void offlineRechargeWithRateBatchAndVoucher() throws Exception {
		JsonNode rec = call(P + "getRecharge.json", "rechargeId", offline("1001", "100", "V1"));
		// The classify code 101 is channel 01's type, and the name and user come from member 1001
		// and the session.
		assertEquals("101", rec.get("fchannelClassifyCode").asText());
		assertEquals("甲公司", rec.get("userinfoName").asText());
		assertEquals("u1", rec.get("userCode").asText());
		assertEquals("基本户", rec.get("userbankName").asText());
		// Channel 09 was never saved, so the offline save fails.
		assertFalse(call(P + "blessingPointRecharge.json", "userinfoCode", "1001", "fchannelCode", "09",
				"oauthEnvCode", "pc").get("success").asBoolean());

		// V1 is already taken by the record just saved, so dataObj is null; the unused V2 gets the
		// text true.
		assertTrue(call(P + "checkRechargeOpcode.json", "rechargeOpcode", "V1").get("dataObj").isNull());
		assertEquals("true", call(P + "checkRechargeOpcode.json", "rechargeOpcode", "V2").get("dataObj").asText());

		// Before any exchange rate is stored, the save is refused with the rate-missing message.
		assertEquals("汇率未配置", call(P + "saveblessingPointRecharge.json", "userinfoCode", "1001", "fchannelCode", "01",
				"rechargeMoney", "10", "oauthEnvCode", "pc").get("msg").asText());
		// A rate stored under another tenant must not be used; the 7 saved next for this tenant
		// must be.
		gateway("dd.falgSetting.saveFalgSetting", "bean", "ddFalgSettingDomain",
				Map.of("flagSettingCode", "exchangerate", "flagSettingPro", "6.5", "tenantCode", "other-" + t));
		gateway("dd.falgSetting.saveFalgSetting", "bean", "ddFalgSettingDomain",
				Map.of("flagSettingCode", "exchangerate", "flagSettingPro", "7", "tenantCode", t));
		JsonNode rated = call(P + "saveblessingPointRecharge.json", "userinfoCode", "1001", "fchannelCode", "01",
				"rechargeMoney", "10", "oauthEnvCode", "pc");
		// The record keeps the applied rate in partnerCode.
		assertEquals("7", byCode(rated.get("dataObj").asText()).get("partnerCode").asText());
		JsonNode rute = call(P + "queryBlessingPointDataStatePageRute.json", "partnerCode", "7");
		// Stored amount is money times rate: 10 × 7 = 70.
		assertEquals(70, rute.get("list").get(0).get("rechargeMoney").asInt());

		// The first row names its member only by company name; the second gives the member code.
		String batch = MAPPER.writeValueAsString(List.of(
				Map.of("userinfoName", "乙公司", "fundType", "01", "fchannelCode", "01", "rechargeMoney", 20),
				Map.of("userinfoCode", "1001", "fundType", "01", "fchannelCode", "01", "rechargeMoney", 30)));
		JsonNode failed = call(P + "blessingPointRechargeBatch.json", "cpRechargeDomainStr", batch);
		// dataObj lists the rows that failed, so size 0 means both were saved.
		assertEquals(0, failed.get("dataObj").size(), failed.toString());
		JsonNode b = call(P + "queryRechargePage.json", "userinfoCode", "1002").get("list").get(0);
		// Member 1002's row is bound to its own type-101 account, B101.
		assertEquals("B101", b.get("userbankNo").asText());
		// A row with neither name nor code aborts the batch with the bad-user message.
		assertEquals("用户信息不正确", call(P + "blessingPointRechargeBatch.json", "cpRechargeDomainStr", "[{}]")
				.get("msg").asText());
	}

	@Test
	void uploadVoucher() throws Exception {
		// The multipart body is built by hand: a fileSort field and one file part between random
		// boundaries.
		String boundary = "b" + UUID.randomUUID();
		String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"fileSort\"\r\n\r\nvoucher\r\n--"
				+ boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"v1.jpg\"\r\n"
				+ "Content-Type: image/jpeg\r\n\r\nJPEGDATA\r\n--" + boundary + "--\r\n";
		// Sent with a plain HttpClient and the session token header, to the test server's port.
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + P + "uploadRechargeFile.json"))
				.header("Content-Type", "multipart/form-data; boundary=" + boundary).header("token", token)
				.POST(HttpRequest.BodyPublishers.ofString(body)).build();
		JsonNode file = MAPPER.readTree(HttpClient.newHttpClient().send(request,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body());
		assertEquals("v1.jpg", file.get("fileName").asText());
		File stored = new File(fileDir, file.get("fileUrl").asText());
		// The stored path starts with the tenant and then the fileSort value.
		assertTrue(file.get("fileUrl").asText().startsWith(t + "/voucher/"));
		// The saved file holds exactly the bytes of the file part.
		assertEquals("JPEGDATA", Files.readString(stored.toPath()));
	}

	@Test
	void approvalWorkflow() throws Exception {
		String a = offline("1001", "100", "W1");
		String b = offline("1002", "200", "W2");
		// Both records are submitted in one comma-joined call and move to state 1.
		assertTrue(call(P + "submissionExamineBatch.json", "rechargeIds", a + "," + b).get("success").asBoolean());
		assertEquals(1, state(a));
		// Submitting a again is refused because it is no longer waiting to be submitted.
		assertEquals("请操作待提交状态数据", call(P + "submissionExamineBatch.json", "rechargeIds", a).get("msg").asText());
		assertTrue(call(P + "examineBlessingPointSuccess.json", "rechargeId", a, "memo", "ok").get("success").asBoolean());
		assertTrue(call(P + "examineBlessingPointFail.json", "rechargeId", b, "memo", "no").get("success").asBoolean());
		// Rejection sets state -1.
		assertEquals(-1, state(b));
		// Checking the approved record moves it to 3, and checking the rejected one fails.
		assertTrue(call(P + "checkBlessingPoint.json", "rechargeId", a).get("success").asBoolean());
		assertEquals(3, state(a));
		assertFalse(call(P + "checkBlessingPoint.json", "rechargeId", b).get("success").asBoolean());
		assertEquals("null", call(P + "submissionExamine.json", "rechargeId", "").get("msg").asText());

		String c = offline("1001", "10", "W3");
		String d = offline("1001", "20", "W4");
		// c is edited while still unsubmitted, and the ForAt read shows the new amount.
		assertTrue(call(P + "updateBlessingPoint.json", "rechargeId", c, "rechargeMoney", "15").get("success").asBoolean());
		assertEquals(15, call(P + "getRechargeForAt.json", "rechargeId", c).get("rechargeMoney").asInt());
		// The ForAt approve and reject work on records that were never submitted: c goes to 2 and
		// d to -1.
		assertTrue(call(P + "examineBlessingPointSuccessForAt.json", "rechargeId", c).get("success").asBoolean());
		assertTrue(call(P + "examineBlessingPointFailForAt.json", "rechargeId", d).get("success").asBoolean());
		assertEquals(2, state(c));
		assertEquals(-1, state(d));
		String e = offline("1002", "5", "W5");
		assertTrue(call(P + "submissionExamine.json", "rechargeId", e).get("success").asBoolean());
		// 批量审核：前一条失败（c 已审核）不被后一条的成功掩盖
		assertFalse(call(P + "examineBlessingPointSuccess.json", "rechargeId", c + "," + e).get("success").asBoolean());
		// e is still approved even though the batch as a whole reports failure.
		assertEquals(2, state(e));
	}

	@Test
	void listsExportsAndOwnList() throws Exception {
		offline("1001", "100", "L1");
		String b = offline("1002", "200", "L2");
		call(P + "submissionExamine.json", "rechargeId", b);
		assertEquals(2, call(P + "queryBlessingPointPage.json").get("list").size());
		// Only b was submitted, so only b is in state 1.
		assertEquals(1, call(P + "queryBlessingPointDataStatePage.json", "dataState", 1).get("list").size());
		assertEquals(2, call(P + "queryRechargePageForAt.json").get("list").size());
		// The own-member list shows only the signed-in member 1001's record.
		JsonNode own = call(P + "queryRechargePageForAtByMem.json").get("list");
		assertEquals(1, own.size());
		assertEquals("1001", own.get(0).get("userinfoCode").asText());

		// With excelTemplate set, the call writes a file instead of returning JSON, so the body is
		// empty.
		assertTrue(callText(P + "queryBlessingPointPage.json", "excelTemplate", "reChargeApply").isEmpty());
		// The directory can hold exports from earlier tests and runs, so the loop below picks the
		// most recently modified match.
		File[] files = new File(exportDir).listFiles((dir, name) -> name.startsWith("reChargeApplyList-"));
		File xls = null;
		for (File f : files) {
			if (null == xls || f.lastModified() > xls.lastModified()) {
				xls = f;
			}
		}
		assertNotNull(xls);
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
			HSSFSheet sheet = wb.getSheetAt(0);
			// Last row index 2 is the header row plus the two records.
			assertEquals(2, sheet.getLastRowNum());
			int col = 0;
			// Finds the dataState column by its header text rather than a fixed position.
			while (!"dataState".equals(sheet.getRow(0).getCell(col).getStringCellValue())) {
				col++;
			}
			// The state is written as a label, 待提交 or 待审核, not as a number.
			assertTrue(List.of("待提交", "待审核").contains(sheet.getRow(1).getCell(col).getStringCellValue()));
		}
	}

	@Test
	void bulkPointsAndDeposit() throws Exception {
		// A points channel of type 103, plus type-103 and type-105 accounts for member 1001, back
		// the point and deposit imports below.
		channel("03", "积分", "103", "ACCOUNT");
		account("1001", "103", "A103", 0);
		account("1001", "105", "A105", 0);
		String points = MAPPER.writeValueAsString(List.of(Map.of("userinfoName", "甲公司", "rechargeMoney", 8),
				Map.of("userinfoName", "无此人", "rechargeMoney", 9)));
		// The unknown second name produces the bad-user message for the batch.
		assertEquals("用户信息不正确", call(P + "integralRechargeForAtBatch.json", "paramStr", points, "oauthEnvCode", "pc").get("msg").asText());
		// The valid first row is still saved, against the type-103 account A103.
		JsonNode jifen = call(P + "queryJifenRechargePageForAt.json").get("list");
		assertEquals(1, jifen.size());
		assertEquals("A103", jifen.get(0).get("userbankNo").asText());

		// Uses up opcode D1 so the deposit row with D1 counts as a duplicate.
		offline("1001", "1", "D1");
		String deposit = MAPPER.writeValueAsString(List.of(
				Map.of("userinfoName", "甲公司", "rechargeOpcode", "D2", "fchannelCode", "01", "rechargeMoney", 3),
				Map.of("userinfoName", "甲公司", "rechargeOpcode", "D1", "fchannelCode", "01", "rechargeMoney", 4),
				Map.of("userinfoName", "甲公司", "rechargeOpcode", "D3", "fchannelCode", "09", "rechargeMoney", 5)));
		JsonNode dup = call(P + "blessingPointRechargeForAtBatch.json", "paramStr", deposit, "oauthEnvCode", "pc").get("dataObj");
		// The failed rows come back in input order: D1 for the duplicate opcode and D3 for the
		// unknown channel 09.
		assertEquals(2, dup.size());
		assertEquals("D1", dup.get(0).get("rechargeOpcode").asText());
		assertEquals("D3", dup.get(1).get("rechargeOpcode").asText());
		JsonNode d2 = call(P + "queryRechargePage.json", "rechargeOpcode", "D2").get("list").get(0);
		// The saved deposit row gets fund type 05 and is bound to the type-105 account A105.
		assertEquals("05", d2.get("fundType").asText());
		assertEquals("A105", d2.get("faccountId").asText());
		// Member 1002 has no type-105 account, so the deposit is refused with the account-missing
		// message.
		assertEquals("保证金账户不存在", call(P + "blessingPointRechargeForAtBatch.json", "paramStr",
				"[{\"userinfoName\":\"乙公司\",\"fchannelCode\":\"01\"}]").get("msg").asText());
	}

	@Test
	void rechargeChannelsWithBalances() throws Exception {
		JsonNode channels = call(P + "queryChannel.json", "oauthEnvCode", "pc");
		// Both pc channels are returned as a bare array.
		assertEquals(2, channels.size());
		for (JsonNode c : channels) {
			if ("01".equals(c.get("fchannelCode").asText())) {
				assertEquals("A101", c.get("faccountOuterNo").asText());
				assertEquals(50, c.get("faccountAmount").asInt());
			} else {
				assertEquals("BANK", c.get("dicActorCode").asText());
			}
		}
		// Without oauthEnvCode the response body is empty.
		assertTrue(callText(P + "queryChannel.json").isEmpty());
	}
}
