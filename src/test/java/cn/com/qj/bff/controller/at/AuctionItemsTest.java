package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** 单品竞价：新建（一品一场）、修改、删除、重新发布、重新上架及其列表 */
class AuctionItemsTest extends AtTestBase {

	private static final String PAST = "2020/01/01 10:00:00";

	private JsonNode items() throws Exception {
		JsonNode saved = call(A + "saveAuctionItems.json", "auctionName", "单品", "auctionType", "02", "dataState", 0,
				"auctionruleType", "1", "auctionSdate", PAST, "auctionEdate", "2030/01/01 10:00:00", "auctionGinfoStr",
				"[{\"auctionGinfoName\":\"品一\",\"atAuctionGoodsJson\":\"S1\",\"auctionruleReply\":10},"
						+ "{\"auctionGinfoName\":\"品二\",\"atAuctionGoodsJson\":\"S2\",\"auctionruleReply\":20}]");
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		JsonNode list = call(A + "queryAuctionPageItems.json").get("list");
		assertEquals(2, list.size());
		return list;
	}

	private String text(String path, Object... kv) throws Exception {
		JsonNode r = call(A + path, kv);
		return r.get("success").asBoolean() ? "ok" : r.get("msg").asText();
	}

	@Test
	void createEditDeleteSingleItems() throws Exception {
		JsonNode list = items();
		JsonNode first = list.get(0).get("auctionGinfoReDomainList").get(0).get("auctionGinfoName").asText().equals("品一") ? list.get(0) : list.get(1);
		assertEquals(10, first.get("auctionruleReply").asInt());
		assertEquals(10, first.get("goodsWeight").asInt());
		assertEquals("1", first.get("auctionruleScope").asText());
		String id = first.get("auctionId").asText();
		assertEquals("单品", call(A + "getAuctionItems.json", "auctionId", id).get("auctionName").asText());
		assertEquals("ok", text("updateAuctionItems.json", "auctionId", id, "auctionName", "改",
				"auctionGinfoStr", "[{\"auctionGinfoName\":\"新\",\"atAuctionGoodsJson\":\"S2\"}]"));
		JsonNode edited = call(A + "getAuctionItemsForPaas.json", "auctionId", id);
		assertEquals("改", edited.get("auctionName").asText());
		assertEquals(5, edited.get("goodsWeight").asInt());
		assertEquals("只能在终止状态才能删除", text("deleteAuctionsItems.json", "auctionId", id));
		assertEquals("ok", text("updateAuctionTerminationForAt.json", "auctionStr", id));
		assertEquals("ok", text("deleteAuctionsItems.json", "auctionId", id));
		assertNull(byCode(first.get("auctionCode").asText()));
		assertEquals("竞价商品信息为空", text("saveAuctionItems.json", "auctionName", "空"));

		JsonNode paas = call(A + "saveAuctionItemsForPaas.json", "auctionName", "平台单品", "auctionType", "02",
				"auctionGinfoStr", "[{\"auctionGinfoName\":\"甲\",\"atAuctionGoodsJson\":\"S1\"},{\"auctionGinfoName\":\"乙\",\"atAuctionGoodsJson\":\"S2\"}]");
		JsonNode one = byCode(paas.get("dataObj").asText());
		assertEquals("1", one.get("auctionruleScope").asText());
		assertEquals(2, one.get("auctionGinfoReDomainList").size());
	}

	@Test
	void republishAndRelist() throws Exception {
		JsonNode a = items().get(0);
		String id = a.get("auctionId").asText();
		String code = a.get("auctionCode").asText();
		assertEquals("ok", text("updateAuctionTerminationForAt.json", "auctionStr", id));
		assertEquals("ok", text("updateAcutionReleasesItems.json", "auctionId", id));
		assertEquals(0, byCode(code).get("dataState").asInt());
		assertEquals("ok", text("updateAcutionUp.json", "auctionId", id));
		assertEquals(1, byCode(code).get("dataState").asInt());

		JsonNode lot = lots(code).get(0);
		String lotId = lot.get("auctionGinfoId").asText();
		assertEquals("ok", text("updateAuctionTerminationForAt.json", "auctionStr", id));
		assertEquals("ok", text("updateAcutionGinfoUp.json", "auctionGinfoId", lotId));
		assertEquals(1, byCode(code).get("dataState").asInt());
		assertEquals("auctionId is null", text("updateAcutionGinfoUp.json", "auctionGinfoId", ""));

		assertEquals("ok", text("updateAuctionGinfoItems.json", "auctionGinfoId", lotId, "auctionCode", code,
				"auctionGinfoName", "换", "atAuctionGoodsJson", "G2", "tenantCode", tenant));
		JsonNode lots = call(A + "queryAuctionGinfoItems.json", "auctionCode", code).get("list");
		assertEquals(2, lots.size());
		assertEquals(5, lots.get(1).get("goodsSupplyweight").asInt());
		assertEquals("ok", text("deleteAuctionGinfoItems.json", "auctionGinfoId", lotId));
		assertEquals(1, call(A + "queryAuctionGinfoItemsForPaas.json", "auctionCode", code).get("list").size());
	}

	@Test
	void singleItemLists() throws Exception {
		JsonNode list = items();
		for (JsonNode a : list) {
			lots(a.get("auctionCode").asText());
		}
		assertEquals(2, call(A + "queryAuctionPageItem.json", "colName0", "memberCode", "colValue0", "m1").get("list").size());
		assertEquals(4, call(A + "queryAuctionGinfoPageItems.json").size());
		assertEquals(4, call(A + "queryAuctionGinfoPageItemsForPaas.json").size());
		JsonNode paged = call(A + "queryAuctionGinfoPageItemsNew.json");
		assertEquals(4, paged.get("total").asInt());
		assertEquals("S1", paged.get("list").get(0).get("skuList").get(0).get("skuCode").asText());
		assertEquals("单品", paged.get("list").get(0).get("atAuctionReDomain").get("auctionName").asText());
	}
}
