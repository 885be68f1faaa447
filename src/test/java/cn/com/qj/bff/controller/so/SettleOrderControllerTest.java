/*
 * Checks that the settlement order list endpoints under /web/so/settleorder/ return only the
 * signed-in merchant's rows, with buyer phones masked to the first three and last four digits.
 */
package cn.com.qj.bff.controller.so;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

class SettleOrderControllerTest extends BffTestBase {

	private static final String P = "/web/so/settleorder/";

	@Test
	void merchantSeesOwnSettlementOrdersWithMaskedPhone() throws Exception {
		// Two rows for so-m1 and one for so-m2 let the test tell whether the list is filtered by
		// merchant.
		gateway("pte.BalanceBase.saveBalanceBase", "bean", "settleOrderListResBO",
				Map.of("memberCode", "so-m1", "businessOrder", "B1", "buyerMobileNum", "13812345678"));
		gateway("pte.BalanceBase.saveBalanceBase", "bean", "settleOrderListResBO",
				Map.of("memberCode", "so-m1", "businessOrder", "B2", "buyerMobileNum", "13900001111"));
		gateway("pte.BalanceBase.saveBalanceBase", "bean", "settleOrderListResBO",
				Map.of("memberCode", "so-m2", "businessOrder", "B3", "buyerMobileNum", "13700002222"));
		signIn("{\"tenantCode\":\"so-t\",\"userPcode\":\"so-m1\"}");

		// Although param asks for so-m2, the list holds the signed-in userPcode so-m1's two rows.
		// B1 comes before B2, and 13812345678 becomes 138****5678.
		JsonNode list = call(P + "findOrderSettleList.json", "param",
				"{\"memberCode\":\"so-m2\",\"operationTime\":\"2026-12-01 10:00:00\"}").get("list");
		assertEquals(2, list.size());
		assertEquals("138****5678", list.get(0).get("buyerMobileNum").asText());
		assertEquals("B2", list.get(1).get("businessOrder").asText());

		JsonNode center = call(P + "findOrderSettleListsettlementCenter.json").get("list");
		assertEquals(2, center.size());
		assertEquals("139****1111", center.get(1).get("buyerMobileNum").asText());
	}
}
