/*
 * Drives the template part endpoints under M. The tests add parts with duplicate checks, edit
 * names, menus and config, enable, disable and delete parts within the column limits, and read the
 * in-use template with its parts. Parts come from the template, part and threeParts helpers of
 * PfsTestSupport. Side effects are read back through the gateway: the site menus and member tags
 * each part owns, and the state of the parent template. The local helpers look parts up again by
 * modelId or modelCode, so each assertion sees stored state rather than the snapshot taken at
 * creation.
 */
package cn.com.qj.bff.controller.pfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class PfsModelConTest extends PfsTestSupport {

	private static String id(JsonNode part) {
		return part.get("modelId").asText();
	}

	private JsonNode get(JsonNode part) throws Exception {
		return call(M + "getPfsModel.json", "modelId", id(part));
	}

	/**
	 * Counts the member tags stored under the part's modelCode for this tenant.
	 */
	private int memmodelTags(JsonNode part) throws Exception {
		return gateway("pfs.memmodelTag.queryMemmodelTagPage", "page", "map",
				Map.of("tenantCode", tenant, "modelCode", part.get("modelCode").asText())).get("list").size();
	}

	@Test
	void addAndListParts() throws Exception {
		// The site exists before any part is added, and the six menus checked below come from the
		// six parts.
		tginfo("027");
		JsonNode a = template("甲", "027", 0, 0);
		JsonNode b = template("乙", "027", 0, 0);
		JsonNode[] pa = threeParts(a, "");
		threeParts(b, "");
		String codeA = a.get("mmodelCode").asText();
		// Within one template a name or menuOpcode already in use is refused, and so is an unknown
		// template code.
		refused(call(M + "savePfsModelForPlate.json", "mmodelCode", codeA, "modelName", "首页", "menuOpcode", "z"),
				"栏目名称已存在，无法添加");
		refused(call(M + "savePfsModelForPlate.json", "mmodelCode", codeA, "modelName", "新", "menuOpcode", "a"),
				"栏目标识已存在，无法添加");
		refused(call(M + "savePfsModelForPlate.json", "mmodelCode", "none", "modelName", "新", "menuOpcode", "z"), "模板不存在");
		JsonNode menus = gateway("cms.tginfoMenu.queryTginfoMenuPage", "page", "map", Map.of("tginfoCode", "site-" + tenant));
		assertEquals(6, menus.get("list").size());
		// The first menu is named after its part and carries the template code as menuCode.
		assertEquals("首页" + codeA, menus.get("list").get(0).get("tginfoMenuName").asText() + menus.get("list").get(0).get("menuCode").asText());

		// savePfsModel refuses the duplicate name with its own message, even with no opcode sent.
		refused(call(M + "savePfsModel.json", "mmodelCode", codeA, "modelName", "首页"), "模板名称已存在，无法添加");
		ok(call(M + "savePfsModel.json", "mmodelCode", codeA, "modelName", "独立", "menuOpcode", "dd", "isColumn", 0));
		// The extra part makes four under a; b still has three.
		assertEquals(4, call(M + "queryPfsModelPage.json", "mmodelCode", codeA).get("list").size());
		assertEquals(3, call(M + "queryPfsModelPageForPlate.json", "mmodelCode", b.get("mmodelCode").asText()).get("list").size());
		assertEquals("分类", get(pa[1]).get("modelName").asText());
		// part() stored modelConfig as c- plus the name.
		assertEquals("c-轮播", call(M + "getPfsModelForPlate.json", "modelId", id(pa[2])).get("modelConfig").asText());
	}

	@Test
	void editParts() throws Exception {
		JsonNode a = template("甲", "027", 1, 0);
		JsonNode[] p = threeParts(a, "");
		// The test expects updatePfsModel to change the name but keep isColumn 0 and modelOrder 3.
		ok(call(M + "updatePfsModel.json", "modelId", id(p[2]), "modelName", "轮播图", "isColumn", 1));
		assertEquals("轮播图/0/3", get(p[2]).get("modelName").asText() + "/" + get(p[2]).get("isColumn").asText() + "/"
				+ get(p[2]).get("modelOrder").asText());
		// a is in use, so editing one of its parts drops the template's state from 2 to 0.
		assertEquals(0, mmodelState(a));
		refused(call(M + "updatePfsModel.json", "modelId", 999999), "模板明细不存在");

		// updatePfsModelMenu checks name and opcode against the template's other parts; a
		// duplicate opcode gets the add message.
		refused(call(M + "updatePfsModelMenu.json", "modelId", id(p[2]), "modelName", "首页", "menuOpcode", "ccc", "isColumn", 0),
				"栏目名称已存在，无法更新");
		refused(call(M + "updatePfsModelMenu.json", "modelId", id(p[2]), "modelName", "轮播", "menuOpcode", "a", "isColumn", 0),
				"栏目标识已存在，无法添加");
		// With these three enabled column parts a has five enabled columns, so turning the
		// non-column 轮播 part into a column would make six and is refused.
		part(a, "四", "d", 1, 2);
		part(a, "五", "e", 1, 2);
		part(a, "六", "f", 1, 2);
		refused(call(M + "updatePfsModelMenu.json", "modelId", id(p[2]), "modelName", "轮播", "menuOpcode", "ccc", "isColumn", 1),
				"已超过最大栏目数限制，最多五个，无法添加");
		// Renaming p[0] while keeping its own opcode a succeeds, so the duplicate checks leave the
		// part itself out.
		ok(call(M + "updatePfsModelMenu.json", "modelId", id(p[0]), "modelName", "主页", "menuOpcode", "a", "isColumn", 1));
		assertEquals("主页", get(p[0]).get("modelName").asText());

		String code = p[1].get("modelCode").asText();
		// The name endpoints look the part up by modelCode; 主页 is now held by p[0], so it is
		// refused.
		refused(call(M + "updatePfsModelName.json", "modelCode", code, "modelName", "主页"), "模板名称已存在，无法修改");
		ok(call(M + "updatePfsModelName.json", "modelCode", code, "modelName", "分类页"));
		ok(call(M + "updatePfsModelNameForPlate.json", "modelCode", code, "modelName", "分类栏"));
		ok(call(M + "updatePfsModelForPlate.json", "modelId", id(p[1]), "modelConfig", "新配置"));
		assertEquals("分类栏/新配置", get(p[1]).get("modelName").asText() + "/" + get(p[1]).get("modelConfig").asText());
	}

	@Test
	void enableAndDisableParts() throws Exception {
		JsonNode a = template("甲", "027", 1, 0);
		JsonNode[] p = threeParts(a, "");
		// a has exactly two enabled column parts, the minimum, so disabling one is refused.
		refused(call(M + "disablePfsModelState.json", "modelId", id(p[0])), "已低于最小栏目数限制，最少两个，无法禁用");
		// The third column starts disabled (state 0); enabling sets state 2, and because a is in
		// use its state drops to 0.
		JsonNode third = part(a, "三", "d", 1, 0);
		ok(call(M + "enablePfsModelState.json", "modelId", id(third)));
		assertEquals(2, get(third).get("dataState").asInt());
		assertEquals(0, mmodelState(a));
		// With three enabled columns one may be disabled, which sets state 0.
		ok(call(M + "disablePfsModelState.json", "modelId", id(p[0])));
		assertEquals(0, get(p[0]).get("dataState").asInt());

		// p[0] again, p[1], 三, 四 and 五 make five enabled columns, so enabling the sixth is
		// refused.
		ok(call(M + "enablePfsModelState.json", "modelId", id(p[0])));
		part(a, "四", "e", 1, 2);
		part(a, "五", "f", 1, 2);
		JsonNode sixth = part(a, "六", "g", 1, 0);
		refused(call(M + "enablePfsModelState.json", "modelId", id(sixth)), "已超过最大栏目数限制，最多五个，无法启用");
		// The plain state endpoints take the expected old state and set the new one; moving 0 to 1
		// and back succeeds.
		ok(call(M + "updatePfsModelState.json", "modelId", id(sixth), "dataState", 1, "oldDataState", 0));
		assertEquals(1, get(sixth).get("dataState").asInt());
		ok(call(M + "updatePfsModelStateForPlate.json", "modelId", id(sixth), "dataState", 0, "oldDataState", 1));
		assertEquals(0, get(sixth).get("dataState").asInt());
	}

	@Test
	void deletePartsKeepsTwoColumnsAndTagsOfRefused() throws Exception {
		JsonNode a = template("甲", "027", 1, 0);
		JsonNode[] p = threeParts(a, "");
		// Each part gets one member tag so that deletion can be seen taking it away.
		for (JsonNode part : p) {
			gateway("pfs.memmodelTag.saveMemmodelTag", "bean", "pfsMemmodelTagDomain",
					Map.of("memmodelTagName", "标签", "modelCode", part.get("modelCode").asText(), "tenantCode", tenant));
		}
		// Deleting a column would leave one, below the minimum; the refusal keeps both its tag and
		// the template's state.
		refused(call(M + "deletePfsModel.json", "modelId", id(p[0])), "已低于最小栏目数限制，最少两个，无法删除");
		assertEquals(1, memmodelTags(p[0]));
		assertEquals(2, mmodelState(a));

		// The non-column part can go: its tag goes too, the get answers empty, and a, being in
		// use, drops to state 0.
		ok(call(M + "deletePfsModel.json", "modelId", id(p[2])));
		assertEquals(0, memmodelTags(p[2]));
		assertTrue(callText(M + "getPfsModel.json", "modelId", id(p[2])).isEmpty());
		assertEquals(0, mmodelState(a));
		refused(call(M + "deletePfsModel.json", "modelId", id(p[2])), "模板明细不存在");

		// The plate delete removes column p[1] and leaves one column, which the plain delete
		// refused for p[0]; only p[1]'s tag goes.
		ok(call(M + "deletePfsModelForPlate.json", "modelId", id(p[1])));
		assertEquals(0, memmodelTags(p[1]));
		assertEquals(1, memmodelTags(p[0]));
	}

	@Test
	void templateInUseAndDataConfig() throws Exception {
		proappEnv("027", "MINI");
		JsonNode a = template("甲", "027", 1, 0);
		threeParts(template("乙", "027", 0, 0), "B");
		JsonNode[] p = threeParts(a, "A");
		// Only a has mmodelUse 1, so the in-use query by channel returns a with its three parts in
		// modelOrder.
		JsonNode use = call(M + "queryUsePfsModelPage.json", "channelCode", CH);
		assertEquals("甲", use.get("pfsMmodelReDomain").get("mmodelName").asText());
		assertEquals(3, use.get("supQueryResult").get("list").size());
		assertEquals("A轮播", use.get("supQueryResult").get("list").get(2).get("modelName").asText());

		String conmod = "{\"source\":\"goods\"}";
		// The test expects only modelConmod to change; the name check below shows other fields
		// untouched.
		ok(call(M + "updatePfsModelDataByModelId.json", "modelId", id(p[1]), "modelConmod", conmod));
		// ok returns the whole answer, and dataObj holds the part's data record.
		JsonNode data = ok(call(M + "getPfsModelDataByModelId.json", "modelId", id(p[1]))).get("dataObj");
		assertEquals(conmod, data.get("modelConmod").asText());
		assertEquals("A分类", get(p[1]).get("modelName").asText());
		// An unknown id is refused with a no record message naming pfs.model.updateModel.
		refused(call(M + "updatePfsModelDataByModelId.json", "modelId", 999999, "modelConmod", conmod),
				"no record for pfs.model.updateModel");
	}
}
