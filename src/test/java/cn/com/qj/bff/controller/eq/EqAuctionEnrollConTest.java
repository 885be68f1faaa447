/*
 * Tests the enquiry and quotation endpoints under /web/eq/eqAuctionEnroll/ in the fixed tenant
 * eq-t, signed in as buyer member eqb1. enquiry writes a buyer enquiry straight through the
 * gateway with a chosen type and transferState. quote posts a quote answering it, tags the quote
 * with a unique remark and finds its code by that remark. read then shows how answering, sending
 * and transferring change dataState and copy supplier prices onto enquiry lines.
 */
package cn.com.qj.bff.controller.eq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

class EqAuctionEnrollConTest extends BffTestBase {

	private static final String P = "/web/eq/eqAuctionEnroll/";

	private static final String T = "eq-t";

	/**
	 * Static, so the SKU and user seeding below runs only for the first test, and later tests rely
	 * on those records still being in eq-t.
	 */
	private static boolean seeded;

	@BeforeEach
	void signInAndSkus() throws Exception {
		signIn("{\"tenantCode\":\"eq-t\",\"userCode\":\"equ1\",\"userPcode\":\"eqb1\",\"merberCompname\":\"采购商甲\"}");
		if (!seeded) {
			seeded = true;
			// SKU eqs1 carries a price of 99 and eqs2 has none; skuName is what later shows as
			// goodsSpec1 on quote lines.
			gateway("rs.sku.saveSku", "bean", "rsSkuDomain", Map.of("skuId", 0, "skuCode", "eqs1", "skuNo", "N1",
					"skuName", "螺纹钢 20mm", "goodsName", "螺纹钢", "pricesetPrefprice", 99, "tenantCode", T));
			gateway("rs.sku.saveSku", "bean", "rsSkuDomain", Map.of("skuId", 0, "skuCode", "eqs2", "skuNo", "N2",
					"skuName", "盘螺 8mm", "goodsName", "盘螺", "tenantCode", T));
			gateway("um.user.saveUserinfo", "bean", "umUserinfoDomain",
					Map.of("userinfoId", 0, "userinfoCode", "eqsup1", "userinfoQuality", "A级", "tenantCode", T));
			gateway("um.user.saveUser", "bean", "umUserDomainBean",
					Map.of("userId", 0, "userCode", "eqbuyer1", "userName", "采购员甲", "tenantCode", T));
		}
	}

	/**
	 * With a null supplier it builds a quote line: SKU, quantity and price only. With a supplier
	 * it adds skuNo, supplier code and tenant, as enquiry lines need. A HashMap is used because
	 * Map.of results cannot be added to.
	 */
	private static Map<String, Object> line(String skuCode, String skuNo, String supplier, int num, int price) {
		Map<String, Object> line = new HashMap<>(Map.of("skuCode", skuCode, "goodsNum", num, "pricesetPrefprice", price));
		if (null != supplier) {
			line.put("skuNo", skuNo);
			line.put("memberCcode", supplier);
			line.put("tenantCode", T);
		}
		return line;
	}

	/** 采购方的询价单（其他系统建的） */
	private String enquiry(String type, int transferState) throws Exception {
		// A code built from nanoTime keeps enquiries distinct inside the shared fixed tenant.
		String code = "EQX" + System.nanoTime();
		// Every enquiry starts in dataState 1 with two lines: 4 of eqs1 from eqsup1, and 5 of eqs2
		// from eqsup2, a supplier code never saved as a user.
		gateway("eq.auctionEnroll.saveAuctionEnroll", "bean", "eqAuctionEnrollDomain", Map.of("auctionEnrollId", 0,
				"auctionEnrollCode", code, "auctionName", "钢材询价", "auctionEnrollType", type, "parentCode", "0",
				"transferState", transferState, "dataState", 1, "tenantCode", T, "eqAuctionGoodsDomainList",
				List.of(line("eqs1", "N1", "eqsup1", 4, 0), line("eqs2", "N2", "eqsup2", 5, 0))));
		return code;
	}

	private JsonNode create(Map<String, Object> quote) throws Exception {
		return call(P + "createEqAuctionEnroll.json", "eqAuctionEnrollStr", MAPPER.writeValueAsString(quote));
	}

	/** 报价单：答复后返回的是询价单改状态的结果，代码由列表查到 */
	private String quote(String answering, int price1, int price2) throws Exception {
		// The unique remark is the only handle for finding the new quote in the page query.
		String remark = "r" + System.nanoTime();
		// The quote offers 2 of eqs1 and 3 of eqs2 at the given prices.
		JsonNode saved = create(Map.of("auctionEnrollCode", answering, "auctionEnrollRemark", remark,
				"eqAuctionGoodsDomainList", List.of(line("eqs1", null, null, 2, price1), line("eqs2", null, null, 3, price2))));
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		JsonNode list = call(P + "queryEqAuctionEnrollPage.json", "auctionEnrollRemark", remark).get("list");
		assertEquals(1, list.size());
		return list.get(0).get("auctionEnrollCode").asText();
	}

	private JsonNode read(String code) throws Exception {
		JsonNode read = call(P + "readEqAuctionEnroll.json", "auctionEnrollCode", code);
		assertTrue(read.get("success").asBoolean(), read.toString());
		return read.get("dataObj");
	}

	@Test
	void createListAndViewQuotes() throws Exception {
		String x = enquiry("2", 1);
		String q1 = quote(x, 10, 20);
		String q2 = quote(x, 11, 21);
		// Two quotes against x move it from 1 to 3.
		assertEquals(3, read(x).get("dataState").asInt());
		String y = enquiry("2", 1);
		// A quote with no enquiry code is accepted, but it has no auctionCode and leaves y
		// unchanged at 1.
		assertTrue(create(Map.of("auctionEnrollRemark", "solo" + y, "eqAuctionGoodsDomainList", List.of(line("eqs1", null, null, 1, 5))))
				.get("success").asBoolean());
		assertFalse(call(P + "queryEqAuctionEnrollPage.json", "auctionEnrollRemark", "solo" + y).get("list").get(0).hasNonNull("auctionCode"));
		assertEquals(1, read(y).get("dataState").asInt());

		// Filtering by the answered enquiry and today's date returns exactly q1 and q2.
		JsonNode list = call(P + "queryEqAuctionEnrollPage.json", "auctionCode", x, "gmtCreateDay", LocalDate.now().toString());
		assertEquals(2, list.get("list").size());
		JsonNode first = list.get("list").get(0);
		assertEquals("钢材询价", first.get("auctionName").asText());
		// Quotes take the enquiry's name but are stored with type 0 and parent 0.
		assertEquals("0", first.get("auctionEnrollType").asText());
		assertEquals("0", first.get("parentCode").asText());

		JsonNode lines = call(P + "queryEqAuctionGoodsPage.json", "auctionEnrollCode", q2).get("list");
		assertEquals(2, lines.size());
		// skuNo and goodsSpec1 are filled from the saved SKU, not from the quote request.
		assertEquals("N1", lines.get(0).get("skuNo").asText());
		assertEquals("螺纹钢 20mm", lines.get(0).get("goodsSpec1").asText());
		assertEquals(11, lines.get(0).get("pricesetPrefprice").asInt());
		assertEquals(3, lines.get(1).get("goodsNum").asInt());
		assertEquals(2, read(q1).get("eqAuctionGoodsDomainList").size());
		// An unknown quote code gives an empty list rather than an error.
		assertEquals(0, call(P + "queryEqAuctionGoodsPage.json", "auctionEnrollCode", "nosuch").get("list").size());
	}

	@Test
	void refusedQuotes() throws Exception {
		String x = enquiry("2", 1);
		List<Map<String, Object>> many = new ArrayList<>();
		// 51 lines, one over the 50-line limit.
		for (int i = 0; i < 51; i++) {
			many.add(line("eqs1", null, null, 1, 1));
		}
		JsonNode tooMany = create(Map.of("auctionEnrollCode", x, "eqAuctionGoodsDomainList", many));
		assertFalse(tooMany.get("success").asBoolean());
		assertEquals("报价单商品数量不能超过50个", tooMany.get("msg").asText());

		JsonNode unknown = create(Map.of("auctionEnrollCode", x, "eqAuctionGoodsDomainList",
				List.of(line("eqs1", null, null, 1, 1), line("nosku", null, null, 1, 1))));
		assertFalse(unknown.get("success").asBoolean());
		assertEquals("sku of skuCode(nosku) is not exists", unknown.get("msg").asText());
		// Neither refused quote changes the enquiry's state.
		assertEquals(1, read(x).get("dataState").asInt());
	}

	@Test
	void editAndSendQuote() throws Exception {
		String q = quote(enquiry("2", 1), 10, 20);
		JsonNode edited = call(P + "updateEqAuctionEnroll.json", "eqAuctionEnrollStr",
				MAPPER.writeValueAsString(Map.of("auctionEnrollCode", q, "auctionEnrollRemark", "含税价")));
		assertTrue(edited.get("success").asBoolean(), edited.toString());
		assertEquals("含税价", read(q).get("auctionEnrollRemark").asText());

		// The state change is refused when oldDataState does not match the stored 0.
		assertFalse(call(P + "updateEqAuctionEnrollState.json", "auctionEnrollCode", q, "oldDataState", 1,
				"newDataState", 2).get("success").asBoolean());
		assertTrue(call(P + "updateEqAuctionEnrollState.json", "auctionEnrollCode", q, "oldDataState", 0,
				"newDataState", 1).get("success").asBoolean());
		JsonNode sent = read(q);
		assertEquals(1, sent.get("dataState").asInt());
		// Sending from 0 to 1 also stamps auctionEnrollSendDate.
		assertFalse(sent.get("auctionEnrollSendDate").isNull());
	}

	@Test
	void transferEnquiryThenSupplierPrices() throws Exception {
		// transferState 2 marks an enquiry that may be transferred; the one with 1 in
		// enquiryNotToTransfer is refused.
		String e = enquiry("2", 2);
		Map<String, Object> transfer = Map.of("auctionEnrollCode", e, "auctionName", "钢材询价", "eqAuctionGoodsDomainList",
				List.of(line("eqs1", "N1", "eqsup1", 4, 0), line("eqs2", "N2", "eqsup2", 5, 0)));
		JsonNode done = call(P + "transferAuctionEnroll.json", "eqAuctionEnrollStr", MAPPER.writeValueAsString(transfer));
		assertTrue(done.get("success").asBoolean(), done.toString());

		// The transfer creates a child enquiry for each supplier. eqsup1's child has type 1 and
		// carries the buyer code and company name from the signed-in session.
		JsonNode child = gateway("eq.auctionEnroll.queryAuctionEnrollPage", "page", "map",
				Map.of("parentCode", e, "memberCode", "eqsup1")).get("list").get(0);
		assertEquals("1", child.get("auctionEnrollType").asText());
		assertEquals("eqb1", child.get("memberBcode").asText());
		assertEquals("采购商甲", child.get("memberBname").asText());
		String c1 = child.get("auctionEnrollCode").asText();
		// A child enquiry cannot itself be transferred again.
		JsonNode again = call(P + "transferAuctionEnroll.json", "eqAuctionEnrollStr",
				MAPPER.writeValueAsString(Map.of("auctionEnrollCode", c1)));
		assertEquals("auctionEnrollCode has been transferred", again.get("msg").asText());

		String q1 = quote(c1, 9, 7);
		// The quote must be sent before its prices appear on the parent enquiry's lines.
		call(P + "updateEqAuctionEnrollState.json", "auctionEnrollCode", q1, "oldDataState", 0, "newDataState", 1);
		JsonNode lines = read(e).get("eqAuctionGoodsDomainList");
		// The first line takes eqsup1's quality, state 3 and quoted price 9. The second line,
		// whose supplier never answered, stays at 1.
		assertEquals("A级", lines.get(0).get("userinfoQuality").asText());
		assertEquals(3, lines.get(0).get("supplierAuctionDataState").asInt());
		assertEquals(9, lines.get(0).get("supplierPreferentialPrice").asInt());
		assertEquals(0, lines.get(0).get("transferState").asInt());
		assertEquals(1, lines.get(1).get("supplierAuctionDataState").asInt());

		JsonNode childLine = call(P + "queryEqAuctionGoodsPage.json", "auctionEnrollCode", c1).get("list").get(0);
		assertEquals(9, childLine.get("pricesetPrefprice").asInt());
		// 36 is the quoted price 9 times the enquiry quantity 4, not the quote's quantity 2.
		assertEquals(36, childLine.get("pricesetInsideprice").asInt());
	}

	@Test
	void enquiryNotToTransfer() throws Exception {
		JsonNode refused = call(P + "transferAuctionEnroll.json", "eqAuctionEnrollStr",
				MAPPER.writeValueAsString(Map.of("auctionEnrollCode", enquiry("2", 1))));
		assertEquals("auctionEnrollCode can not be transferred", refused.get("msg").asText());
	}

	@Test
	void pickersAndGoodsDeleteBinding() throws Exception {
		JsonNode skus = call(P + "querySkuPage.json", "skuCode", "eqs2").get("list");
		assertEquals(1, skus.size());
		assertEquals("盘螺 8mm", skus.get(0).get("skuName").asText());
		JsonNode buyers = call(P + "queryBuyers.json", "userCode", "eqbuyer1").get("list");
		assertEquals("采购员甲", buyers.get(0).get("userName").asText());

		assertEquals("TODO", call(P + "deleteEqAuctionGoods.json", "auctionGoodsCodes", "g1,g2").get("dataObj").asText());
		// Calling it with no goods codes fails.
		assertFalse(call(P + "deleteEqAuctionGoods.json").get("success").asBoolean());
	}
}
