/*
 * Checks the buyer-facing PC endpoints. It covers browsing and enrolling in single items;
 * announcement and trailer lists filtered by member group, category and audit; and auction detail.
 * It also covers the bidding room with a buyer's own prices, and a buyer's auctions and concluded
 * deals. Tests seed bids, enrollments, groups and settings straight into the GatewayStub, and
 * switch the session between seller and buyers with signIn. They then compare list sizes, names
 * and computed fields.
 */
package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** PC站：单品浏览与报名、公告预告列表、场次详情、竞价大厅、我的竞拍、成交动态 */
class AuctionPcTest extends AtTestBase {

	/**
	 * Counts the list under A + path; a reply without a list field throws NullPointerException.
	 */
	private int size(String path, Object... kv) throws Exception {
		return call(A + path, kv).get("list").size();
	}

	@Test
	void browseSingleItemsAndSignUp() throws Exception {
		// One single item built on S1; dataObj is the new auction code, to which lots then adds
		// two lots.
		String code = s(call(A + "saveAuctionItems.json", "auctionName", "单品", "auctionType", "02", "auctionGinfoStr",
				"[{\"auctionGinfoName\":\"品一\",\"atAuctionGoodsJson\":\"S1\"}]"), "dataObj");
		JsonNode lot = lots(code).get(0);
		assertEquals(2, call(A + "queryAuctionGinfoPageItemsForPcAt.json").size());
		assertEquals(2, size("queryAuctionGinfoPageItemsForAtPc.json"));
		assertEquals("甲包", s(call(A + "getAuctionGinfoPageItemsForPcAt.json", "atauctionGinfoId", s(lot, "auctionGinfoId")), "auctionGinfoName"));
		// Before anyone signs up, the lot has no auctionGinfoMem.
		assertTrue(call(A + "queryAuctionGinfoSignByCode.json", "auctionCode", code).get("list").get(0).get("auctionGinfoMem").isNull());
		signIn("b1", "买家");
		// Enrolling as buyer b1 makes the auction appear in b1's own list.
		assertEquals("ok", res(A + "saveAuctionEnrollItem.json", "auctionGinfoCode", s(lot, "auctionGinfoCode")));
		assertEquals(1, size("queryMyAuction.json"));
		token = null;
		// Without a session the enrollment is refused, whatever code is passed.
		assertEquals("session is null", res(A + "saveAuctionEnrollItem.json", "auctionGinfoCode", "x"));
	}

	@Test
	void announcementAndTrailerLists() throws Exception {
		String[] codes = new String[3];
		// Each row holds a name, an auction type and a member opcode: open to all, limited to
		// group g1, and a type 00 trailer.
		String[][] made = { { "公开场", "01", "all" }, { "分组场", "01", "g1" }, { "预告场", "00", "all" } };
		for (int i = 0; i < 3; i++) {
			JsonNode a = auction(made[i][0], made[i][1], PAST);
			codes[i] = s(a, "auctionCode");
			// Each auction gets audit result 1 before the PC lists are read.
			call(A + "updateAuctionAuditPaas.json", "auctionId", s(a, "auctionId"), "auctionAudit", 1);
			save("at.atAuctionMem.saveAuctionMem", "auctionCode", codes[i], "auctionMemOpcode", made[i][2]);
		}
		// Group g1 first holds only b9, so b1 sees just the open auction; adding b1 to g1 raises
		// the count to 2.
		save("um.groupList.saveGroupList", "groupCode", "g1", "userinfoCode", "b9");
		signIn("b1", "买家");
		JsonNode pc = call(A + "queryAuctionPagePC.json").get("list");
		assertEquals(1, pc.size());
		assertEquals("公开场", s(pc.get(0), "auctionName"));
		save("um.groupList.saveGroupList", "groupCode", "g1", "userinfoCode", "b1");
		assertEquals(2, size("queryAuctionPagePC.json"));
		assertEquals(2, size("queryAuctionPC.json"));
		// Only the group auction is tagged with a tenant-specific category, so filtering by that
		// category returns just that auction.
		save("at.atAuctionGoods.saveAuctionGoods", "auctionCode", codes[1], "classtreeCode", "c-" + tenant);
		assertEquals("分组场", s(call(A + "queryAuctionPC.json", "classtreeCodeStr", "[\"c-" + tenant + "\"]").get("list").get(0), "auctionName"));
		assertEquals(1, size("queryAuctionPC.json", "classtreeCodeStr", "[\"c-" + tenant + "\"]"));
		assertEquals(2, size("queryAuctionPageComForPcAt.json"));
		assertEquals("预告场", s(call(A + "queryAuctionPageNoticePc.json").get("list").get(0), "auctionName"));
		assertEquals(1, size("queryAuctionNoticePC.json"));
		assertEquals(1, size("queryAuctionPageTrailerForPcAt.json"));
		for (String code : codes) {
			// Sent straight to the gateway as plain key-value pairs, not wrapped in d, to set
			// dataState 1 on all three auctions; the buy-bid list then shows all three.
			gateway("at.atAuction.updateAuctionState", "bean", "auctionCode", code, "dataState", 1);
		}
		assertEquals(3, size("queryAuctionBuyBid.json"));
	}

	@Test
	void auctionDetail() throws Exception {
		String id = s(auction("详情场", "01", PAST), "auctionId");
		JsonNode pc = call(A + "getAuctionPC.json", "auctionId", id);
		// A fresh auction is expected to show zero minutes and zero seconds of delay, and both of
		// its packages.
		assertEquals("0分钟0秒", s(pc, "delayedDate"));
		assertEquals(2, pc.get("auctionGinfoReDomainList").size());
		assertEquals("详情场", s(call(A + "getAuctionNotice.json", "auctionId", id), "auctionName"));
		assertEquals("详情场", s(call(A + "getAuctionNoticePc.json", "auctionId", id), "auctionName"));
		// With no auctionId the detail endpoint returns an empty body.
		assertTrue(callText(A + "getAuctionPC.json").isEmpty());
	}

	@Test
	void biddingRoom() throws Exception {
		JsonNode a = auction("大厅", "01", PAST);
		String code = s(a, "auctionCode");
		JsonNode lots = lots(code);
		String c1 = s(lots.get(0), "auctionGinfoCode");
		String c2 = s(lots.get(1), "auctionGinfoCode");
		// Lot 0 is assigned to b1 with dataState 2, given goods G1 and a bid of 30 from b1; lot 1
		// gets none of these.
		call(A + "updateAuctionGinfoDtRange.json", "paramStr", "[{\"auctionGinfoId\":" + lots.get(0).get("auctionGinfoId") + ",\"auctionGinfoMem\":\"b1\",\"dataState\":2}]");
		save("at.atAuctionGoods.saveAuctionGoods", "auctionGinfoCode", c1, "goodsCode", "G1");
		save("at.atAuctionPrice.saveAuctionPrice", "auctionGinfoCode", c1, "memberBcode", "b1", "auctionPriceAmount", 30);
		signIn("b1", "买家");
		// Before b1 enrolls, the auction detail for b1 is empty; after enrolling, it reports b1 as
		// the session user.
		assertTrue(callText(A + "getAuctionById.json", "auctionId", s(a, "auctionId")).isEmpty());
		save("at.atAuctionEnroll.saveAuctionEnroll", "auctionCode", code, "memberBcode", "b1", "dataState", 1, "auctionEnrollType", "1");
		assertEquals("b1", s(call(A + "getAuctionById.json", "auctionId", s(a, "auctionId")), "userSessionCode"));
		assertEquals("大厅", s(call(A + "getAuctionByCode.json", "auctionCode", code), "auctionName"));
		JsonNode room = call(A + "queryAuctionGinfoByCode.json", "auctionCode", code).get("list").get(0);
		assertEquals("G1", s(room.get("atAuctionGoodsReDomainList").get(0), "goodsCode"));
		assertEquals(1, size("queryAuctionGoodsByCode.json", "auctionGinfoCode", c1));
		// Codes are joined by commas, and the reply maps each code to b1's price: 30 for the lot
		// with the bid and null for the other.
		JsonNode price = call(A + "getMyPrice.json", "auctionGinfoCode", c1 + "," + c2).get("dataObj");
		assertEquals(30, price.get(c1).asInt());
		assertTrue(price.get(c2).isNull());
		JsonNode beans = call(A + "queryAuctionGinfoBean.json", "auctionGinfoStr", c1 + "," + c2);
		assertEquals(2, beans.size());
		assertTrue(beans.get(0).get("flag").asBoolean() && beans.get(0).get("endFlag").asBoolean());
		// Server time must fall within a minute of the test machine's clock.
		assertTrue(Math.abs(call(A + "querySysDate.json").get("dataObj").asLong() - System.currentTimeMillis()) < 60000);
	}

	@Test
	void myAuctionsAndDeals() throws Exception {
		String code = s(auction("我的场", "01", PAST), "auctionCode");
		// A second auction where only b2 is enrolled, used at the end to check that the list
		// follows the session.
		save("at.atAuctionEnroll.saveAuctionEnroll", "auctionCode", s(auction("他场", "01", PAST), "auctionCode"), "memberBcode", "b2");
		JsonNode lots = lots(code);
		// Lot 1 gets dataState 2; it is the lot later listed as a deal.
		call(A + "updateAuctionGinfoDtRange.json", "paramStr", "[{\"auctionGinfoId\":" + lots.get(1).get("auctionGinfoId") + ",\"dataState\":2}]");
		String c1 = s(lots.get(0), "auctionGinfoCode");
		// A detail row for b1 that names lot c1 in its remark, plus b1's bid of 30 on that lot.
		save("at.atAuctiondt.saveAuctiondt", "auctionCode", code, "memberBcode", "b1", "auctionDtRemark", c1, "dataState", 1);
		save("at.atAuctionPrice.saveAuctionPrice", "auctionGinfoCode", c1, "memberBcode", "b1", "auctionPriceAmount", 30);
		signIn("b1", "买家");
		// Until b1 has an enrollment, the buyer's list comes back as an empty body.
		assertTrue(callText(A + "queryMyAuction.json").isEmpty());
		save("at.atAuctionEnroll.saveAuctionEnroll", "auctionCode", code, "memberBcode", "b1", "auctionEnrollDstate", 1);
		JsonNode my = call(A + "queryMyAuction.json").get("list");
		assertEquals("我的场", s(my.get(0), "auctionName"));
		assertEquals(1, my.size());
		// Detail type 1 narrows the result to the lot named in the detail row. myPrice 130 matches
		// that lot's price of 100 from G1 plus the bid of 30.
		JsonNode mine = call(A + "getMyAuctionInfo.json", "auctionCode", code, "auctionEnrollDtType", 1).get("auctionGinfoReDomainList");
		assertEquals(1, mine.size());
		assertEquals(1, mine.get(0).get("dtDateState").asInt());
		assertEquals(130, mine.get(0).get("myPrice").asInt());
		JsonNode all = call(A + "getMyAuctionInfo.json", "auctionCode", code).get("auctionGinfoReDomainList");
		assertFalse(all.get(1).get("winFlag").asBoolean());
		// The dateTime setting's two bounds set the window the deal list reads; 乙包, the lot with
		// dataState 2, is the one deal found.
		save("dd.falgSetting.saveFalgSetting", "flagSettingCode", "dateTime", "flagSettingPro", "2020-01-01", "flagSettingPro1", "2030-01-01");
		JsonNode deals = call(A + "queryAuctionGinfoWin.json").get("list");
		assertEquals(1, deals.size());
		assertEquals("乙包", s(deals.get(0), "auctionGinfoName"));
		signIn("b2", "买家乙");
		assertEquals("他场", s(call(A + "queryMyAuction.json").get("list").get(0), "auctionName"));
	}
}
