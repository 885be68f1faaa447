/*
 * Drives the template endpoints under MM end to end, each test starting from the fresh tenant that
 * PfsTestSupport signs in. The tests create templates and list them by application type, copy a
 * template under a new name, edit it and change its state, and check that preset or in-use
 * templates cannot be deleted. They also save tag lists and publish a template's parts as site
 * menus and tag values. Answers are read as JSON trees and checked through ok and refused, while
 * names joins list entries so that one assertion can check order.
 */
package cn.com.qj.bff.controller.pfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class PfsMmodelConTest extends PfsTestSupport {

	private String names(JsonNode page) {
		StringBuilder sb = new StringBuilder();
		// Joins each entry's mmodelName with commas, so one assertEquals checks both which
		// templates came back and their order; an empty list gives the empty string.
		page.get("list").forEach(m -> sb.append(sb.length() > 0 ? "," : "").append(m.get("mmodelName").asText()));
		return sb.toString();
	}

	@Test
	void createListAndView() throws Exception {
		// 027 is registered as a MINI environment and pc1 as PC; the test expects the mobile and
		// pc type filters below to pick templates by these environment types.
		proappEnv("027", "MINI");
		proappEnv("pc1", "PC");
		JsonNode a = template("移动首页", "027", 0, 0);
		template("电脑首页", "pc1", 0, 0);
		// Store refuses a second template whose name this tenant already uses.
		refused(call(MM + "storePfsMmodel.json", "channelCode", CH, "paramStr", "{\"mmodelName\":\"移动首页\"}"), "重复的模板名称");

		assertEquals("移动首页", names(call(MM + "queryPfsMmodelPage.json", "channelCode", CH, "type", "mobile")));
		assertEquals("电脑首页", names(call(MM + "queryPfsMmodelPage.json", "channelCode", CH, "type", "pc")));
		// Without a type filter both templates come back, in creation order.
		assertEquals("移动首页,电脑首页", names(call(MM + "queryPfsMmodelPage.json", "channelCode", CH)));
		assertEquals("移动首页", names(call(MM + "queryPfsMmodelPagePc.json", "channelCode", CH)));
		// With only the channel the Pc query returns the mobile template, and with proappCode pc1
		// it returns the PC one, so the proapp code decides the result.
		assertEquals("电脑首页", names(call(MM + "queryPfsMmodelPagePc.json", "proappCode", "pc1")));

		// These two save endpoints take plain field parameters instead of a paramStr JSON and are
		// sent no channelCode.
		ok(call(MM + "savePfsMmodel.json", "mmodelName", "表单模板", "appmanageIcode", "x"));
		ok(call(MM + "savePfsMmodelForPlate.json", "mmodelName", "平台模板", "appmanageIcode", "x"));
		// The plate query lists all four templates of the tenant, in creation order.
		assertEquals("移动首页,电脑首页,表单模板,平台模板", names(call(MM + "queryPfsMmodelPageForPlate.json")));

		String id = a.get("mmodelId").asText();
		// template() stored the config as cfg- plus the name, and getPfsMmodel returns it
		// unchanged.
		assertEquals("cfg-移动首页", call(MM + "getPfsMmodel.json", "mmodelId", id).get("mmodelConfig").asText());
		// The paramStr sent by template() had no tenantCode, yet the record carries the signed-in
		// tenant's code.
		assertEquals(tenant, call(MM + "getPfsMmodelForPlate.json", "mmodelId", id).get("tenantCode").asText());
	}

	@Test
	void saveAsNew() throws Exception {
		JsonNode a = template("甲", "027", 0, 0);
		template("乙", "027", 0, 0);
		String id = a.get("mmodelId").asText();
		// Copying under another template's name is refused, with a message different from store's
		// duplicate message.
		refused(call(MM + "saveNewMmodel.json", "channelCode", CH, "paramStr", "{\"mmodelId\":" + id + ",\"mmodelName\":\"乙\"}"),
				"已存在重复的模板名称");
		// The id goes into paramStr as a bare JSON number.
		ok(call(MM + "saveNewMmodel.json", "channelCode", CH, "paramStr", "{\"mmodelId\":" + id + ",\"mmodelName\":\"甲二\"}"));
		JsonNode copy = call(MM + "queryPfsMmodelPageForPlate.json", "mmodelName", "甲二").get("list").get(0);
		// The copy takes its channel from the request's channelCode and its tenant from the
		// session.
		assertEquals(CH, copy.get("channelCode").asText());
		assertEquals(tenant, copy.get("tenantCode").asText());
	}

	@Test
	void editAndState() throws Exception {
		JsonNode a = template("甲", "027", 0, 0);
		String id = a.get("mmodelId").asText();
		ok(call(MM + "updatePfsMmodel.json", "mmodelId", id, "mmodelConfig", "新配置"));
		// The template is not in use (mmodelUse 0), so the edit leaves dataState at the 2 set by
		// template().
		assertEquals(2, mmodelState(a));
		// An unknown id is refused, not created.
		refused(call(MM + "updatePfsMmodel.json", "mmodelId", 999999), "模板明细不存在");

		ok(call(MM + "updatePfsMmodelForPlate.json", "mmodelId", id, "mmodelUse", 1));
		// With mmodelUse now 1, the same kind of edit drops dataState to 0.
		ok(call(MM + "updatePfsMmodel.json", "mmodelId", id, "mmodelConfig", "再改"));
		assertEquals(0, mmodelState(a));
		// mmodel() re-reads by code, so this checks the stored config rather than the snapshot a.
		assertEquals("再改", mmodel(a.get("mmodelCode").asText()).get("mmodelConfig").asText());

		// The change applies only from oldDataState: the first call moves 0 to 2, so a repeat
		// finds no row in state 0 and is refused with a no record message.
		ok(call(MM + "updatePfsMmodelState.json", "mmodelId", id, "dataState", 2, "oldDataState", 0));
		refused(call(MM + "updatePfsMmodelState.json", "mmodelId", id, "dataState", 2, "oldDataState", 0),
				"no record for pfs.mmodel.updateMmodelState");
		ok(call(MM + "updatePfsMmodelStateForPlate.json", "mmodelId", id, "dataState", 1, "oldDataState", 2));
		assertEquals(1, mmodelState(a));
	}

	@Test
	void deleteRefusedWhenPresetOrInUse() throws Exception {
		// The third argument of template is mmodelUse and the fourth modelIsInit, so these three
		// are in use, preset and plain.
		String used = template("在用", "027", 1, 0).get("mmodelId").asText();
		String preset = template("预置", "027", 0, 1).get("mmodelId").asText();
		String plain = template("普通", "027", 0, 0).get("mmodelId").asText();
		refused(call(MM + "deletePfsMmodel.json", "mmodelId", used), "正在使用的模板不允许删除");
		refused(call(MM + "deletePfsMmodel.json", "mmodelId", preset), "预置模板不允许删除");
		ok(call(MM + "deletePfsMmodel.json", "mmodelId", plain));
		// After deletion the get answers with an empty body, read through callText since there is
		// no JSON to parse.
		assertTrue(callText(MM + "getPfsMmodel.json", "mmodelId", plain).isEmpty());
		// The plate delete removes even the in-use template, leaving only the preset one.
		ok(call(MM + "deletePfsMmodelForPlate.json", "mmodelId", used));
		assertEquals("预置", names(call(MM + "queryPfsMmodelPageForPlate.json")));
	}

	@Test
	void saveTags() throws Exception {
		String tags = MAPPER.writeValueAsString(List.of(Map.of("modelTagName", "标题", "modelCode", "m1"),
				Map.of("modelTagName", "图片", "modelCode", "m1")));
		// An empty list string is refused with the message null.
		refused(call(MM + "saveModelTagList.json", "pfsModelTagListStr", ""), "null");
		ok(call(MM + "saveModelTagList.json", "pfsModelTagListStr", tags));
		ok(call(MM + "saveModelTagListForPlate.json", "pfsModelTagListStr", tags));
		// Both endpoints saved the same two tags, so the tenant holds four, and the second entry
		// being 图片 shows they come back in insert order.
		JsonNode saved = gateway("pfs.modelTag.queryModelTagPage", "page", "map", Map.of("tenantCode", tenant));
		assertEquals(4, saved.get("list").size());
		assertEquals("图片", saved.get("list").get(1).get("modelTagName").asText());
	}

	@Test
	void publishReplacesMenusAndTagValues() throws Exception {
		// a is in use and b is not; threeParts then gives each two column parts and one non-column
		// part, with names and opcodes prefixed A or B.
		JsonNode a = template("甲", "027", 1, 0);
		JsonNode b = template("乙", "027", 0, 0);
		threeParts(a, "A");
		threeParts(b, "B");
		// Publishing before any site exists for application 027 is refused.
		refused(call(MM + "publishMmodel.json", "mmodelId", a.get("mmodelId").asText(), "channelCode", CH), "栏目信息为空");
		tginfo("027");
		String site = "site-" + tenant;

		// b is published first and a second, yet the site ends with three menus, all named after
		// a's parts.
		ok(call(MM + "publishMmodel.json", "mmodelId", b.get("mmodelId").asText(), "channelCode", CH));
		ok(call(MM + "publishMmodel.json", "mmodelId", a.get("mmodelId").asText(), "channelCode", CH));
		JsonNode menus = gateway("cms.tginfoMenu.queryTginfoMenuPage", "page", "map", Map.of("tginfoCode", site)).get("list");
		assertEquals(3, menus.size());
		String first = menus.get(0).get("tginfoMenuCode").asText();
		// Each menu is checked as name/parent code/isColumn: the two column parts sit at top level
		// with parent -1, and the non-column 轮播 part hangs under the first menu with isColumn 0.
		assertEquals("A首页/-1/1,A分类/-1/1,A轮播/" + first + "/0", menus.get(0).get("tginfoMenuName").asText() + "/"
				+ menus.get(0).get("tginfoMenuPcode").asText() + "/" + menus.get(0).get("isColumn").asText() + ","
				+ menus.get(1).get("tginfoMenuName").asText() + "/" + menus.get(1).get("tginfoMenuPcode").asText() + "/"
				+ menus.get(1).get("isColumn").asText() + "," + menus.get(2).get("tginfoMenuName").asText() + "/"
				+ menus.get(2).get("tginfoMenuPcode").asText() + "/" + menus.get(2).get("isColumn").asText());
		// The non-column menu carries a's template code as menuCode and order 3, the modelOrder
		// part() gave it.
		assertEquals(a.get("mmodelCode").asText(), menus.get(2).get("menuCode").asText());
		assertEquals(3, menus.get(2).get("tginfoMenuOrder").asInt());

		JsonNode site1 = gateway("cms.tginfo.getTginfo", "object", "tginfoCode", site);
		// The site gets a's config in tginfoUrl1 and its file path in tginfoUrl, joined here as
		// cfg-甲 plus /p/甲.
		assertEquals("cfg-甲/p/甲", site1.get("tginfoUrl1").asText() + site1.get("tginfoUrl").asText());

		// Publishing a again must not add rows: tag values and menus both stay at three.
		ok(call(MM + "publishMmodel.json", "mmodelId", a.get("mmodelId").asText(), "channelCode", CH));
		JsonNode values = gateway("pfs.modelTagvalue.queryModelTagvaluePage", "page", "map",
				Map.of("mmodelCode", a.get("mmodelCode").asText())).get("list");
		assertEquals(3, values.size());
		// The second tag value holds the 分类 part's config c-A分类, its opcode Abb as tag code, the
		// session's userPcode m1 as member code and the request's channel.
		assertEquals("c-A分类/Abb/m1/" + CH, values.get(1).get("modelTagvalueJson").asText() + "/"
				+ values.get(1).get("modelTagCode").asText() + "/" + values.get(1).get("memberCode").asText() + "/"
				+ values.get(1).get("channelCode").asText());
		// b's tag values, written by its own publish, survive a's publishes.
		assertEquals(3, gateway("pfs.modelTagvalue.queryModelTagvaluePage", "page", "map",
				Map.of("mmodelCode", b.get("mmodelCode").asText())).get("list").size());
		assertEquals(3, gateway("cms.tginfoMenu.queryTginfoMenuPage", "page", "map", Map.of("tginfoCode", site)).get("list").size());
	}
}
