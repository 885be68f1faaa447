/*
 * Exercises the channel rebate plan endpoints under /web/reb/pointsuser/. Each test signs into its
 * own tenant, seeds a channel rebate rule through the gateway helper, and saves a plan for two
 * members. Every plan carries an annual, a quarterly and a monthly target plus one goods row. The
 * tests then check creation, batch enabling, editing and deletion through the JSON responses.
 * plans() must run after sign-in, because the rule code and every query depend on the tenant
 * field, and one save yields one plan row per member.
 */
package cn.com.qj.bff.controller.reb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.BffTestBase;

class RebPointsuserConTest extends BffTestBase {

	private static final String P = "/web/reb/pointsuser/";

	/**
	 * Tenant of the current sign-in; signInTo sets it, and plans() and the rule code FL-<tenant>
	 * read it.
	 */
	private String tenant;

	@BeforeEach
	void signInUser(TestInfo info) throws Exception {
		// Naming the tenant after the test method keeps each test's rules and plans apart from
		// those of the other tests.
		signInTo("rebu-" + info.getTestMethod().get().getName());
	}

	private void signInTo(String tenantCode) {
		tenant = tenantCode;
		signIn("{\"tenantCode\":\"" + tenant + "\",\"userCode\":\"u1\",\"memberCode\":\"m1\",\"userName\":\"张三\"}");
	}

	/** 渠道返利规则（upointsType 2）与两个用户的年度计划 */
	private JsonNode plans() throws Exception {
		// upointsType 2 makes this the channel rebate rule; without such a rule a plan save fails
		// with the message checked at the start of createAndViewPlans.
		gateway("reb.points.savePoints", "bean", "rebPointsDomain", Map.of("pointsId", 0, "pointsCode", "FL-" + tenant,
				"channelCode", "ch1", "upointsType", "2", "tenantCode", tenant));
		JsonNode saved = save(List.of(Map.of("memberCode", "mA", "memberName", "甲"), Map.of("memberCode", "mB", "memberName", "乙")));
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		// The two listed plans, one per member, are what callers index into with get(0) and
		// get(1).
		JsonNode list = call(P + "queryPointsuserPage.json").get("list");
		assertEquals(2, list.size());
		return list;
	}

	private JsonNode save(List<Map<String, Object>> users) throws Exception {
		// memjobListDatetype picks the target span: 3 is the whole year (1200), 2 with datatype 2
		// is the second quarter (300), and 1 with datatype 2 is the second month (100). The dates
		// asserted in createAndViewPlans bear these spans out.
		return call(P + "savePointsuser.json", "rebPointsuserDomainStr", MAPPER.writeValueAsString(Map.of("channelCode", "ch1",
				"pointsuserName", "计划", "pointsDatatype", "2026", "rebMemjobDomainList", users,
				"rebMemJobListDomainList", List.of(Map.of("memjobListDatetype", "3", "memjobListNum", 1200),
						Map.of("memjobListDatetype", "2", "memjobListDatatype", "2", "memjobListNum", 300),
						Map.of("memjobListDatetype", "1", "memjobListDatatype", "2", "memjobListNum", 100)),
				"rebPointsuserGoodsDomainList", List.of(Map.of("skuCode", "s1")))));
	}

	@Test
	void createAndViewPlans() throws Exception {
		// With no rule yet, the save is refused with the message asking for a channel rebate rule
		// first.
		assertEquals("请先创建渠道返利使用规则", save(List.of(Map.of("memberCode", "mA"))).get("msg").asText());
		// Gives member mA a phone number so the job detail can show it later.
		gateway("um.user.saveUser", "bean", "umUserDomain", Map.of("userId", 0, "userPcode", "mA", "userPhone", "13800000001",
				"userNickname", "阿甲", "tenantCode", tenant));
		JsonNode list = plans();
		// A second 2026 plan for mA is refused with a message that the member already has a task
		// for that year.
		assertEquals("用户甲已有2026年度任务，请重新选择", save(List.of(Map.of("memberCode", "mA", "memberName", "甲"))).get("msg").asText());

		JsonNode plan = list.get(0);
		assertEquals("FL-" + tenant, plan.get("pointsCode").asText());
		// userCode on the plan is the signed-in memberCode m1, not the userCode u1.
		assertEquals("m1", plan.get("userCode").asText());
		// pointsDatatype 2026 is expanded to a span from 2026-01-01 to 2026-12-31.
		assertTrue(plan.get("pointsStartdate").asText().startsWith("2026-01-01"));
		assertTrue(plan.get("pointsEstartdate").asText().startsWith("2026-12-31"));
		JsonNode got = call(P + "getPointsuser.json", "pointsuserId", plan.get("pointsuserId").asText());
		assertEquals("mA", got.get("memberCode").asText());
		assertEquals("s1", got.get("rebPointsuserGoodsDomainList").get(0).get("skuCode").asText());
		JsonNode job = got.get("rebMemjobDomainList").get(0);
		assertEquals("13800000001", job.get("userPhone").asText());
		// The job name is the plan name 计划 with 年度任务 appended.
		assertEquals("计划年度任务", job.get("memjobName").asText());
		JsonNode targets = got.get("rebMemJobListDomainList");
		// Target 1, the quarterly one, shares the job code and spans 2026-04-01 to 2026-06-30.
		// Target 2, month 2, ends 2026-02-28 because 2026 is not a leap year, and its name is the
		// plan name plus 2月.
		assertEquals(job.get("memjobCode").asText(), targets.get(1).get("memjobCode").asText());
		assertTrue(targets.get(1).get("memjobListStartdate").asText().startsWith("2026-04-01"));
		assertTrue(targets.get(1).get("memjobListEstartdate").asText().startsWith("2026-06-30"));
		assertTrue(targets.get(2).get("memjobListEstartdate").asText().startsWith("2026-02-28"));
		assertEquals("计划+2月", targets.get(2).get("memjobListName").asText());
		// Filtering by memberCode mB returns only that member's plan.
		assertEquals(1, call(P + "queryPointsuserPageStr.json", "memberCode", "mB").get("list").size());
	}

	@Test
	void enableInBatch() throws Exception {
		// Keeps the first tenant so its jobs can still be counted after switching to the second
		// tenant.
		String other = tenant;
		plans();
		signInTo(other + "-2");
		JsonNode list = plans();
		String ids = list.get(0).get("pointsuserId").asText() + "," + list.get(1).get("pointsuserId").asText();
		// Moves both plans of the second tenant from state 0 to 1 in one call, with the ids joined
		// by a comma.
		assertTrue(call(P + "updatePointsuserState.json", "pointsuserIdStr", ids, "dataState", 1, "oldDataState", 0).get("success").asBoolean());
		assertEquals(2, call(P + "queryPointsuserPage.json", "dataState", 1).get("list").size());
		JsonNode jobs = gateway("reb.memjob.queryMemjobPage", "page", "tenantCode", tenant, "dataState", 1).get("list");
		assertEquals(2, jobs.size());
		// Enabling in the second tenant leaves the first tenant's jobs untouched.
		assertEquals(0, gateway("reb.memjob.queryMemjobPage", "page", "tenantCode", other, "dataState", 1).get("list").size());
		// Repeating the request fails, since the plans are no longer in the given oldDataState 0.
		assertFalse(call(P + "updatePointsuserState.json", "pointsuserIdStr", ids, "dataState", 1, "oldDataState", 0).get("success").asBoolean());
	}

	@Test
	void editPlan() throws Exception {
		JsonNode list = plans();
		String id = list.get(0).get("pointsuserId").asText();
		String jobCode = call(P + "getPointsuser.json", "pointsuserId", id).get("rebMemjobDomainList").get(0).get("memjobCode").asText();
		// Adds an extra target to each plan's job, so the edit below can show that only targets on
		// this plan's job are changed.
		String listId = gateway("reb.memjobList.saveMemjobList", "bean", "rebMemjobListDomain", Map.of("memjobListId", 0,
				"memjobCode", jobCode, "memjobListNum", 1200, "tenantCode", tenant)).get("dataObj").asText();
		String otherJob = call(P + "getPointsuser.json", "pointsuserId", list.get(1).get("pointsuserId").asText())
				.get("rebMemjobDomainList").get(0).get("memjobCode").asText();
		String otherListId = gateway("reb.memjobList.saveMemjobList", "bean", "rebMemjobListDomain", Map.of("memjobListId", 0,
				"memjobCode", otherJob, "memjobListNum", 300, "tenantCode", tenant)).get("dataObj").asText();

		// An edit that lists two members is rejected.
		assertFalse(call(P + "updatePointsuserStr.json", "rebPointsuserDomainStr", MAPPER.writeValueAsString(Map.of("pointsuserId", id,
				"pointsDatatype", "2026", "rebMemjobDomainList", List.of(Map.of("memberCode", "mC"), Map.of("memberCode", "mD")),
				"rebMemJobListDomainList", List.of()))).get("success").asBoolean());
		// Changes the name, year, ratio and member, sends new amounts for both extra targets, and
		// replaces the goods with s5 and s6.
		JsonNode edited = call(P + "updatePointsuserStr.json", "rebPointsuserDomainStr", MAPPER.writeValueAsString(Map.of("pointsuserId", id,
				"pointsuserName", "新计划", "pointsDatatype", "2027", "pointsGoosRatio", 0.2,
				"rebMemjobDomainList", List.of(Map.of("memberCode", "mC", "memberName", "丙")),
				"rebMemJobListDomainList", List.of(Map.of("memjobListId", listId, "memjobListNum", 1500), Map.of("memjobListId", otherListId, "memjobListNum", 999)),
				"rebPointsuserGoodsDomainList", List.of(Map.of("skuCode", "s5"), Map.of("skuCode", "s6")))));
		assertTrue(edited.get("success").asBoolean(), edited.toString());
		JsonNode got = call(P + "getPointsuser.json", "pointsuserId", id);
		assertEquals("新计划", got.get("pointsuserName").asText());
		assertEquals("mC", got.get("memberCode").asText());
		// Changing the year to 2027 moves the start date to 2027-01-01.
		assertTrue(got.get("pointsStartdate").asText().startsWith("2027-01-01"));
		assertEquals(0.2, got.get("pointsGoosRatio").asDouble());
		JsonNode goods = got.get("rebPointsuserGoodsDomainList");
		assertEquals(2, goods.size());
		// Goods rows take the plan's new member, mC.
		assertEquals("mC", goods.get(0).get("memberCode").asText());
		assertEquals(1500, gateway("reb.memjobList.getMemjobList", "object", "memjobListId", listId).get("memjobListNum").asInt());
		// The target on the other plan's job keeps 300, although 999 was sent for it.
		assertEquals(300, gateway("reb.memjobList.getMemjobList", "object", "memjobListId", otherListId).get("memjobListNum").asInt());

		// This endpoint takes a partial JSON body and changes only departName.
		assertTrue(call(P + "updatePointsuser.json", "rebPointsuserDomainStr", "{\"pointsuserId\":" + id + ",\"departName\":\"二部\"}")
				.get("success").asBoolean());
		assertEquals("二部", call(P + "getPointsuser.json", "pointsuserId", id).get("departName").asText());
	}

	@Test
	void deletePlan() throws Exception {
		String id = plans().get(1).get("pointsuserId").asText();
		// Deletion reads pointsuserConfId; when it is empty, the reply carries the msg text
		// "null".
		assertEquals("null", call(P + "deletePointsuser.json", "pointsuserConfId", "").get("msg").asText());
		assertTrue(call(P + "deletePointsuser.json", "pointsuserConfId", id).get("success").asBoolean());
		// Once the plan is deleted, fetching it yields an empty body, and only the other plan
		// remains in the list.
		assertTrue(callText(P + "getPointsuser.json", "pointsuserId", id).isEmpty());
		assertEquals(1, call(P + "queryPointsuserPage.json").get("list").size());
	}
}
