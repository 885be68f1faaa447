/*
 * Tests single-item auctions, where saving two items creates two auctions of type 02, one per
 * item. It covers reading and editing an item, deleting after termination, and the platform save.
 * It also covers republishing and relisting after termination, editing and removing lots, and the
 * single-item listings joined with SKUs and parent auction names.
 */
package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** 单品竞价：新建（一品一场）、修改、删除、重新发布、重新上架及其列表 */
class AuctionItemsTest extends AtTestBase {

	/**
	 * Distinct reply values 10 and 20 let a test tell the two created auctions apart without
	 * relying on list order.
	 */
	private static final String TWO = "[{\"auctionGinfoName\":\"品一\",\"atAuctionGoodsJson\":\"S1\",\"auctionruleReply\":10},"
			+ "{\"auctionGinfoName\":\"品二\",\"atAuctionGoodsJson\":\"S2\",\"auctionruleReply\":20}]";

	/**
	 * Asserts that the save produced exactly two auctions in this tenant and returns them.
	 */
	private JsonNode items() throws Exception {
		assertEquals("ok", res(A + "saveAuctionItems.json", "auctionName", "单品", "auctionType", "02",
				"auctionruleType", "1", "auctionSdate", PAST, "auctionGinfoStr", TWO));
		JsonNode list = call(A + "queryAuctionPageItems.json").get("list");
		assertEquals(2, list.size());
		return list;
	}

	@Test
	void createEditDeleteSingleItems() throws Exception {
		JsonNode list = items();
		// Picks the auction made from S1, so its weight is S1's 10.
		JsonNode first = list.get(0).get("auctionruleReply").asInt() == 10 ? list.get(0) : list.get(1);
		assertEquals(10, first.get("goodsWeight").asInt());
		assertEquals("1", s(first, "auctionruleScope"));
		String id = s(first, "auctionId");
		assertEquals("单品", s(call(A + "getAuctionItems.json", "auctionId", id), "auctionName"));
		// Replacing the goods with S2 changes the weight to 5.
		assertEquals("ok", res(A + "updateAuctionItems.json", "auctionId", id, "auctionName", "改",
				"auctionGinfoStr", "[{\"auctionGinfoName\":\"新\",\"atAuctionGoodsJson\":\"S2\"}]"));
		JsonNode edited = call(A + "getAuctionItemsForPaas.json", "auctionId", id);
		assertEquals("改", s(edited, "auctionName"));
		assertEquals(5, edited.get("goodsWeight").asInt());
		assertEquals("只能在终止状态才能删除", res(A + "deleteAuctionsItems.json", "auctionId", id));
		assertEquals("ok", res(A + "updateAuctionTerminationForAt.json", "auctionStr", id));
		assertEquals("ok", res(A + "deleteAuctionsItems.json", "auctionId", id));
		assertNull(byCode(s(first, "auctionCode")));
		// Without auctionGinfoStr the save is refused.
		assertEquals("竞价商品信息为空", res(A + "saveAuctionItems.json", "auctionName", "空"));
		JsonNode paas = call(A + "saveAuctionItemsForPaas.json", "auctionName", "平台单品", "auctionGinfoStr", TWO);
		// Unlike the plain save, the platform save puts both items into one auction with two
		// packages.
		assertEquals(2, byCode(s(paas, "dataObj")).get("auctionGinfoReDomainList").size());
	}

	@Test
	void republishAndRelist() throws Exception {
		JsonNode a = items().get(0);
		String id = s(a, "auctionId");
		String code = s(a, "auctionCode");
		// The auction is terminated first; republishing then leaves it in state 0, and relisting
		// moves it to 1.
		assertEquals("ok", res(A + "updateAuctionTerminationForAt.json", "auctionStr", id));
		assertEquals("ok", res(A + "updateAcutionReleasesItems.json", "auctionId", id));
		assertEquals(0, byCode(code).get("dataState").asInt());
		assertEquals("ok", res(A + "updateAcutionUp.json", "auctionId", id));
		assertEquals(1, byCode(code).get("dataState").asInt());
		String lotId = s(lots(code).get(0), "auctionGinfoId");
		// It is terminated again so that relisting a single lot by its id can be seen to bring the
		// auction back to state 1.
		assertEquals("ok", res(A + "updateAuctionTerminationForAt.json", "auctionStr", id));
		assertEquals("ok", res(A + "updateAcutionGinfoUp.json", "auctionGinfoId", lotId));
		assertEquals(1, byCode(code).get("dataState").asInt());
		assertEquals("auctionId is null", res(A + "updateAcutionGinfoUp.json", "auctionGinfoId", ""));
		// Without a name and goods the lot edit is refused; with them the lot switches to G2,
		// whose weight of 5 then shows in the listing.
		assertEquals("参数有误", res(A + "updateAuctionGinfoItems.json", "auctionGinfoId", lotId, "auctionCode", code));
		assertEquals("ok", res(A + "updateAuctionGinfoItems.json", "auctionGinfoId", lotId, "auctionCode", code,
				"auctionGinfoName", "换", "atAuctionGoodsJson", "G2", "tenantCode", tenant));
		JsonNode lots = call(A + "queryAuctionGinfoItems.json", "auctionCode", code).get("list");
		assertEquals(5, lots.get(1).get("goodsSupplyweight").asInt());
		assertEquals("ok", res(A + "deleteAuctionGinfoItems.json", "auctionGinfoId", lotId));
		assertEquals(1, call(A + "queryAuctionGinfoItemsForPaas.json", "auctionCode", code).get("list").size());
	}

	@Test
	void singleItemLists() throws Exception {
		for (JsonNode a : items()) {
			// Two lots on each of the two auctions give the four entries counted below.
			lots(s(a, "auctionCode"));
		}
		assertEquals(2, call(A + "queryAuctionPageItem.json", "colName0", "memberCode", "colValue0", "m1").get("list").size());
		// Here size counts the top-level response node itself, not a list inside it.
		assertEquals(4, call(A + "queryAuctionGinfoPageItems.json").size());
		JsonNode paged = call(A + "queryAuctionGinfoPageItemsNew.json").get("list");
		assertEquals(4, paged.size());
		// The first entry carries its SKU list, which starts with S1, and the name of its parent
		// auction.
		assertEquals("S1", s(paged.get(0).get("skuList").get(0), "skuCode"));
		assertEquals("单品", s(paged.get(0).get("atAuctionReDomain"), "auctionName"));
	}
}
