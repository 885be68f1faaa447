package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/** 中标结果：增删改查与状态、中标列表与中标通知书、佣金列表 */
class AuctionWinConTest extends AtTestBase {

	private static final String PAST = "2020/01/01 10:00:00";

	private String win(String auctionCode, String buyer) throws Exception {
		JsonNode saved = call(W + "saveAuctionWin.json", "auctionCode", auctionCode, "auctionType", "01", "memberCode", "m1",
				"memberBcode", buyer, "auctionWinAmount", 1000);
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		return saved.get("dataObj").asText();
	}

	private void contract(String auctionCode, String bill, int amount, int weight) throws Exception {
		gateway("oc.contract.saveContract", "bean", "d", Map.of("contractNbillcode", auctionCode, "contractBillcode", bill,
				"memberBcode", "b1", "contractAmoney", amount, "goodsWeight", weight, "tenantCode", tenant));
	}

	@Test
	void winRecords() throws Exception {
		String code = win("A1", "b1");
		JsonNode list = call(W + "queryAuctionWinPage.json").get("list");
		assertEquals(1, list.size());
		String id = list.get(0).get("auctionWinId").asText();
		assertEquals(code, call(W + "getAuctionWin.json", "auctionWinId", id).get("auctionWinCode").asText());
		assertTrue(call(W + "updateAuctionWin.json", "auctionWinId", id, "auctionWinRemark", "已确认").get("success").asBoolean());
		assertTrue(call(W + "updateAuctionWinState.json", "auctionWinId", id, "dataState", 1).get("success").asBoolean());
		JsonNode got = call(W + "getAuctionWin.json", "auctionWinId", id);
		assertEquals("已确认", got.get("auctionWinRemark").asText());
		assertEquals(1, got.get("dataState").asInt());
		assertTrue(call(W + "deleteAuctionWin.json", "auctionWinId", id).get("success").asBoolean());
		assertTrue(callText(W + "getAuctionWin.json", "auctionWinId", id).isEmpty());
		assertEquals("null", call(W + "deleteAuctionWin.json").get("msg").asText());
		signIn("m2", "卖家乙");
		assertEquals(0, call(W + "queryAuctionWinPage.json").get("list").size());
	}

	@Test
	void awardNotice() throws Exception {
		JsonNode a = auction("中标场", "01", PAST);
		String code = a.get("auctionCode").asText();
		JsonNode lots = lots(code);
		for (JsonNode lot : lots) {
			call(A + "updateAuctionGinfoDtRange.json", "paramStr", "[{\"auctionGinfoId\":" + lot.get("auctionGinfoId")
					+ ",\"auctionGinfoMem\":\"b1\",\"auctionGinfoPrice\":110,\"dataState\":2}]");
		}
		win(code, "b1");
		signIn("b1", "买家");
		assertEquals("订单信息异常", call(W + "getAuctionWinByCode.json", "auctionCode", code).get("msg").asText());
		contract(code, "HT1", 1000, 15);
		gateway("oc.contractGoods.saveContractGoods", "bean", "d", Map.of("contractBillcode", "HT1", "goodsCode", "G1", "tenantCode", tenant));
		JsonNode notice = call(W + "getAuctionWinByCode.json", "auctionCode", code).get("dataObj");
		assertEquals(2, notice.get("atAuctionGinfoReDomainList").size());
		JsonNode goods = notice.get("atAuctionGoodsDomainList");
		assertEquals(3, goods.size());
		assertEquals("HT1", goods.get(0).get("goodsContract").asText());
		assertEquals(110, goods.get(0).get("finalPremium").asInt());
		assertEquals(1100, goods.get(0).get("sumPremium").asInt());
		assertEquals(2, call(W + "getAuctionWinByCodePlatform.json", "auctionCode", code).get("dataObj")
				.get("atAuctionGinfoReDomainList").size());
		token = null;
		assertEquals("session is null", call(W + "getAuctionWinByCode.json", "auctionCode", code).get("msg").asText());
	}

	@Test
	void commissionLists() throws Exception {
		JsonNode byAmount = auction("按金额", "01", PAST);
		JsonNode byWeight = auction("按重量", "01", PAST);
		call(A + "updateAuction.json", "auctionId", byAmount.get("auctionId").asText(), "auctionruleBuydp", 1);
		call(A + "updateAuction.json", "auctionId", byWeight.get("auctionId").asText(), "auctionruleBuydp", 3, "auctionruleBuydpnum", 2);
		win(byAmount.get("auctionCode").asText(), "b1");
		win(byWeight.get("auctionCode").asText(), "b1");
		contract(byAmount.get("auctionCode").asText(), "HT1", 1000, 0);
		contract(byWeight.get("auctionCode").asText(), "HT2", 0, 15);
		assertEquals(2, call(W + "queryAuctionWinCommission.json").get("list").size());
		JsonNode list = call(W + "queryAuctionWinCommissionForNew.json").get("list");
		assertEquals(2, list.size());
		assertEquals(1000, list.get(0).get("brokerage").asInt());
		assertEquals(30, list.get(1).get("brokerage").asInt());
	}
}
