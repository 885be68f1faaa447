/*
 * Exercises the back-office auction endpoints against the running app. It covers creating and
 * editing auctions, deleting only after termination, revoking, republishing and state changes, and
 * platform audits. It also covers member-filtered lists, lots with their enrollments, deposit
 * amounts and the Excel export of lots. Each test builds its own auctions through the AtTestBase
 * helpers. It then checks fields of the returned records, or the exact error messages for bad
 * input or a missing session.
 */
package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** 后台：场次的新建、修改、删除、状态、审核、列表、包裹、保证金、导出 */
class AuctionConTest extends AtTestBase {

	private JsonNode get(String id) throws Exception {
		return call(A + "getAuction.json", "auctionId", id);
	}

	@Test
	void createEditViewAuction() throws Exception {
		JsonNode a = auction("场次一", "01", PAST);
		// 15 is the weight of S1 (10) plus S2 (5); the seller code comes from the session's
		// userPcode, m1.
		assertEquals(15, a.get("goodsWeight").asInt());
		assertEquals("m1", s(a, "memberCode"));
		String id = s(a, "auctionId");
		// Package index 1 is the one built from S2, so it shows S2's price of 200 and the
		// warehouse saved with the resource goods.
		JsonNode lot = get(id).get("auctionGinfoReDomainList").get(1);
		assertEquals("一号库", s(lot.get("atAuctionGoodsDomain").get(0), "warehouseName"));
		assertEquals(200, lot.get("pricesetNprice").asInt());
		assertEquals("ok", res(A + "updateAuction.json", "auctionId", id, "auctionName", "改名"));
		assertEquals("改名", s(get(id), "auctionName"));
		// The JSON embeds auctionId as a bare number, so the id text must be numeric.
		assertEquals("ok", res(A + "updateAuctionByJson.json", "atAuctionDomainStr", "{\"auctionId\":" + id + ",\"auctionName\":\"再改\"}"));
		assertEquals("再改", s(call(A + "getAuctionForPaas.json", "auctionId", id), "auctionName"));
		JsonNode byJson = call(A + "saveAuctionByJson.json", "atAuctionDomainStr", "{\"auctionName\":\"预告\",\"auctionType\":\"00\"}");
		assertEquals("预告", s(byCode(s(byJson, "dataObj")), "auctionName"));
		// With no atAuctionDomainStr at all, the endpoint answers param is null.
		assertEquals("param is null", res(A + "saveAuctionByJson.json"));
		// G9 was never seeded for this tenant, so the save is rejected.
		assertEquals("参数错误", res(A + "saveAuction.json", "auctionName", "无货", "auctionGinfoStr",
				"[{\"auctionGinfoName\":\"包\",\"atAuctionGoodsDomain\":[{\"goodsCode\":\"G9\",\"tenantCode\":\"" + tenant + "\"}]}]"));
		// Clearing the token sends the request without a session, and the save is rejected with
		// the same message.
		token = null;
		assertEquals("参数错误", res(A + "saveAuction.json", "auctionName", "x"));
	}

	@Test
	void deleteAuctions() throws Exception {
		JsonNode a = auction("删一", "01", PAST);
		// Deleting by code is refused until the auction has been terminated.
		assertEquals("只能在终止状态才能删除", res(A + "deleteAuctionByCode.json", "auctionCode", s(a, "auctionCode")));
		assertEquals("ok", res(A + "updateAuctionTerminationForAt.json", "auctionStr", s(a, "auctionId")));
		assertEquals("ok", res(A + "deleteAuctionByCode.json", "auctionCode", s(a, "auctionCode")));
		assertNull(byCode(s(a, "auctionCode")));
		JsonNode b = auction("删二", "01", PAST);
		// Deleting by id, by contrast, succeeds here without terminating first.
		assertEquals("ok", res(A + "deleteAuction.json", "auctionId", s(b, "auctionId")));
		assertNull(byCode(s(b, "auctionCode")));
		// An empty id yields the message null.
		assertEquals("null", res(A + "deleteAuction.json", "auctionId", ""));
	}

	@Test
	void revokeTerminateRepublish() throws Exception {
		String id = s(auction("撤一", "01", PAST), "auctionId");
		// Revoking moves dataState to 3, after which the plain termination endpoint refuses
		// because it only acts on new auctions.
		assertEquals("ok", res(A + "deleteAuctionRevoke.json", "auctionId", id));
		assertEquals(3, get(id).get("dataState").asInt());
		assertEquals("新增状态才能撤销", res(A + "updateAuctionTermination.json", "auctionId", id));
		assertEquals("ok", res(A + "updateAcutionReleases.json", "auctionId", id));
		// Republishing leaves a copy with the same name in state 0, and that copy still has both
		// packages.
		JsonNode copies = call(A + "queryAuctionPageForPaas.json", "auctionName", "撤一", "dataState", 0).get("list");
		assertEquals(2, copies.get(0).get("auctionGinfoReDomainList").size());

		String idB = s(auction("终一", "01", PAST), "auctionId");
		// Terminating through the ForAt endpoint sets dataState 2; a release followed by a state
		// change from 0 to 1 then brings it to 1.
		assertEquals("ok", res(A + "updateAuctionTerminationForAt.json", "auctionStr", idB));
		assertEquals(2, get(idB).get("dataState").asInt());
		assertEquals("ok", res(A + "updateAcutionRelease.json", "auctionId", idB));
		assertEquals("ok", res(A + "updateAuctionState.json", "auctionId", idB, "dataState", 1, "oldDataState", 0));
		assertEquals(1, get(idB).get("dataState").asInt());
		// An auction whose start lies far ahead cannot be terminated yet.
		String later = s(auction("未开始", "01", "2099/01/01 10:00:00"), "auctionId");
		assertEquals("只能在公告开始的时候才能终止！", res(A + "updateAuctionTerminationForAt.json", "auctionStr", later));
	}

	@Test
	void platformAudit() throws Exception {
		String id = s(auction("审一", "01", PAST), "auctionId");
		// The announcement audit is set first; the trailer audit then moves from 1 to 2, with the
		// prior value passed as oldauctionAudit.
		assertEquals("ok", res(A + "updateAuctionAuditPaas.json", "auctionId", id, "auctionAudit", 1, "auctionAuremark", "好"));
		assertEquals("ok", res(A + "updateAuctionTrailerAudit.json", "auctionId", id, "auctionAudit", 2, "oldauctionAudit", 1));
		assertEquals(2, get(id).get("auctionAudit").asInt());
		// Without a token the audit endpoint reports a missing user session.
		token = null;
		assertEquals("userSession is null", res(A + "updateAuctionAuditPaas.json", "auctionId", id));
	}

	@Test
	void backOfficeLists() throws Exception {
		String a = s(auction("公告甲", "01", PAST), "auctionCode");
		String b = s(auction("预告乙", "00", PAST), "auctionId");
		lots(a);
		// Seeds a member authority record for m1, which the member-filtered page below relies on.
		save("um.memoauth.saveMemoauth", "memberCode", "m1", "dataState", 1);
		// Filtering by member m1 and type 01 returns a first hit that carries two packages.
		JsonNode page = call(A + "queryAuctionPage.json", "theMemberType", "at_auction_mem", "colValue0", "m1", "auctionType", "01");
		assertEquals(2, page.get("list").get(0).get("auctionGinfoReDomainList").size());
		assertEquals(1, call(A + "queryAuctionPagePaas.json", "theMemberType", "at_auction_mem").get("list").size());
		assertEquals(1, call(A + "queryAuctionPageNoticeForPaas.json").get("list").size());
		// Once auction b passes trailer audit, it heads the notice list.
		assertEquals("ok", res(A + "updateAuctionTrailerAudit.json", "auctionId", b, "auctionAudit", 1));
		assertEquals("预告乙", s(call(A + "queryAuctionPageNotice.json").get("list").get(0), "auctionName"));
		save("at.atAuctionMem.saveAuctionMem", "auctionCode", a, "auctionMemOpcode", "g1");
		assertEquals("g1", s(call(A + "queryAuctionMemPage.json", "auctionCode", a).get("list").get(0), "auctionMemOpcode"));
		// Both auctions belong to m1; signing in as m2 in the same tenant leaves the list empty.
		assertEquals(2, call(A + "queryAuctionPageForAt.json").get("list").size());
		signIn("m2", "卖家乙");
		assertEquals(0, call(A + "queryAuctionPageForAt.json").get("list").size());
	}

	@Test
	void lotsOfAnAuction() throws Exception {
		JsonNode a = auction("包裹场", "01", PAST);
		String code = s(a, "auctionCode");
		JsonNode lots = lots(code);
		assertEquals(15, lots.get(1).get("goodsSupplyweight").asInt());
		// Lot 乙包 bundles G1 (weight 10, price 100) and G2 (weight 5, price 200). The expected
		// 133.334 equals (10*100 + 5*200) / 15 = 133.33…, rounded up at the third decimal.
		assertEquals("133.334", s(lots.get(1), "pricesetNprice"));
		String lot = s(lots.get(0), "auctionGinfoCode");
		assertEquals("甲包", s(call(A + "getAuctionGinfo.json", "auctionGinfCode", lot), "auctionGinfoName"));
		// Two buyers enrolled with both states set to 1 make enrollSum 2, and the member name
		// shown begins with an asterisk.
		for (String buyer : new String[] { "b1", "b2" }) {
			save("at.atAuctionEnroll.saveAuctionEnroll", "auctionCode", code, "memberBcode", buyer,
					"auctionEnrollQstate", 1, "auctionEnrollDstate", 1);
		}
		JsonNode shown = call(A + "queryAuctionGinfo.json", "auctionCode", code).get("list");
		assertEquals(2, shown.get(0).get("enrollSum").asInt());
		assertTrue(s(shown.get(0), "auctionGinfoMemname").startsWith("*"));
		assertEquals(2, call(A + "getAtAuctionGinfoListByAuctionId.json", "auctionId", s(a, "auctionId")).get("list").size());
		// An empty lot code gives an empty body instead of JSON.
		assertTrue(callText(A + "getAuctionGinfo.json", "auctionGinfCode", "").isEmpty());
	}

	@Test
	void depositRanges() throws Exception {
		JsonNode a = auction("保证金场", "01", PAST);
		JsonNode lot = lots(s(a, "auctionCode")).get(0);
		// The deposit is set first for the whole auction and then for one lot, and each value is
		// read back from its own endpoint.
		assertEquals("ok", res(A + "updateAuctionDtRange.json", "auctionId", s(a, "auctionId"), "auctionruleDpnum", 500));
		assertEquals(500, get(s(a, "auctionId")).get("auctionruleDpnum").asInt());
		assertEquals("ok", res(A + "updateAuctionGinfoDtRange.json", "paramStr", "[{\"auctionGinfoId\":" + lot.get("auctionGinfoId") + ",\"auctionruleDpnum\":50}]"));
		assertEquals(50, call(A + "getAuctionGinfo.json", "auctionGinfCode", s(lot, "auctionGinfoCode")).get("auctionruleDpnum").asInt());
		assertEquals("参数为空", res(A + "updateAuctionGinfoDtRange.json"));
	}

	@Test
	void exportLotsToExcel() throws Exception {
		String code = s(auction("导出场", "01", PAST), "auctionCode");
		lots(code);
		// A plain GET with the code in the query string. header throws on a null token, which
		// cannot happen here because each test signs in first.
		HttpResponse<byte[]> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
				+ port + A + "queryAuctionGinfoExport.json?auctionCode=" + code)).header("token", token).build(),
				HttpResponse.BodyHandlers.ofByteArray());
		assertTrue(response.headers().firstValue("Content-Type").get().startsWith("application/vnd.ms-excel"));
		try (HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(response.body()))) {
			HSSFSheet sheet = wb.getSheet("资源列表");
			// getLastRowNum is zero-based, so 2 means three rows, indexes 0 to 2.
			assertEquals(2, sheet.getLastRowNum());
			assertEquals("导出场", sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals("乙包", sheet.getRow(2).getCell(2).getStringCellValue());
		}
	}
}
