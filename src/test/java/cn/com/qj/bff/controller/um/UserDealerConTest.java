/*
 * Drives the dealer endpoints under /web/um/userDealer/ from a platform sign-in. The tests cover
 * SMS-code registration, department and invite sign-up, platform create, edit, enable, disable and
 * delete, audits, parent allocation, sales-rep assignment, Excel export and qualification
 * applications. @BeforeEach gives each test a random eight-character tenant. The dealer helper
 * saves through the platform endpoint and reads the record back by its returned code, so later
 * steps can use server-filled fields such as userinfoId and userinfoCode. Verification codes are
 * put in the distributed cache under phone-tenant before the call that checks them.
 */
package cn.com.qj.bff.controller.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

import com.fasterxml.jackson.databind.JsonNode;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import cn.com.qj.bff.BffTestBase;

class UserDealerConTest extends BffTestBase {

	private static final String P = "/web/um/userDealer/";

	/**
	 * Folder where the export endpoint writes its xls file; exportDealersToXls searches it.
	 */
	@Value("${bff.export.dir}")
	private String exportDir;

	/** 每个测试自己的租户 */
	private String t;

	@BeforeEach
	void signInPlatform() {
		// A fresh tenant keeps company names and phones, whose duplicates the register checks
		// refuse, from clashing between tests.
		t = "um" + UUID.randomUUID().toString().substring(0, 8);
		// The signed-in userPcode pm becomes the parent code of dealers created by the platform.
		signIn("{\"tenantCode\":\"" + t + "\",\"userCode\":\"pu\",\"userPcode\":\"pm\",\"merberCompname\":\"平台\","
				+ "\"userName\":\"admin\",\"userRelname\":\"管理员\"}");
	}

	private static String json(Object o) throws Exception {
		return MAPPER.writeValueAsString(o);
	}

	private static boolean ok(JsonNode re) {
		return re.get("success").asBoolean();
	}

	/** 平台增加经销商，返回其记录 */
	private JsonNode dealer(String name, String phone, Object... more) throws Exception {
		// The map is copied into a HashMap because Map.of is immutable and extra fields are added.
		// more is read as key, value pairs, so keys must be Strings, and an odd count throws
		// ArrayIndexOutOfBoundsException.
		Map<String, Object> d = new java.util.HashMap<>(Map.of("userinfoCompname", name, "userinfoConPhone", phone,
				"userName", name));
		for (int i = 0; i < more.length; i += 2) {
			d.put((String) more[i], more[i + 1]);
		}
		JsonNode saved = call(P + "saveUserDealerForPlat.json", "userinfoJosn", json(d));
		assertTrue(ok(saved), saved.toString());
		// dataObj of the save reply is the new dealer's code; reading the row back by code gives
		// the full record.
		return byCode(saved.get("dataObj").asText());
	}

	private JsonNode byCode(String code) throws Exception {
		JsonNode list = call(P + "queryUserDealer.json", "userinfoCode", code).get("list");
		// Returns null when no dealer has the code, which lets callers assert that a record still
		// exists.
		return list.size() == 0 ? null : list.get(0);
	}

	private JsonNode byId(JsonNode d) throws Exception {
		return call(P + "getUserDealer.json", "userinfoId", d.get("userinfoId").asText());
	}

	private String id(JsonNode d) {
		return d.get("userinfoId").asText();
	}

	@Test
	void applyToJoinWithVerificationCode() throws Exception {
		String reg = json(Map.of("userinfoCompname", "甲商行", "userinfoConPhone", "13900000001", "userName", "jia",
				"userPhone", "13900000001"));
		// With nothing in the cache for this phone, any code is rejected with the wrong-code
		// message.
		JsonNode wrong = call(P + "saveUserDealerByQuality.json", "userinfoJosn", reg, "code", "000000");
		assertEquals("验证码错误", wrong.get("msg").asText());

		// The cache key is the phone, a hyphen and the tenant, which is where the endpoint looks
		// for the code.
		SupDisUtil.set("13900000001-" + t, "246810");
		JsonNode saved = call(P + "saveUserDealerByQuality.json", "userinfoJosn", reg, "code", "246810");
		assertTrue(ok(saved), saved.toString());
		JsonNode d = byCode(saved.get("dataObj").asText());
		// A self-registered dealer is saved with state 1 and one application whose qualityCode is
		// dealer.
		assertEquals(1, d.get("dataState").asInt());
		assertEquals("dealer", d.get("umUserinfoapplyDomainList").get(0).get("qualityCode").asText());

		// The register check reports a taken company name and a taken phone separately, and passes
		// a new name.
		assertEquals("公司名已存在", call(P + "dealerJudgeRegister.json", "userinfoCompname", "甲商行").get("msg").asText());
		assertEquals("手机号已存在", call(P + "dealerJudgeRegister.json", "userPhone", "13900000001").get("msg").asText());
		assertTrue(ok(call(P + "dealerJudgeRegister.json", "userinfoCompname", "乙商行")));
	}

	@Test
	void applyByEmailUnderDepartmentWithTwoLevels() throws Exception {
		// D2 points to D1 as its parent; both are saved before the registration walks from D2 up
		// to company C1.
		gateway("org.depart.saveDepart", "bean", "d", Map.of("departCode", "D2", "departName", "二级", "departPcode", "D1",
				"companyCode", "C1", "tenantCode", t));
		gateway("org.depart.saveDepart", "bean", "d", Map.of("departCode", "D1", "departName", "一级", "departPcode", "-1",
				"companyCode", "C1", "tenantCode", t));
		gateway("org.company.saveCompany", "bean", "d", Map.of("companyCode", "C1", "companyName", "一公司",
				"userinfoCode", "pm", "tenantCode", t));
		SupDisUtil.set("13900000101-" + t, "112233");
		String reg = json(Map.of("userinfoCompname", "邮商行", "userinfoConPhone", "13900000101", "departCode", "D2",
				"umUserinfoQuaDomainList", List.of(Map.of("userinfoQuaKey", "brand", "userinfoQuaVaule", "B5"))));
		JsonNode saved = call(P + "saveUserDealerByQualityStr.json", "userinfoJosn", reg, "code", "112233");
		assertTrue(ok(saved), saved.toString());
		// Starting from department D2, the record ends up with company C1 and the company's name
		// as its parent name.
		JsonNode d = call(P + "getDistributor.json", "userinfoCode", saved.get("dataObj").asText());
		assertEquals("C1", d.get("companyCode").asText());
		assertEquals("一公司", d.get("userinfoParentName").asText());
		assertEquals(1, d.get("dataState").asInt());
		JsonNode quas = d.get("umUserinfoQuaDomainList");
		// Besides the submitted brand quality, a second quality holds the name of the top
		// department, D1.
		assertEquals(2, quas.size());
		assertEquals("一级", quas.get(1).get("userinfoQuaVaule").asText());
		// Submitting the same form again fails because the company name is now taken.
		assertEquals("公司名已存在", call(P + "saveUserDealerByQualityStr.json", "userinfoJosn", reg, "code", "112233")
				.get("msg").asText());
	}

	@Test
	void registerThroughDistributorInvite() throws Exception {
		// Invite code INV9 belongs to distributor dist9, and a type 2 settlement for channel ch4
		// exists; the sign-up below uses both.
		gateway("sh.shsettlUser.saveShsettlUser", "bean", "d", Map.of("shsettlUserInvite", "INV9", "memberBcode", "dist9",
				"memberBname", "分销甲", "tenantCode", t));
		gateway("sh.shsettl.saveShsettl", "bean", "d", Map.of("shsettlCode", "SH2", "shsettlType", "2", "channelCode", "ch4",
				"tenantCode", t));
		JsonNode saved = call(P + "saveUserDealerToAllot.json", "channelCode", "ch4", "userinfoJosn", json(Map.of(
				"userinfoCompname", "邀商行", "userinfoConPhone", "13900000301", "userPwsswd", "p1", "userPwsswdAgin", "p1",
				"userinfoInvite", "INV9")));
		assertTrue(ok(saved), saved.toString());
		String code = saved.get("dataObj").asText();
		JsonNode user = gateway("um.user.queryUserPage", "page", "userPcode", code, "tenantCode", t).get("list").get(0);
		// The new user records the inviting distributor and the invite code.
		assertEquals("dist9", user.get("userinfoDiscode").asText());
		assertEquals("INV9", user.get("userinfoInv").asText());
		// Exactly one settlement-user row is made for the new dealer, tied to dist9.
		JsonNode row = gateway("sh.shsettlUser.queryShsettlUserPage", "page", "memberBcode", code, "tenantCode", t).get("list");
		assertEquals(1, row.size());
		assertEquals("dist9", row.get(0).get("memberDiscode").asText());
	}

	@Test
	void platformCreatesEditsViewsAndDeletes() throws Exception {
		JsonNode a = dealer("平台甲", "13900000011");
		JsonNode b = dealer("平台乙", "13900000012");
		assertEquals("pm", a.get("userinfoParentCode").asText());
		// Dealers created by the platform start in state 0.
		assertEquals(0, a.get("dataState").asInt());

		// Only userinfoId and userinfoCorp are sent; the company name stays as it was, as checked
		// for b below.
		JsonNode edit = call(P + "updateUserDealerByPlat.json", "userinfoJosn",
				json(Map.of("userinfoId", a.get("userinfoId").asInt(), "userinfoCorp", "李四")));
		assertTrue(ok(edit), edit.toString());
		assertEquals("李四", byId(a).get("userinfoCorp").asText());
		assertTrue(ok(call(P + "updateUserDealer.json", "userinfoId", id(b), "userinfoCorp", "王五")));
		assertEquals("王五", byId(b).get("userinfoCorp").asText());
		assertEquals("平台乙", byId(b).get("userinfoCompname").asText());

		// An empty id fails for delete, and yields an empty body for get.
		assertFalse(ok(call(P + "deleteUserDealer.json", "userinfoId", "")));
		assertTrue(callText(P + "getUserDealer.json", "userinfoId", "").isEmpty());
		assertTrue(ok(call(P + "deleteUserDealer.json", "userinfoId", id(a))));
		assertTrue(callText(P + "getUserDealer.json", "userinfoId", id(a)).isEmpty());
		// Deleting a leaves b in place.
		assertNotNull(byCode(b.get("userinfoCode").asText()));
	}

	@Test
	void listAndSearchDealers() throws Exception {
		JsonNode a = dealer("查甲", "13900000021");
		JsonNode b = dealer("查乙", "13900000022");
		// Stopping b changes only the lists that filter on state: the full page keeps 2 rows while
		// the started-only page shows 1.
		call(P + "stoppedUserDealer.json", "userinfoId", id(b));
		assertEquals(2, call(P + "queryUserDealerPage.json").get("list").size());
		assertEquals(1, call(P + "queryUserDealerPageStartUsing.json").get("list").size());
		assertEquals("查乙", call(P + "queryUserDealer.json", "userinfoCompname", "查乙").get("list").get(0)
				.get("userinfoCompname").asText());
		assertEquals(2, call(P + "queryUserDealerPageByUserStr.json").get("list").size());
		// Counting by state 0 finds only a, since b was stopped.
		assertEquals(1, call(P + "queryUserDealerNumByApply.json", "dataState", 0).get("total").asInt());

		// Links dealer a to user pu, the signed-in userCode, so the salesperson list returns just
		// a.
		gateway("ct.custrel.saveCustrel", "bean", "ctCustrelDomain",
				Map.of("userinfoCode", a.get("userinfoCode").asText(), "userCode", "pu", "tenantCode", t));
		JsonNode mine = call(P + "queryUserDealerPageBySalesperson.json").get("list");
		assertEquals(1, mine.size());
		assertEquals("查甲", mine.get(0).get("userinfoCompname").asText());
	}

	@Test
	void enableAndDisable() throws Exception {
		JsonNode a = dealer("停甲", "13900000031");
		assertTrue(ok(call(P + "stoppedUserDealerByPlat.json", "userinfoId", id(a))));
		// Platform stop sets state -1; the user-side stop then fails on the already stopped
		// dealer.
		assertEquals(-1, byId(a).get("dataState").asInt());
		assertFalse(ok(call(P + "stoppedUserDealerByUser.json", "userinfoId", id(a))));
		assertTrue(ok(call(P + "enableUserDealerByPlat.json", "userinfoId", id(a))));
		// Enabling returns the dealer to state 0, and an empty id fails.
		assertEquals(0, byId(a).get("dataState").asInt());
		assertFalse(ok(call(P + "enableUserDealer.json", "userinfoId", "")));
	}

	@Test
	void platformAuditsApplications() throws Exception {
		// userinfoDataState 1 creates dealers in state 1, the state the audit endpoints act on.
		JsonNode a = dealer("审甲", "13900000041", "userinfoDataState", 1);
		JsonNode b = dealer("审乙", "13900000042", "userinfoDataState", 1);
		JsonNode c = dealer("审丙", "13900000043", "userinfoDataState", 1);
		JsonNode d = dealer("审丁", "13900000044", "userinfoDataState", 1);
		assertTrue(ok(call(P + "updateUserDealerApplyTrue.json", "userinfoId", id(a), "memo", "好")));
		// Single approval sets state 2 and keeps the memo.
		assertEquals(2, byId(a).get("dataState").asInt());
		assertEquals("好", byId(a).get("memo").asText());

		assertTrue(ok(call(P + "updateUserDealerApplyFalse.json", "userinfoId", id(b), "memo", "不全")));
		// Rejection sets state 3 and stores an audit quality with value -1.
		assertEquals(3, byId(b).get("dataState").asInt());
		JsonNode audit = call(P + "queryUserinfoValueNew.json", "userinfoCode", b.get("userinfoCode").asText(),
				"userinfoQuaKey", "audit").get("dataObj").get(0);
		assertEquals("-1", audit.get("userinfoQuaVaule").asText());

		JsonNode f = dealer("审己", "13900000046", "userinfoDataState", 1);
		// The id list has a space before f's id, and f is still approved.
		JsonNode batch = call(P + "updateUserDealerApplyTrueForPlat.json", "userinfoId", id(c) + "," + id(d) + ", "
				+ id(f), "employeeCode", "e1", "employeeName", "小王", "companyCode", "c1", "departCode", "d1");
		assertEquals("批量审核成功", batch.get("dataObj").asText());
		// Batch approval sets state 0, copies the employee fields, and stores the audit value 0.
		assertEquals(0, byId(d).get("dataState").asInt());
		assertEquals(0, byId(f).get("dataState").asInt());
		assertEquals("小王", byId(c).get("employeeName").asText());
		assertEquals("0", call(P + "queryUserinfoValue.json", "userinfoCode", d.get("userinfoCode").asText(),
				"userinfoQuaKey", "audit").asText());

		JsonNode e = dealer("审戊", "13900000045", "userinfoDataState", 1);
		// Batch rejection moves e to 3 but leaves the already approved a at 2.
		assertTrue(ok(call(P + "updateUserDealerApplyBatchFalse.json", "userinfoId", id(e) + ", " + id(a))));
		assertEquals(3, byId(e).get("dataState").asInt());
		assertEquals(2, byId(a).get("dataState").asInt());
	}

	@Test
	void platformApprovesDistributorWithAddressAndQualities() throws Exception {
		JsonNode a = dealer("分甲", "13900000051", "userinfoDataState", 1);
		// Employee e9 and platform company c9 are seeded so the approval can read the employee's
		// name through the code passed in memo.
		gateway("org.employee.saveEmployee", "bean", "d",
				Map.of("employeeCode", "e9", "employeeName", "老赵", "employeePhone", "139", "tenantCode", t));
		gateway("org.company.saveCompany", "bean", "d",
				Map.of("companyCode", "c9", "companyName", "平台公司", "userinfoCode", "pm", "tenantCode", t));
		gateway("um.qualityQtype.saveQualityQtype", "bean", "d",
				Map.of("qualityQtypeCode", "q1", "qualityCode", "brand", "qualityName", "品牌", "tenantCode", t));
		String quas = json(List.of(Map.of("userinfoQuaKey", "brand", "userinfoQuaVaule", "B1", "tenantCode", t,
				"userinfoCode", a.get("userinfoCode").asText())));
		String addr = json(Map.of("addressMember", "收货人", "addressPhone", "138", "addressDefault", "1"));
		// With an empty umAddress the approval fails; with an address it succeeds.
		assertFalse(ok(call(P + "updateDistributorForPlat.json", "userinfoId", id(a), "memo", "e9",
				"umUserinfoQuaStr", quas, "umAddress", "")));
		assertTrue(ok(call(P + "updateDistributorForPlat.json", "userinfoId", id(a), "memo", "e9",
				"umUserinfoQuaStr", quas, "umAddress", addr)));

		JsonNode dist = call(P + "getDistributor.json", "userinfoCode", a.get("userinfoCode").asText());
		// After approval the distributor is in state 0 and has its brand quality, the address and
		// a customer relation naming employee e9.
		assertEquals(0, dist.get("dataState").asInt());
		assertEquals("B1", dist.get("umUserinfoQuaDomainList").get(0).get("userinfoQuaVaule").asText());
		assertEquals("收货人", dist.get("umAddressReDomainList").get(0).get("addressMember").asText());
		assertEquals("老赵", dist.get("ctCustrelReDomain").get("employeeName").asText());
		// The brand search finds the dealer by the quality value B1.
		assertEquals("B1", call(P + "queryUserDealerPageByBrandCode.json", "userinfoQuaVaule", "B1").get("list")
				.get(0).get("umUserinfoQuaDomainList").get(0).get("userinfoQuaVaule").asText());
	}

	@Test
	void allocateDealersToParent() throws Exception {
		JsonNode parent = dealer("上级", "13900000061");
		JsonNode a = dealer("配甲", "13900000062");
		JsonNode b = dealer("配乙", "13900000063");
		String pc = parent.get("userinfoCode").asText();
		// Assigns both dealers to the parent in one call that takes a JSON list.
		JsonNode re = call(P + "updateUserinfoDealerToUserByPlat.json", "userinfojson", json(List.of(
				Map.of("userinfoCode", a.get("userinfoCode").asText(), "userinfoParentCode", pc),
				Map.of("userinfoCode", b.get("userinfoCode").asText(), "userinfoParentCode", pc))));
		assertTrue(ok(re), re.toString());
		assertEquals("上级", byId(a).get("userinfoParentName").asText());
		// Besides the parent name, allocation sets userinfoTestsync to 1.
		assertEquals(1, byId(b).get("userinfoTestsync").asInt());
		// A single allocation to an unknown parent code fails with a not-found message.
		assertEquals("未找到选择用户", call(P + "updateUserinfoDealerToUser.json", "userinfojson",
				json(Map.of("userinfoCode", a.get("userinfoCode").asText(), "userinfoParentCode", "nobody")))
				.get("msg").asText());

		JsonNode c = dealer("配丙", "13900000064");
		String cc = c.get("userinfoCode").asText();
		assertTrue(ok(call(P + "updateUserinfoDealerWait.json", "userinfoCodes", cc)));
		assertTrue(ok(call(P + "updateUserinfoDealerNo.json", "userinfoCodes", cc)));
		// Wait followed by No leaves userinfoTestsync at -1, and Wait again sets it to 0.
		assertEquals(-1, byId(c).get("userinfoTestsync").asInt());
		assertTrue(ok(call(P + "updateUserinfoDealerWait.json", "userinfoCodes", cc)));
		assertEquals(0, byId(c).get("userinfoTestsync").asInt());

		// This endpoint takes a single JSON object and sets the parent code directly.
		assertTrue(ok(call(P + "updateUserinfoByDealerToUser.json", "userinfoapplyjson",
				json(Map.of("userinfoCode", cc, "userinfoParentCode", pc)))));
		assertEquals(pc, byId(c).get("userinfoParentCode").asText());
	}

	@Test
	void assignSalesRepAndVerifiedEdit() throws Exception {
		// The dealer starts in state 4, the state the employee assignment acts on.
		JsonNode a = dealer("代甲", "13900000071", "userinfoDataState", 4);
		JsonNode b = dealer("代乙", "13900000072");
		String ac = a.get("userinfoCode").asText();
		JsonNode re = call(P + "updateUserDealerByEmployee.json", "userinfoConPhone", "13900000071", "userinfoJosn",
				json(Map.of("userinfoCode", ac, "employeeCode", "e2", "employeeName", "小李")));
		assertTrue(ok(re), re.toString());
		// The reply's dataObj is used later as the SMS code for the verified edit.
		String code = re.get("dataObj").asText();
		// Assignment sets state 0 and the employee name, so a second assignment fails with the
		// state-error message.
		assertEquals(0, byId(a).get("dataState").asInt());
		assertEquals("小李", byId(a).get("employeeName").asText());
		assertEquals("状态错误", call(P + "updateUserDealerByEmployee.json", "userinfoConPhone", "13900000071",
				"userinfoJosn", json(Map.of("userinfoCode", ac, "employeeCode", "e2"))).get("msg").asText());

		String edit = json(Map.of("userinfoId", a.get("userinfoId").asInt(), "userinfoConPhone", "13900000071",
				"userinfoCorp", "新联系人"));
		// The verified edit checks the code against the cache entry for the phone and tenant, so
		// it fails until that entry is set.
		assertEquals("验证码错误", call(P + "updateUserDealerByPlatStr.json", "userinfoJosn", edit, "code", "x")
				.get("msg").asText());
		SupDisUtil.set("13900000071-" + t, code);
		assertTrue(ok(call(P + "updateUserDealerByPlatStr.json", "userinfoJosn", edit, "code", code)));
		assertEquals("新联系人", byId(a).get("userinfoCorp").asText());

		// userinfoIds is a JSON array of ids.
		assertTrue(ok(call(P + "beachUpdateUserinfoSales.json", "userinfoIds", "[" + id(b) + "]", "employeeName",
				"小周", "employeeCode", "e3")));
		assertEquals("e3", byId(b).get("employeeCode").asText());
	}

	@Test
	void exportDealersToXls() throws Exception {
		dealer("导甲", "13900000081");
		dealer("导乙", "13900000082");
		long before = System.currentTimeMillis();
		// With exportFlag the reply body is empty and an xls file is written instead; without it
		// the same endpoint returns the page.
		assertTrue(callText(P + "queryUserDealerPageByPlat.json", "exportFlag", "true").isEmpty());
		assertEquals(2, call(P + "queryUserDealerPageByPlat.json").get("list").size());
		File[] files = new File(exportDir).listFiles((dir, n) -> n.startsWith("门店列表") && n.endsWith(".xls"));
		File xls = null;
		for (File f : files) {
			// Picks the newest matching file modified since the call, with one second of slack for
			// file time resolution.
			if (f.lastModified() >= before - 1000 && (null == xls || f.lastModified() > xls.lastModified())) {
				xls = f;
			}
		}
		assertNotNull(xls);
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
			HSSFSheet sheet = wb.getSheetAt(0);
			// getLastRowNum is zero-based, so 2 means a header row and two dealer rows; header
			// column 1 is company name and row 1 column 6 shows the enabled state.
			assertEquals(2, sheet.getLastRowNum());
			assertEquals("公司名称", sheet.getRow(0).getCell(1).getStringCellValue());
			assertEquals("启用", sheet.getRow(1).getCell(6).getStringCellValue());
		}
		assertTrue(ok(call(P + "storeExcel.json")));
		// Clearing the inherited token makes the next call go without a login, which the endpoint
		// reports as not logged in.
		token = null;
		assertEquals("未登录", call(P + "storeExcel.json").get("msg").asText());
	}

	@Test
	void qualificationApplicationAndReview() throws Exception {
		JsonNode a = dealer("资甲", "13900000091");
		String ac = a.get("userinfoCode").asText();
		// Signs in as the dealer itself, with userPcode set to its code, so the application
		// endpoints act on that dealer.
		signIn("{\"tenantCode\":\"" + t + "\",\"userCode\":\"du\",\"userPcode\":\"" + ac + "\",\"userName\":\"甲\"}");
		// An empty paramStr fails, while one with userinfoCode succeeds.
		assertFalse(ok(call(P + "saveDealerUserinfoapply.json", "paramStr", "{}")));
		assertTrue(ok(call(P + "saveDealerUserinfoapply.json", "paramStr", json(Map.of("userinfoCode", ac)))));
		// dataObj is false while the dealer application is pending and true once it has been
		// approved.
		assertEquals("false", call(P + "queryJudgmentToAddQualifications.json").get("dataObj").asText());
		JsonNode apply = call(P + "queryUserinfoapplyPc.json").get("list").get(0);
		assertEquals("dealer", apply.get("qualityCode").asText());
		String applyId = apply.get("userinfoapplyId").asText();

		// The state update fails without userinfoapplyId.
		assertFalse(ok(call(P + "updateUserinfoapplyStateStr.json", "memo", "x")));
		assertTrue(ok(call(P + "updateUserinfoapplyStateStr.json", "userinfoapplyId", applyId)));
		assertEquals("true", call(P + "queryJudgmentToAddQualifications.json").get("dataObj").asText());

		assertTrue(ok(call(P + "saveUserinfoapplyByDeaDesPro.json", "paramStr",
				json(Map.of("userinfoCode", ac, "qualityCode", "designer")))));
		JsonNode designer = call(P + "queryUserinfoapply.json", "qualityCode", "designer").get("list").get(0);
		assertTrue(ok(call(P + "updateUserinfoapplyStateFailStr.json", "userinfoapplyId",
				designer.get("userinfoapplyId").asText())));
		// A failed designer application ends in state 2.
		assertEquals(2, call(P + "queryUserinfoapply.json", "qualityCode", "designer").get("list").get(0)
				.get("dataState").asInt());

		assertTrue(ok(call(P + "saveUserinfoapplyByDealer.json", "paramStr",
				json(Map.of("userinfoCode", ac, "qualityCode", "producer")))));
		// The producer application is found under qualityCode dealer in state 0.
		String producerId = call(P + "queryUserinfoapply.json", "qualityCode", "dealer", "dataState", 0).get("list")
				.get(0).get("userinfoapplyId").asText();
		assertTrue(ok(call(P + "updateTUserinfoapplyStateStr.json", "userinfoapplyId", producerId, "userinfoCode", ac,
				"qualityQtypeCodes", "Q12", "qualityQtypeNames", "二类")));
		// Approving the first application after the producer one appends its code, giving Q12,Q1
		// on the dealer.
		call(P + "updateTUserinfoapplyStateStr.json", "userinfoapplyId", applyId, "userinfoCode", ac,
				"qualityQtypeCodes", "Q1", "qualityQtypeNames", "一类");
		assertEquals("Q12,Q1", byCode(ac).get("qualityQtypeCode").asText());
		assertEquals("二类", call(P + "queryUserinfoapply.json", "userinfoapplyId", producerId).get("list").get(0)
				.get("qualityQtypeName").asText());
	}
}
