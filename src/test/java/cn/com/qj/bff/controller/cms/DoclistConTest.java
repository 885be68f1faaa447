/*
 * Tests the article endpoints under /web/cms/doclist/ over HTTP. Before each test the session is
 * tenant cms-t, and a menu with opcode news is saved through the gateway. Saves against menu code
 * news therefore succeed, and other menu codes are refused. The save helper returns the new
 * article code. byCode turns that code into the full record, whose doclistId the later edit, state
 * and delete calls take.
 */
package cn.com.qj.bff.controller.cms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

class DoclistConTest extends BffTestBase {

	/**
	 * URL prefix that every endpoint name is appended to.
	 */
	private static final String P = "/web/cms/doclist/";

	@BeforeEach
	void signInAndMenu() throws Exception {
		// The tenant here must match the tenantCode of the menu saved next, or saves against news
		// would not find the menu.
		signIn("{\"tenantCode\":\"cms-t\",\"userCode\":\"u1\",\"userPcode\":\"m1\"}");
		gateway("cms.tginfoMenu.saveTginfoMenu", "bean", "cmsTginfoMenuReDomain",
				Map.of("menuOpcode", "news", "tginfoMenuName", "新闻", "tginfoCode", "site1", "tenantCode", "cms-t"));
	}

	/**
	 * Asserts success, passing the whole response as the failure message, and returns dataObj,
	 * which holds the new article code.
	 */
	private String save(String title, String menu) throws Exception {
		JsonNode saved = call(P + "saveDoclist.json", "doclistTitle", title, "tginfoMenuCode", menu);
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		return saved.get("dataObj").asText();
	}

	/**
	 * Returns the first row of the page query for that code, or null when the list is empty; the
	 * loop body returns on its first pass.
	 */
	private JsonNode byCode(String code) throws Exception {
		for (JsonNode doc : call(P + "queryDoclistPage.json", "doclistCode", code).get("list")) {
			return doc;
		}
		return null;
	}

	@Test
	void writeEditDeleteArticle() throws Exception {
		// A menu code with no saved menu is refused with the menu-missing message.
		JsonNode refused = call(P + "saveDoclist.json", "doclistTitle", "x", "tginfoMenuCode", "nomenu");
		assertEquals("栏目不存在！", refused.get("msg").asText());

		// tginfoMenuName and tginfoCode are not sent with the save, so they can only come from the
		// menu saved in setup.
		JsonNode doc = byCode(save("第一篇", "news"));
		assertEquals("新闻", doc.get("tginfoMenuName").asText());
		assertEquals("site1", doc.get("tginfoCode").asText());
		String id = doc.get("doclistId").asText();

		assertTrue(call(P + "updateDoclist.json", "doclistId", id, "doclistTitle", "改过").get("success").asBoolean());
		assertEquals("改过", call(P + "getDoclist.json", "doclistId", id).get("doclistTitle").asText());

		// An empty id is reported as a failure.
		assertFalse(call(P + "deleteDoclist.json", "doclistId", "").get("success").asBoolean());
		assertTrue(call(P + "deleteDoclist.json", "doclistId", id).get("success").asBoolean());
		// A deleted article comes back as an empty response body.
		assertTrue(callText(P + "getDoclistForAt.json", "doclistId", id).isEmpty());
	}

	@Test
	void publishWithdrawAndListForSite() throws Exception {
		String a = save("甲", "news");
		String b = save("乙", "news");
		String idA = byCode(a).get("doclistId").asText();
		String idB = byCode(b).get("doclistId").asText();
		call(P + "updateReleaseDoclist.json", "doclistId", idA);
		call(P + "updateReleaseDoclist.json", "doclistId", idB);
		// userCode comes from the signed-in user u1, not from the request.
		assertEquals("u1", byCode(a).get("userCode").asText());

		JsonNode published = call(P + "getDoclistForMenuPageAt.json", "tginfoMenuCode", "news");
		assertEquals(2, published.get("list").size());
		assertEquals("新闻", published.get("list").get(0).get("tginfoMenuName").asText());

		// After idA is disabled, the menu listing shows only idB.
		assertTrue(call(P + "disableDoclistState.json", "doclistId", idA).get("success").asBoolean());
		assertEquals(1, call(P + "queryDoclistForMenuPageAt.json", "tginfoMenuCode", "news").get("list").size());
		// The state change passes only when oldDataState matches the stored state of 0. After it,
		// the by-menu page lists both articles again.
		assertTrue(call(P + "updateDoclistState.json", "doclistId", idA, "dataState", 2, "oldDataState", 0)
				.get("success").asBoolean());
		assertEquals(2, call(P + "queryDoclistPageByTginfoMenuCode.json", "tginfoMenuCode", "news").get("list").size());
	}

	@Test
	void reorderArticles() throws Exception {
		String a = save("一", "news");
		String b = save("二", "news");
		// Without doclistOrder the sort update fails.
		assertFalse(call(P + "updateDocListSort.json", "doclistCode", a).get("success").asBoolean());
		// Codes are comma-joined, and every listed article gets the same order, 7.
		assertTrue(call(P + "updateDocListSort.json", "doclistCode", a + "," + b, "doclistOrder", 7).get("success").asBoolean());
		assertEquals(7, byCode(a).get("doclistOrder").asInt());
		assertEquals(7, byCode(b).get("doclistOrder").asInt());
	}
}
