/*
 * Before each test a new random tenant signs in, and the helpers then create platform data,
 * templates and template parts through the calls of BffTestBase. Each creating helper returns its
 * record as read back from a query, not the answer of the save. ok and refused check an answer's
 * success flag and message. The helpers build on each other: template re-reads through mmodel,
 * part numbers its order from the current part count and re-reads by opcode, and threeParts calls
 * part three times.
 */
package cn.com.qj.bff.controller.pfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

/**
 * 模板测试的共用步骤：每个测试一个租户，建模板与模板明细
 */
abstract class PfsTestSupport extends BffTestBase {

	/**
	 * Path prefix of the template endpoints; callers append the endpoint file name, as with M for
	 * the part endpoints.
	 */
	static final String MM = "/web/pfs/pfsmmodel/";

	static final String M = "/web/pfs/pfsmodel/";

	/**
	 * Channel code sent by every helper and test.
	 */
	static final String CH = "ch1";

	/**
	 * Set before each test; helpers and subclasses use it to scope their data and queries.
	 */
	String tenant;

	@BeforeEach
	void signInTenant() {
		// The random suffix matters because list assertions count every row of the tenant;
		// userPcode m1 later shows up as member code.
		tenant = "pfs-" + UUID.randomUUID().toString().substring(0, 8);
		signIn("{\"tenantCode\":\"" + tenant + "\",\"userCode\":\"u1\",\"userPcode\":\"m1\"}");
	}

	static JsonNode ok(JsonNode answer) {
		// The whole answer is the failure message, so a failed step shows what the server said.
		assertTrue(answer.get("success").asBoolean(), answer.toString());
		return answer;
	}

	static void refused(JsonNode answer, String msg) {
		assertFalse(answer.get("success").asBoolean(), answer.toString());
		// msg is compared via asText, so a JSON null message reads as the text null, which some
		// tests expect.
		assertEquals(msg, answer.get("msg").asText());
	}

	/** 应用环境（平台的数据） */
	void proappEnv(String proappCode, String envType) throws Exception {
		gateway("tm.proappEnv.saveProappEnv", "bean", "tmProappEnvDomain", Map.of("proappCode", proappCode,
				"proappSort", "2", "proappEnvType", envType, "tenantCode", tenant, "channelCode", CH));
	}

	/** 应用的站点（平台的数据） */
	void tginfo(String proappCode) throws Exception {
		// The site code is site- plus the tenant, which tests rebuild to query the site's menus.
		gateway("cms.tginfo.saveTginfo", "bean", "cmsTginfoDomain", Map.of("tginfoCode", "site-" + tenant,
				"proappCode", proappCode, "tenantCode", tenant, "channelCode", CH));
	}

	/** 新建模板，返回其记录 */
	JsonNode template(String name, String app, int use, int init) throws Exception {
		// use goes to mmodelUse and init to modelIsInit; every template starts with dataState 2,
		// config cfg-name and file path /p/name.
		String paramStr = MAPPER.writeValueAsString(Map.of("mmodelName", name, "appmanageIcode", app, "mmodelUse", use,
				"modelIsInit", init, "dataState", 2, "mmodelConfig", "cfg-" + name, "mmodelFilepath", "/p/" + name));
		// Store answers with the new template's code in dataObj, and the record is re-read by that
		// code.
		return mmodel(ok(call(MM + "storePfsMmodel.json", "channelCode", CH, "paramStr", paramStr)).get("dataObj").asText());
	}

	JsonNode mmodel(String mmodelCode) throws Exception {
		// Takes the first entry, so the code is expected to match one template.
		return call(MM + "queryPfsMmodelPageForPlate.json", "mmodelCode", mmodelCode).get("list").get(0);
	}

	/** 在模板下新增明细（栏目，排在最后），返回其记录 */
	JsonNode part(JsonNode mmodel, String name, String opcode, int isColumn, int dataState) throws Exception {
		String mmodelCode = mmodel.get("mmodelCode").asText();
		// The order is one more than the current part count, so threeParts yields orders 1, 2 and
		// 3, and a fourth part gets 4.
		int order = call(M + "queryPfsModelPage.json", "mmodelCode", mmodelCode).get("list").size() + 1;
		ok(call(M + "savePfsModelForPlate.json", "channelCode", CH, "mmodelCode", mmodelCode, "modelName", name,
				"menuOpcode", opcode, "isColumn", isColumn, "modelOrder", order, "dataState", dataState,
				"modelConfig", "c-" + name));
		// Re-reads by template code and opcode, so opcodes must differ within a template.
		return part(mmodelCode, opcode);
	}

	JsonNode part(String mmodelCode, String opcode) throws Exception {
		return call(M + "queryPfsModelPage.json", "mmodelCode", mmodelCode, "menuOpcode", opcode).get("list").get(0);
	}

	/** 两个栏目与一个非栏目明细 */
	JsonNode[] threeParts(JsonNode mmodel, String prefix) throws Exception {
		// The opcodes a, bb and ccc keep each part findable, all three parts start enabled, and
		// only the third is a non-column.
		return new JsonNode[] { part(mmodel, prefix + "首页", prefix + "a", 1, 2), part(mmodel, prefix + "分类", prefix + "bb", 1, 2),
				part(mmodel, prefix + "轮播", prefix + "ccc", 0, 2) };
	}

	int mmodelState(JsonNode mmodel) throws Exception {
		return mmodel(mmodel.get("mmodelCode").asText()).get("dataState").asInt();
	}
}
