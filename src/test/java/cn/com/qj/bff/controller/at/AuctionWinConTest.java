/*
 * Tests win records and what is built on them. It covers creating, reading, editing, changing the
 * state of and deleting a win, and which seller or retailer sessions can see it. It also covers
 * the award notice that joins lots, contracts and contract goods, and the commission lists. Wins
 * are made through the endpoint with seller m1 and buyer b1, while contracts are seeded into the
 * GatewayStub and tied to the auction code.
 */
package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** 中标结果：增删改查与状态、中标列表与中标通知书、佣金列表 */
class AuctionWinConTest extends AtTestBase {

	/**
	 * Saves a type 01 win of 1000 for buyer b1 under seller m1 and returns the new win code.
	 */
	private String win(String auctionCode) throws Exception {
		JsonNode saved = call(W + "saveAuctionWin.json", "auctionCode", auctionCode, "auctionType", "01", "memberCode", "m1",
				"memberBcode", "b1", "auctionWinAmount", 1000);
		return s(saved, "dataObj");
	}

	/**
	 * Links the contract to the auction by storing the auction code as contractNbillcode.
	 */
	private void contract(String auctionCode, String bill, int amount, int weight) throws Exception {
		save("oc.contract.saveContract", "contractNbillcode", auctionCode, "contractBillcode", bill,
				"memberBcode", "b1", "contractAmoney", amount, "goodsWeight", weight);
	}

	@Test
	void winRecords() throws Exception {
		String code = win("A1");
		String id = s(call(W + "queryAuctionWinPage.json").get("list").get(0), "auctionWinId");
		assertEquals(code, s(call(W + "getAuctionWin.json", "auctionWinId", id), "auctionWinCode"));
		assertEquals("ok", res(W + "updateAuctionWin.json", "auctionWinId", id, "auctionWinRemark", "已确认"));
		assertEquals("ok", res(W + "updateAuctionWinState.json", "auctionWinId", id, "dataState", 1));
		JsonNode got = call(W + "getAuctionWin.json", "auctionWinId", id);
		assertEquals("已确认", s(got, "auctionWinRemark"));
		assertEquals(1, got.get("dataState").asInt());
		assertEquals("ok", res(W + "deleteAuctionWin.json", "auctionWinId", id));
		// After deletion, the lookup by id returns an empty body.
		assertTrue(callText(W + "getAuctionWin.json", "auctionWinId", id).isEmpty());
		assertEquals("null", res(W + "deleteAuctionWin.json"));
		// Wins are listed per seller: m2 sees none of m1's, and a retailer session sees none even
		// after m2 adds one.
		signIn("m2", "卖家乙");
		assertEquals(0, call(W + "queryAuctionWinPage.json").get("list").size());
		win("A2");
		// The one-argument signIn stores this raw session, which has no userCode or userName.
		signIn("{\"tenantCode\":\"" + tenant + "\",\"userPcode\":\"r1\",\"userinfoQuality\":\"retailer\"}");
		assertEquals(0, call(W + "queryAuctionWinPage.json").get("list").size());
	}

	@Test
	void awardNotice() throws Exception {
		String code = s(auction("中标场", "01", PAST), "auctionCode");
		for (JsonNode lot : lots(code)) {
			// Both lots go to b1 at price 110 with dataState 2 before the win is saved.
			call(A + "updateAuctionGinfoDtRange.json", "paramStr", "[{\"auctionGinfoId\":" + lot.get("auctionGinfoId")
					+ ",\"auctionGinfoMem\":\"b1\",\"auctionGinfoPrice\":110,\"dataState\":2}]");
		}
		win(code);
		signIn("b1", "买家");
		// Without a contract for the auction, the notice is refused.
		assertEquals("订单信息异常", res(W + "getAuctionWinByCode.json", "auctionCode", code));
		contract(code, "HT1", 1000, 15);
		save("oc.contractGoods.saveContractGoods", "contractBillcode", "HT1", "goodsCode", "G1");
		JsonNode notice = call(W + "getAuctionWinByCode.json", "auctionCode", code).get("dataObj");
		assertEquals(2, notice.get("atAuctionGinfoReDomainList").size());
		JsonNode goods = notice.get("atAuctionGoodsDomainList");
		// Three goods rows: G1 from the first lot, plus G1 and G2 from the second. sumPremium 1100
		// matches the price of 110 times G1's weight of 10.
		assertEquals(3, goods.size());
		assertEquals("HT1", s(goods.get(0), "goodsContract"));
		assertEquals(1100, goods.get(0).get("sumPremium").asInt());
		JsonNode platform = call(W + "getAuctionWinByCodePlatform.json", "auctionCode", code).get("dataObj");
		assertEquals(2, platform.get("atAuctionGinfoReDomainList").size());
		token = null;
		assertEquals("session is null", res(W + "getAuctionWinByCode.json", "auctionCode", code));
	}

	@Test
	void commissionLists() throws Exception {
		JsonNode byAmount = auction("按金额", "01", PAST);
		JsonNode byWeight = auction("按重量", "01", PAST);
		// auctionruleBuydp is 1 on one auction, and 3 with auctionruleBuydpnum 2 on the other.
		call(A + "updateAuction.json", "auctionId", s(byAmount, "auctionId"), "auctionruleBuydp", 1);
		call(A + "updateAuction.json", "auctionId", s(byWeight, "auctionId"), "auctionruleBuydp", 3, "auctionruleBuydpnum", 2);
		win(s(byAmount, "auctionCode"));
		win(s(byWeight, "auctionCode"));
		contract(s(byAmount, "auctionCode"), "HT1", 1000, 0);
		contract(s(byWeight, "auctionCode"), "HT2", 0, 15);
		assertEquals(2, call(W + "queryAuctionWinCommission.json").get("list").size());
		JsonNode list = call(W + "queryAuctionWinCommissionForNew.json").get("list");
		// The expected 1000 equals the first contract's amount, and 30 equals 2 times the second
		// contract's weight of 15.
		assertEquals(1000, list.get(0).get("brokerage").asInt());
		assertEquals(30, list.get(1).get("brokerage").asInt());
	}
}
