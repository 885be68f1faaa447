/*
 * Shared setup for auction endpoint tests. Before each test it makes a fresh tenant code, signs in
 * seller m1, and seeds two SKUs and their goods into the GatewayStub. Every record carries that
 * tenant, so tests that share the one stub do not see each other's data. Helpers create an auction
 * with two packages, add two more lots, and turn replies into short strings for assertions.
 */
package cn.com.qj.bff.controller.at;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/**
 * 竞价测试基类：每个测试一个租户，卖家m1登录，商品G1/G2（SKU S1/S2）放入网关替身
 */
abstract class AtTestBase extends BffTestBase {

	protected static final String A = "/web/at/auction/";

	protected static final String W = "/web/at/auctionWin/";

	/**
	 * A start time already passed, so auctions made with it count as started; tests that need an
	 * unstarted auction pass a far-future time instead.
	 */
	protected static final String PAST = "2020/01/01 10:00:00";

	protected String tenant;

	@BeforeEach
	void signInAndGoods() throws Exception {
		// Eight UUID characters give each test its own tenant; the session and every seeded record
		// carry it.
		tenant = "at" + UUID.randomUUID().toString().substring(0, 8);
		signIn("m1", "卖家甲");
		goods("S1", "G1", 10, 100);
		goods("S2", "G2", 5, 200);
	}

	protected void signIn(String memberCode, String name) {
		signIn("{\"tenantCode\":\"" + tenant + "\",\"userCode\":\"u-" + memberCode + "\",\"userPcode\":\"" + memberCode
				+ "\",\"userName\":\"" + name + "\",\"merberCompname\":\"" + name + "公司\",\"userinfoQuality\":\"dealer\"}");
	}

	/**
	 * Each goods item is saved twice, once as a SKU and once as resource goods in warehouse W1,
	 * both with the same weight and price.
	 */
	private void goods(String sku, String goods, int weight, int price) throws Exception {
		save("rs.sku.saveSku", "skuCode", sku, "goodsCode", goods, "skuName", "规格" + sku, "goodsSupplyweight", weight,
				"pricesetNprice", price);
		save("rs.resourceGoods.saveResourceGoods", "goodsCode", goods, "goodsSupplyweight", weight, "pricesetNprice", price,
				"warehouseCode", "W1", "warehouseName", "一号库", "dataState", 2);
	}

	/** 向网关替身存一条本租户的他方数据 */
	protected void save(String apiCode, Object... kv) throws Exception {
		// Map.of is immutable, so it is copied before the pairs are added; a non-String key in kv
		// throws ClassCastException.
		Map<String, Object> d = new HashMap<>(Map.of("tenantCode", tenant));
		for (int i = 0; i < kv.length; i += 2) {
			d.put((String) kv[i], kv[i + 1]);
		}
		gateway(apiCode, "bean", "d", d);
	}

	/** 经接口新建一个场次（两个包裹：S1、S2），返回其记录 */
	protected JsonNode auction(String name, String type, String sdate) throws Exception {
		// Two packages, one per seeded SKU, open to all members; the reply's dataObj carries the
		// new auction code, which is used to read the full record.
		JsonNode saved = call(A + "saveAuction.json", "auctionName", name, "auctionType", type, "auctionruleType", "1",
				"auctionSdate", sdate, "auctionEdate", "2030/01/01 11:00:00", "atAuctionMemStr",
				"[{\"auctionMemOpcode\":\"all\"}]", "auctionGinfoStr",
				"[{\"auctionGinfoName\":\"包1\",\"atAuctionGoodsJson\":\"S1\"},{\"auctionGinfoName\":\"包2\",\"atAuctionGoodsJson\":\"S2\"}]");
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		return byCode(saved.get("dataObj").asText());
	}

	/** 调用，成功为"ok"，否则为其msg */
	protected String res(String path, Object... kv) throws Exception {
		// Reduces a reply to ok or its msg, so one string comparison checks either success or the
		// exact failure text.
		JsonNode r = call(path, kv);
		return r.get("success").asBoolean() ? "ok" : r.get("msg").asText();
	}

	protected static String s(JsonNode node, String field) {
		return node.get(field).asText();
	}

	protected JsonNode byCode(String auctionCode) throws Exception {
		JsonNode list = call(A + "queryAuctionPageForPaas.json", "auctionCode", auctionCode).get("list");
		// Returns null when no auction has the code, which the tests use to confirm deletion.
		return list.size() == 0 ? null : list.get(0);
	}

	/** 经接口为场次保存两个包裹（商品G1、G2），返回包裹列表 */
	protected JsonNode lots(String auctionCode) throws Exception {
		// The second lot bundles G1 and G2, which gives it the combined weight 10 + 5 = 15 that
		// later tests assert.
		JsonNode saved = call(A + "saveAuctionGinfo.json", "paramStr", "[{\"auctionCode\":\"" + auctionCode
				+ "\",\"auctionGinfoName\":\"甲包\",\"atAuctionGoodsJson\":\"G1\",\"auctionruleType\":\"1\"},"
				+ "{\"auctionCode\":\"" + auctionCode
				+ "\",\"auctionGinfoName\":\"乙包\",\"atAuctionGoodsJson\":\"G1,G2\",\"auctionruleType\":\"1\"}]");
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		return call(A + "queryAuctionGinfoPaas.json", "auctionCode", auctionCode).get("list");
	}
}
