package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** 后台：场次的新建、修改、删除、状态、审核、列表、包裹、保证金、导出 */
class AuctionConTest extends AtTestBase {

	private static final String PAST = "2020/01/01 10:00:00";

	private JsonNode get(JsonNode auction) throws Exception {
		return call(A + "getAuction.json", "auctionId", auction.get("auctionId").asText());
	}

	private boolean ok(String path, Object... kv) throws Exception {
		return call(A + path, kv).get("success").asBoolean();
	}

	@Test
	void createEditViewAuction() throws Exception {
		JsonNode a = auction("场次一", "01", PAST);
		assertEquals(15, a.get("goodsWeight").asInt());
		assertEquals("m1", a.get("memberCode").asText());
		JsonNode got = get(a);
		assertEquals(2, got.get("auctionGinfoReDomainList").size());
		assertEquals("一号库", got.get("auctionGinfoReDomainList").get(1).get("atAuctionGoodsDomain").get(0).get("warehouseName").asText());
		assertEquals(200, got.get("auctionGinfoReDomainList").get(1).get("pricesetNprice").asInt());
		String id = a.get("auctionId").asText();
		assertTrue(ok("updateAuction.json", "auctionId", id, "auctionName", "改名"));
		assertEquals("改名", get(a).get("auctionName").asText());
		assertTrue(ok("updateAuctionByJson.json", "atAuctionDomainStr", "{\"auctionId\":" + id + ",\"auctionName\":\"再改\"}"));
		assertEquals("再改", call(A + "getAuctionForPaas.json", "auctionId", id).get("auctionName").asText());

		JsonNode byJson = call(A + "saveAuctionByJson.json", "atAuctionDomainStr",
				"{\"auctionName\":\"预告\",\"auctionType\":\"00\",\"auctionSdate\":\"2020-01-01 10:00:00\"}");
		assertEquals("预告", byCode(byJson.get("dataObj").asText()).get("auctionName").asText());
		assertEquals("param is null", call(A + "saveAuctionByJson.json").get("msg").asText());
		token = null;
		assertEquals("参数错误", call(A + "saveAuction.json", "auctionName", "x").get("msg").asText());
	}

	@Test
	void deleteAuctions() throws Exception {
		JsonNode a = auction("删一", "01", PAST);
		String code = a.get("auctionCode").asText();
		assertEquals("只能在终止状态才能删除", call(A + "deleteAuctionByCode.json", "auctionCode", code).get("msg").asText());
		assertEquals("只能在终止状态才能删除", call(A + "deleteAuctionsForPaas.json", "auctionId", a.get("auctionId").asText()).get("msg").asText());
		assertTrue(ok("updateAuctionTerminationForAt.json", "auctionStr", a.get("auctionId").asText()));
		assertTrue(ok("deleteAuctionByCode.json", "auctionCode", code));
		assertNull(byCode(code));
		JsonNode b = auction("删二", "01", PAST);
		assertTrue(ok("deleteAuction.json", "auctionId", b.get("auctionId").asText()));
		assertNull(byCode(b.get("auctionCode").asText()));
		assertEquals("null", call(A + "deleteAuction.json", "auctionId", "").get("msg").asText());
	}

	@Test
	void revokeTerminateRepublish() throws Exception {
		JsonNode a = auction("撤一", "01", PAST);
		String id = a.get("auctionId").asText();
		assertTrue(ok("deleteAuctionRevoke.json", "auctionId", id));
		assertEquals(3, get(a).get("dataState").asInt());
		assertEquals("新增状态才能撤销", call(A + "updateAuctionTermination.json", "auctionId", id).get("msg").asText());
		assertTrue(ok("updateAcutionReleases.json", "auctionId", id));
		JsonNode copies = call(A + "queryAuctionPageForPaas.json", "auctionName", "撤一", "dataState", 0).get("list");
		assertEquals(1, copies.size());
		assertEquals(2, copies.get(0).get("auctionGinfoReDomainList").size());

		JsonNode b = auction("终一", "01", PAST);
		String idB = b.get("auctionId").asText();
		assertTrue(ok("updateAuctionTerminationForAt.json", "auctionStr", idB));
		assertEquals(2, get(b).get("dataState").asInt());
		assertTrue(ok("updateAcutionRelease.json", "auctionId", idB));
		assertEquals(0, get(b).get("dataState").asInt());
		assertTrue(ok("updateAuctionState.json", "auctionId", idB, "dataState", 1, "oldDataState", 0));
		assertEquals(1, get(b).get("dataState").asInt());
		JsonNode later = auction("未开始", "01", "2099/01/01 10:00:00");
		assertEquals("只能在公告开始的时候才能终止！", call(A + "updateAuctionTerminationForAt.json", "auctionStr",
				later.get("auctionId").asText()).get("msg").asText());
	}

	@Test
	void platformAudit() throws Exception {
		JsonNode a = auction("审一", "01", PAST);
		String id = a.get("auctionId").asText();
		assertTrue(ok("updateAuctionAuditPaas.json", "auctionId", id, "auctionAudit", 1, "auctionAuremark", "好"));
		assertEquals(1, get(a).get("auctionAudit").asInt());
		assertTrue(ok("updateAuctionTrailerAudit.json", "auctionId", id, "auctionAudit", 2, "oldauctionAudit", 1));
		assertFalse(ok("updateAuctionItemAudit.json", "auctionId", id, "auctionAudit", 1, "oldauctionAudit", 1));
		assertEquals(2, get(a).get("auctionAudit").asInt());
		token = null;
		assertEquals("userSession is null", call(A + "updateAuctionAuditPaas.json", "auctionId", id).get("msg").asText());
	}

	@Test
	void backOfficeLists() throws Exception {
		JsonNode a = auction("公告甲", "01", PAST);
		JsonNode b = auction("预告乙", "00", PAST);
		lots(a.get("auctionCode").asText());
		gateway("um.memoauth.saveMemoauth", "bean", "d", Map.of("memberCode", "m1", "dataState", 1, "tenantCode", tenant));
		JsonNode page = call(A + "queryAuctionPage.json", "theMemberType", "at_auction_mem", "colValue0", "m1", "auctionType", "01");
		assertEquals(1, page.get("list").size());
		assertEquals(2, page.get("list").get(0).get("auctionGinfoReDomainList").size());
		assertEquals(1, call(A + "queryAuctionPagePaas.json", "theMemberType", "at_auction_mem").get("list").size());
		assertEquals(1, call(A + "queryAuctionPageTrailer.json", "theMemberType", "at_auction_mem").get("list").size());
		assertEquals(2, call(A + "queryAuctionPageForAt.json").get("list").size());
		assertEquals(1, call(A + "queryAuctionPageNoticeForPaas.json").get("list").size());
		assertTrue(ok("updateAuctionTrailerAudit.json", "auctionId", b.get("auctionId").asText(), "auctionAudit", 1));
		assertEquals("预告乙", call(A + "queryAuctionPageNotice.json").get("list").get(0).get("auctionName").asText());
		gateway("at.atAuctionMem.saveAuctionMem", "bean", "d", Map.of("auctionCode", a.get("auctionCode").asText(),
				"auctionMemOpcode", "g1", "tenantCode", tenant));
		assertEquals("g1", call(A + "queryAuctionMemPage.json", "auctionCode", a.get("auctionCode").asText())
				.get("list").get(0).get("auctionMemOpcode").asText());
		signIn("m2", "卖家乙");
		assertEquals(0, call(A + "queryAuctionPageForAt.json").get("list").size());
	}

	@Test
	void lotsOfAnAuction() throws Exception {
		JsonNode a = auction("包裹场", "01", PAST);
		String code = a.get("auctionCode").asText();
		JsonNode lots = lots(code);
		assertEquals(2, lots.size());
		assertEquals(15, lots.get(1).get("goodsSupplyweight").asInt());
		assertEquals("133.334", lots.get(1).get("pricesetNprice").asText());
		String lot = lots.get(0).get("auctionGinfoCode").asText();
		assertEquals("甲包", call(A + "getAuctionGinfo.json", "auctionGinfCode", lot).get("auctionGinfoName").asText());
		assertEquals("m1", call(A + "getAuctionGinfoForPaasForPaas.json", "auctionGinfCode", lot).get("memberCode").asText());
		for (int i = 0; i < 2; i++) {
			gateway("at.atAuctionEnroll.saveAuctionEnroll", "bean", "d", Map.of("auctionCode", code, "memberBcode", "b" + i,
					"auctionEnrollQstate", 1, "auctionEnrollDstate", 1, "tenantCode", tenant));
		}
		JsonNode shown = call(A + "queryAuctionGinfo.json", "auctionCode", code).get("list");
		assertEquals(2, shown.get(0).get("enrollSum").asInt());
		assertTrue(shown.get(0).get("auctionGinfoMemname").asText().startsWith("*"));
		assertEquals(2, call(A + "getAtAuctionGinfoListByAuctionId.json", "auctionId", a.get("auctionId").asText()).get("list").size());
		assertEquals(2, call(A + "queryAuctionGinfoForPaas.json", "auctionCode", code).get("list").size());
		assertTrue(callText(A + "getAuctionGinfo.json", "auctionGinfCode", "").isEmpty());
	}

	@Test
	void depositRanges() throws Exception {
		JsonNode a = auction("保证金场", "01", PAST);
		JsonNode lot = lots(a.get("auctionCode").asText()).get(0);
		assertTrue(ok("updateAuctionDtRange.json", "auctionId", a.get("auctionId").asText(), "auctionruleDpnum", 500));
		assertEquals(500, get(a).get("auctionruleDpnum").asInt());
		assertTrue(ok("updateAuctionGinfoDtRange.json", "paramStr", "[{\"auctionGinfoId\":" + lot.get("auctionGinfoId") + ",\"auctionruleDpnum\":50}]"));
		assertEquals(50, call(A + "getAuctionGinfo.json", "auctionGinfCode", lot.get("auctionGinfoCode").asText()).get("auctionruleDpnum").asInt());
		assertEquals("参数为空", call(A + "updateAuctionGinfoDtRange.json").get("msg").asText());
	}

	@Test
	void exportLotsToExcel() throws Exception {
		JsonNode a = auction("导出场", "01", PAST);
		lots(a.get("auctionCode").asText());
		HttpResponse<byte[]> response = HttpClient.newHttpClient().send(HttpRequest
				.newBuilder(URI.create("http://127.0.0.1:" + port + A + "queryAuctionGinfoExport.json?auctionCode=" + a.get("auctionCode").asText()))
				.header("token", token).build(), HttpResponse.BodyHandlers.ofByteArray());
		assertTrue(response.headers().firstValue("Content-Type").get().startsWith("application/vnd.ms-excel"));
		assertTrue(response.headers().firstValue("Content-Disposition").get().contains(".xls"));
		try (HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(response.body()))) {
			HSSFSheet sheet = wb.getSheet("资源列表");
			assertEquals(2, sheet.getLastRowNum());
			assertEquals("导出场", sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals("乙包", sheet.getRow(2).getCell(2).getStringCellValue());
		}
	}
}
