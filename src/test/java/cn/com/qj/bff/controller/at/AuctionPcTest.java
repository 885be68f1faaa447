package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** PC站：单品浏览与报名、公告预告列表、场次详情、竞价大厅、我的竞拍、成交动态 */
class AuctionPcTest extends AtTestBase {

	private static final String PAST = "2020/01/01 10:00:00";

	private JsonNode audited(String name, String type) throws Exception {
		JsonNode a = auction(name, type, PAST);
		call(A + "updateAuctionAuditPaas.json", "auctionId", a.get("auctionId").asText(), "auctionAudit", 1);
		return a;
	}

	private void enroll(String auctionCode, int state) throws Exception {
		gateway("at.atAuctionEnroll.saveAuctionEnroll", "bean", "d", Map.of("auctionCode", auctionCode, "memberBcode", "b1",
				"dataState", state, "auctionEnrollType", "1", "auctionEnrollDstate", 1, "tenantCode", tenant));
	}

	private void updateLot(JsonNode lot, String json) throws Exception {
		call(A + "updateAuctionGinfoDtRange.json", "paramStr", "[{\"auctionGinfoId\":" + lot.get("auctionGinfoId") + "," + json + "}]");
	}

	@Test
	void browseSingleItemsAndSignUp() throws Exception {
		JsonNode items = call(A + "saveAuctionItems.json", "auctionName", "单品", "auctionType", "02", "auctionSdate", PAST,
				"auctionGinfoStr", "[{\"auctionGinfoName\":\"品一\",\"atAuctionGoodsJson\":\"S1\"}]");
		String code = items.get("dataObj").asText();
		JsonNode lot = lots(code).get(0);
		assertEquals(2, call(A + "queryAuctionGinfoPageItemsForPcAt.json").size());
		assertEquals(2, call(A + "queryAuctionGinfoPageItemsForAtPc.json").get("list").size());
		assertEquals("甲包", call(A + "getAuctionGinfoPageItemsForPcAt.json", "atauctionGinfoId", lot.get("auctionGinfoId").asText())
				.get("auctionGinfoName").asText());
		JsonNode signed = call(A + "queryAuctionGinfoSignByCode.json", "auctionCode", code).get("list");
		assertEquals(2, signed.size());
		assertTrue(signed.get(0).get("auctionGinfoMem").isNull());
		signIn("b1", "买家");
		assertTrue(call(A + "saveAuctionEnrollItem.json", "auctionGinfoCode", lot.get("auctionGinfoCode").asText()).get("success").asBoolean());
		assertEquals(1, call(A + "queryMyAuction.json").get("list").size());
		token = null;
		assertEquals("session is null", call(A + "saveAuctionEnrollItem.json", "auctionGinfoCode", "x").get("msg").asText());
	}

	@Test
	void announcementAndTrailerLists() throws Exception {
		JsonNode open = audited("公开场", "01");
		JsonNode closed = audited("分组场", "01");
		audited("预告场", "00");
		gateway("at.atAuctionMem.saveAuctionMem", "bean", "d", Map.of("auctionCode", open.get("auctionCode").asText(), "auctionMemOpcode", "all", "tenantCode", tenant));
		gateway("at.atAuctionMem.saveAuctionMem", "bean", "d", Map.of("auctionCode", closed.get("auctionCode").asText(), "auctionMemOpcode", "g1", "tenantCode", tenant));
		gateway("um.groupList.saveGroupList", "bean", "d", Map.of("groupCode", "g1", "userinfoCode", "b9", "tenantCode", tenant));
		signIn("b1", "买家");
		JsonNode pc = call(A + "queryAuctionPagePC.json").get("list");
		assertEquals(1, pc.size());
		assertEquals("公开场", pc.get(0).get("auctionName").asText());
		gateway("um.groupList.saveGroupList", "bean", "d", Map.of("groupCode", "g1", "userinfoCode", "b1", "tenantCode", tenant));
		assertEquals(2, call(A + "queryAuctionPagePC.json").get("list").size());
		assertEquals(2, call(A + "queryAuctionPC.json").get("list").size());
		assertEquals(2, call(A + "queryAuctionPageComForPcAt.json").get("list").size());
		assertEquals("预告场", call(A + "queryAuctionPageNoticePc.json").get("list").get(0).get("auctionName").asText());
		assertEquals(1, call(A + "queryAuctionNoticePC.json").get("list").size());
		assertEquals(1, call(A + "queryAuctionPageTrailerForPcAt.json").get("list").size());
		assertEquals(3, call(A + "queryAuctionBuyBid.json").get("list").size());
	}

	@Test
	void auctionDetail() throws Exception {
		JsonNode a = auction("详情场", "01", PAST);
		String id = a.get("auctionId").asText();
		JsonNode pc = call(A + "getAuctionPC.json", "auctionId", id);
		assertEquals("0分钟0秒", pc.get("delayedDate").asText());
		assertEquals(2, pc.get("auctionGinfoReDomainList").size());
		assertEquals("详情场", call(A + "getAuctionNotice.json", "auctionId", id).get("auctionName").asText());
		assertEquals("详情场", call(A + "getAuctionNoticePc.json", "auctionId", id).get("auctionName").asText());
		assertTrue(callText(A + "getAuctionPC.json").isEmpty());
	}

	@Test
	void biddingRoom() throws Exception {
		JsonNode a = auction("大厅", "01", PAST);
		String code = a.get("auctionCode").asText();
		JsonNode lots = lots(code);
		String c1 = lots.get(0).get("auctionGinfoCode").asText();
		String c2 = lots.get(1).get("auctionGinfoCode").asText();
		updateLot(lots.get(0), "\"auctionGinfoMem\":\"b1\",\"dataState\":2");
		gateway("at.atAuctionGoods.saveAuctionGoods", "bean", "d", Map.of("auctionGinfoCode", c1, "goodsCode", "G1", "tenantCode", tenant));
		gateway("at.atAuctionPrice.saveAuctionPrice", "bean", "d", Map.of("auctionGinfoCode", c1, "memberBcode", "b1", "auctionPriceAmount", 30, "tenantCode", tenant));
		signIn("b1", "买家");
		assertTrue(callText(A + "getAuctionById.json", "auctionId", a.get("auctionId").asText()).isEmpty());
		enroll(code, 1);
		assertEquals("b1", call(A + "getAuctionById.json", "auctionId", a.get("auctionId").asText()).get("userSessionCode").asText());
		assertEquals("大厅", call(A + "getAuctionByCode.json", "auctionCode", code).get("auctionName").asText());
		JsonNode room = call(A + "queryAuctionGinfoByCode.json", "auctionCode", code).get("list");
		assertEquals("G1", room.get(0).get("atAuctionGoodsReDomainList").get(0).get("goodsCode").asText());
		assertTrue(room.get(0).get("auctionGinfoMem").isNull());
		assertEquals(1, call(A + "queryAuctionGoodsByCode.json", "auctionGinfoCode", c1).get("list").size());
		JsonNode price = call(A + "getMyPrice.json", "auctionGinfoCode", c1 + "," + c2).get("dataObj");
		assertEquals(30, price.get(c1).asInt());
		assertTrue(price.get(c2).isNull());
		JsonNode beans = call(A + "queryAuctionGinfoBean.json", "auctionGinfoStr", c1 + "," + c2);
		assertTrue(beans.get(0).get("flag").asBoolean());
		assertTrue(beans.get(0).get("endFlag").asBoolean());
		assertTrue(beans.get(0).get("dataState").isNull());
		assertTrue(callText(A + "getAuctionById.json", "auctionId", "").isEmpty());
	}

	@Test
	void myAuctionsAndDeals() throws Exception {
		JsonNode a = auction("我的场", "01", PAST);
		String code = a.get("auctionCode").asText();
		JsonNode lots = lots(code);
		updateLot(lots.get(1), "\"dataState\":2");
		String c1 = lots.get(0).get("auctionGinfoCode").asText();
		gateway("at.atAuctiondt.saveAuctiondt", "bean", "d", Map.of("auctionCode", code, "memberBcode", "b1",
				"auctionDtRemark", c1, "dataState", 1, "tenantCode", tenant));
		gateway("at.atAuctionPrice.saveAuctionPrice", "bean", "d", Map.of("auctionGinfoCode", c1, "memberBcode", "b1", "auctionPriceAmount", 30, "tenantCode", tenant));
		signIn("b1", "买家");
		assertTrue(callText(A + "queryMyAuction.json").isEmpty());
		enroll(code, 0);
		assertEquals("我的场", call(A + "queryMyAuction.json").get("list").get(0).get("auctionName").asText());
		JsonNode mine = call(A + "getMyAuctionInfo.json", "auctionCode", code, "auctionEnrollDtType", 1).get("auctionGinfoReDomainList");
		assertEquals(1, mine.size());
		assertEquals(1, mine.get(0).get("dtDateState").asInt());
		assertEquals(130, mine.get(0).get("myPrice").asInt());
		JsonNode all = call(A + "getMyAuctionInfo.json", "auctionCode", code).get("auctionGinfoReDomainList");
		assertEquals(2, all.size());
		assertFalse(all.get(1).get("winFlag").asBoolean());

		gateway("dd.falgSetting.saveFalgSetting", "bean", "d", Map.of("flagSettingCode", "dateTime", "flagSettingPro", "2020-01-01",
				"flagSettingPro1", "2030-01-01", "tenantCode", tenant));
		JsonNode deals = call(A + "queryAuctionGinfoWin.json").get("list");
		assertEquals(1, deals.size());
		assertEquals("乙包", deals.get(0).get("auctionGinfoName").asText());
	}
}
