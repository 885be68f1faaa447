/*
 * Exposes tenant-scoped JSON endpoints for quotation records and their goods lines, reading tenant
 * and channel codes from the request through inherited helpers. Creation parses the submitted
 * JSON, links it to an existing inquiry when the submitted code matches one, assigns a fresh
 * number and fills each goods line from the SKU service before saving. Reading a record or a goods
 * page runs through assemSupplierEqAuctionGoodsDomain, which looks up child records by parentCode
 * and sets per-SKU transfer state and prices on the lines. Transfer groups submitted goods by
 * memberCcode into child records and saves them in one batch call.
 */
package cn.com.qj.bff.controller.eq;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollDomain;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.domain.eq.TransferState;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.eq.EqAuctionEnrollServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionGoodsServiceRepository;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint maps under /web/eq/eqAuctionEnroll; none keeps state between calls beyond the
 * injected services.
 */
@RestController
@RequestMapping(value = "/web/eq/eqAuctionEnroll", name = "报价单")
public class EqAuctionEnrollCon extends SpringmvcController {

	@Autowired
	private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;

	@Autowired
	private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;

	@Autowired
	private RsSkuService rsSkuService;

	@Autowired
	private UserService userService;

	/**
	 * Supplies the sequential code assigned to each newly created record.
	 */
	@Autowired
	private NmNoService nmNoService;

	@Override
	protected String getContext() {
		return "eqAuctionEnroll";
	}

	/**
	 * 创建报价单
	 */
	@RequestMapping(value = "createEqAuctionEnroll.json", name = "添加报价单")
	public HtmlJsonReBean createEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
		String FUNC_CODE = "createEqAuctionEnroll ----> ";
		logger.error(FUNC_CODE, "start");
		logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);

		// Rejects a blank body before any parsing or lookup happens.
		if (StringUtils.isBlank(eqAuctionEnrollStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param eqAuctionEnrollStr is required but null");
		}

		EqAuctionEnrollReDomain eqAuctionEnroll = JsonUtil.buildNormalBinder()
				.getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);

		logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));

		// Parsing can yield null, and only this check catches it; the log call above has already
		// run on that null.
		if (eqAuctionEnroll == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "json serialization error");
		}
		// 询价单
		EqAuctionEnrollReDomain eqAuctionEnrollXunjia = eqAuctionEnrollServiceRepository
				.getAuctionEnrollByCode(this.getTenantCode(request), eqAuctionEnroll.getAuctionEnrollCode());
		if (eqAuctionEnrollXunjia != null) {
			eqAuctionEnroll.setAuctionCode(eqAuctionEnrollXunjia.getAuctionEnrollCode());
			eqAuctionEnroll.setAuctionName(eqAuctionEnrollXunjia.getAuctionName());
		}

		// Must run after the inquiry lookup, because it overwrites the client's auctionEnrollCode
		// with a newly generated number.
		String auctionEnrollCode = nmNoService.createMaxBillNumber(null, "EqAuctionEnroll", "eqAuctionEnroll", getTenantCode(request));
		eqAuctionEnroll.setAuctionEnrollCode(auctionEnrollCode);
		eqAuctionEnroll.setTenantCode(this.getTenantCode(request));

		// Marks a top-level record, the only kind returned by queryEqAuctionEnrollPage, which
		// filters on parentCode "0".
		eqAuctionEnroll.setParentCode("0");

		// 来自采购询价单转报价单为:1
		// 采购供应商报价单为:0
		eqAuctionEnroll.setAuctionEnrollType("0");

		// A missing goods list skips validation and saves the header alone; more than 50 lines are
		// rejected before any SKU lookup, e.g. 51 lines fail at once.
		eqAuctionEnroll.setChannelCode(getChannelCode(request));

		if (eqAuctionEnroll.getEqAuctionGoodsDomainList() != null) {
			if (eqAuctionEnroll.getEqAuctionGoodsDomainList().size() > 50) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "报价单商品数量不能超过50个");
			}

			// Each line needs a skuCode that resolves for this tenant; the first failure returns
			// an error and nothing is saved.
			for (EqAuctionGoodsDomain target : eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
				String skuCode = target.getSkuCode();
				if (StringUtils.isBlank(skuCode)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "skuCode is empty");
				}

				HashMap<String, Object> dParam = new HashMap<String, Object>();
				dParam.put("tenantCode", getTenantCode(request));
				dParam.put("skuCode", skuCode);

				logger.error(FUNC_CODE + "getSkuByCode", dParam);
				RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(dParam);
				logger.error(FUNC_CODE + "skuByCode", JsonUtil.buildNonEmptyBinder().toJson(skuByCode));

				if (skuByCode == null) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, String.format("sku of skuCode(%s) is not exists", skuCode));
				}

				// Quantity and preferential price are kept aside because copyProperties overwrites
				// same-named properties with the SKU's values; they are restored afterwards, and
				// goodsSpec1 takes the SKU name.
				BigDecimal goodsNum = target.getGoodsNum();
				BigDecimal pricesetPrefprice = target.getPricesetPrefprice();

				BeanUtils.copyProperties(skuByCode, target);

				target.setGoodsNum(goodsNum);
				target.setPricesetPrefprice(pricesetPrefprice);
				target.setGoodsSpec1(skuByCode.getSkuName());
			}
		}
		// When a save succeeds and an inquiry was matched, that inquiry moves to state 3 from its
		// current dataState, and the caller gets the result of that update rather than of the
		// save.
		HtmlJsonReBean htmlJsonReBean = eqAuctionEnrollServiceRepository.saveAuctionEnroll(eqAuctionEnroll);
		if (htmlJsonReBean.isSuccess() && eqAuctionEnrollXunjia != null) {
			htmlJsonReBean = eqAuctionEnrollServiceRepository.updateAuctionEnrollState(
					eqAuctionEnrollXunjia.getAuctionEnrollId(), 3, eqAuctionEnrollXunjia.getDataState(), null);
		}
		return htmlJsonReBean;
	}

	/**
	 * 报价单列表
	 */
	@RequestMapping(value = "queryEqAuctionEnrollPage.json", name = "查询报价单")
	public SupQueryResult<EqAuctionEnrollReDomain> queryEqAuctionEnrollPage(HttpServletRequest request) {
		// assemMapParam may return null, so an empty map takes its place.
		Map<String, Object> map = this.assemMapParam(request);
		if (map == null) {
			map = new HashMap<String, Object>();
		}
		// The tenant code from the request overrides any value the client sent, and parentCode "0"
		// leaves out the child records created by transfer.
		map.put("tenantCode", this.getTenantCode(request));
		// 报价单
		map.put("parentCode", "0");

		// A yyyy-MM-dd day becomes an inclusive range from 00:00:00 to 23:59:59 of that day; a
		// parse failure is swallowed, so the list is returned without the range filter.
		String gmtCreateDay = (String) map.get("gmtCreateDay");
		if (gmtCreateDay != null && !gmtCreateDay.isEmpty()) {
			try {

				SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
				Date date = dayFormat.parse(gmtCreateDay);
				String gmtCreateQstart = dayFormat.format(date) + " 00:00:00";
				String gmtCreateQend = dayFormat.format(date) + " 23:59:59";

				map.put("gmtCreateQstart", gmtCreateQstart);
				map.put("gmtCreateQend", gmtCreateQend);
			} catch (Exception ignored) {
			}
		}
		// Passed through to the service as its ordering flag.
		map.put("order", true);
		return eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(map);
	}

	/**
	 * 报价单商品
	 */
	@RequestMapping(value = "queryEqAuctionGoodsPage.json", name = "查询报价单商品")
	public SupQueryResult<EqAuctionGoodsDomain> queryEqAuctionGoodsPage(HttpServletRequest request,
			String auctionEnrollCode) {
		String FUNC_CODE = "queryEqAuctionGoodsPage ----> ";
		logger.error(FUNC_CODE, "start");
		logger.error(FUNC_CODE + "auctionEnrollCode", auctionEnrollCode);

		// A blank code gives an empty result instead of an error bean, as does a null parameter
		// map below.
		if (StringUtils.isBlank(auctionEnrollCode)) {
			return new SupQueryResult<>();
		}

		Map<String, Object> map = assemMapParamMHMpMprice(request);

		logger.error(FUNC_CODE + "map", map);
		if (map == null) {
			return new SupQueryResult<>();
		}
		// Tenant and record code from this call override any equal keys taken from the request.
		map.put("tenantCode", this.getTenantCode(request));

		map.put("auctionEnrollCode", auctionEnrollCode);

		// The goods page is fetched first; the header lookup then decides whether those lines are
		// enriched in place.
		SupQueryResult<EqAuctionGoodsDomain> eqAuctionGoodsDomainSupQueryResult = eqAuctionGoodsServiceRepository
				.queryAuctionGoodsPage(map);

		EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository
				.getAuctionEnrollByCode(this.getTenantCode(request), auctionEnrollCode);

		// Edits the page's own list objects, so the returned result carries the added fields; a
		// missing header leaves the lines untouched.
		assemSupplierEqAuctionGoodsDomain(request, auctionEnrollByCode, eqAuctionGoodsDomainSupQueryResult.getList());

		return eqAuctionGoodsDomainSupQueryResult;
	}

	/**
	 * 更新报价单状态
	 */
	@RequestMapping(value = "updateEqAuctionEnrollState.json", name = "更新报价单状态")
	public HtmlJsonReBean updateEqAuctionEnrollState(HttpServletRequest request, String auctionEnrollCode,
			Integer oldDataState, Integer newDataState) {
		String FUNC_CODE = "updateEqAuctionEnrollState ----> ";
		logger.error(FUNC_CODE + "start", String.format("auctionEnrollCode: %s, oldDataState: %d, newDataState: %d",
				auctionEnrollCode, oldDataState, newDataState));

		// All three parameters are required; each missing one returns its own error message.
		if (StringUtils.isBlank(auctionEnrollCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode is required but is empty");
		}

		if (oldDataState == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "oldDataState is required but is empty");
		}

		if (newDataState == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "newDataState is required but is empty");
		}

		// The record must exist for this tenant before anything is written.
		EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(this.getTenantCode(request), auctionEnrollCode);
		if (auctionEnrollByCode == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode not exist");
		}
		// The send date is stamped and saved in its own call before the state change, and that
		// call's result is not checked.
		auctionEnrollByCode.setAuctionEnrollSendDate(new Date());
		eqAuctionEnrollServiceRepository.updateAuctionEnroll(auctionEnrollByCode);

		// Hands the service both the new and the old state; its result is returned as is.
		return eqAuctionEnrollServiceRepository.updateAuctionEnrollStateByCode(this.getTenantCode(request),
				auctionEnrollCode, newDataState, oldDataState, null);
	}

	/**
	 * 查看报价单
	 */
	@RequestMapping(value = "readEqAuctionEnroll.json", name = "查看报价单")
	public HtmlJsonReBean readEqAuctionEnroll(HttpServletRequest request, String auctionEnrollCode) {
		String FUNC_CODE = "readEqAuctionEnroll ----> ";
		logger.error(FUNC_CODE + "start", String.format("auctionEnrollCode: %s", auctionEnrollCode));

		// Validates the code, loads the record, enriches its embedded goods list in place and
		// returns the record itself.
		if (StringUtils.isBlank(auctionEnrollCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode is required but is empty");
		}

		EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository
				.getAuctionEnrollByCode(this.getTenantCode(request), auctionEnrollCode);

		logger.error(FUNC_CODE + "auctionEnrollByCode", auctionEnrollByCode);

		if (auctionEnrollByCode == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode not exist");
		}

		// Uses the goods list carried on the loaded record, not a separate goods query.
		assemSupplierEqAuctionGoodsDomain(request, auctionEnrollByCode, auctionEnrollByCode.getEqAuctionGoodsDomainList());

		return new HtmlJsonReBean(auctionEnrollByCode);
	}

	/**
	 * 装配数据
	 *
	 * @param request
	 * @param auctionEnrollByCode
	 */
	private void assemSupplierEqAuctionGoodsDomain(HttpServletRequest request,
												   EqAuctionEnrollReDomain auctionEnrollByCode,
												   List<EqAuctionGoodsDomain> targetEqAuctionGoodsDomainList) {
		//供应商报价单无需装配
		if (auctionEnrollByCode == null || "0".equals(auctionEnrollByCode.getAuctionEnrollType())) {
			// Null headers and type "0" records, which createEqAuctionEnroll produces, are
			// returned unchanged.
			return;
		}
		// Three accumulators keyed by skuNo: the child's dataState, the supplier's preferential
		// price, and the SKUs that appear in any child record.
		Map<String, Integer> supplierAuctionDataState = new HashMap<>();
		Map<String, BigDecimal> supplierPreferentialPriceMap = new HashMap<>();
		List<String> transferedSkuNoList = new ArrayList<>();

		// Finds up to 50 child records whose parentCode is this record's code; the request's
		// auctionEnrollCode is removed so it cannot narrow the query.
		Map<String, Object> subMap = assemMapParamMHMpMprice(request);
		subMap.remove("auctionEnrollCode");
		subMap.put("tenantCode", this.getTenantCode(request));
		subMap.put("parentCode", auctionEnrollByCode.getAuctionEnrollCode());
		subMap.put("startRow", 0);
		subMap.put("rows", 50);

		List<EqAuctionEnrollReDomain> eqAuctionEnrollReDomainList = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(subMap).getList();

		if (CollectionUtil.isNotEmpty(eqAuctionEnrollReDomainList)) {
			// A child whose dataState is 1 to 5 is matched to type "0" records whose auctionCode
			// is the child's code; the first row's goods prices are recorded per skuNo, later
			// children overwriting earlier ones for the same skuNo.
			eqAuctionEnrollReDomainList.forEach(eqAuctionEnrollReDomain -> {

				// 筛选出存在转单的报价单
				List<String> dataStateList = new ArrayList<>();
				dataStateList.add("1");
				dataStateList.add("2");
				dataStateList.add("3");
				dataStateList.add("4");
				dataStateList.add("5");
				// The state is compared as a string, so a null dataState becomes "null" and never
				// matches.
				if (dataStateList.contains(String.valueOf(eqAuctionEnrollReDomain.getDataState()))) {
					Map<String, Object> bmap = assemMapParamMHMpMprice(request);
					bmap.remove("auctionEnrollCode");
					bmap.put("tenantCode", this.getTenantCode(request));
					//采购端报价单
					bmap.put("auctionCode", eqAuctionEnrollReDomain.getAuctionEnrollCode());
					//采购端
					bmap.put("auctionEnrollType", "0");
					bmap.put("startRow", 0);
					bmap.put("rows", 50);
					bmap.put("dataStateStr","1,2,3,4,5");
					List<EqAuctionEnrollReDomain> list = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(bmap).getList();
					if (CollectionUtil.isNotEmpty(list)) {
						// Takes the first row the service returns; which row that is depends on
						// the service's ordering.
						EqAuctionEnrollReDomain b = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(bmap).getList().get(0);
						Map<String, Object> map = assemMapParamMHMpMprice(request);
						map.remove("auctionEnrollCode");
						map.put("tenantCode", this.getTenantCode(request));
						map.put("auctionEnrollCode", b.getAuctionEnrollCode());
						map.put("startRow", 0);
						map.put("rows", 50);
						List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map).getList();
						if (CollectionUtil.isNotEmpty(eqAuctionGoodsDomainList)) {
							eqAuctionGoodsDomainList.forEach(eqAuctionGoodsDomain -> supplierPreferentialPriceMap.put(eqAuctionGoodsDomain.getSkuNo(), eqAuctionGoodsDomain.getPricesetPrefprice()));
						}
					}
				}
				//赋值
				Map<String, Object> zmap = assemMapParamMHMpMprice(request);
				zmap.remove("auctionEnrollCode");
				zmap.put("tenantCode", this.getTenantCode(request));
				zmap.put("auctionEnrollCode", eqAuctionEnrollReDomain.getAuctionEnrollCode());
				zmap.put("startRow", 0);
				zmap.put("rows", 50);

				List<EqAuctionGoodsDomain> subEqAuctionGoodsDomainList = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(zmap).getList();

				subEqAuctionGoodsDomainList.forEach(eqAuctionGoodsDomain -> {
					transferedSkuNoList.add(eqAuctionGoodsDomain.getSkuNo());
					supplierAuctionDataState.put(eqAuctionGoodsDomain.getSkuNo(), eqAuctionEnrollReDomain.getDataState());
				});
			});
		}

		// Only type "1" records look for type "0" records whose auctionCode is this record's own
		// code; the first one's prices then replace the line prices below.
		Map<String, BigDecimal> pricesetPrefpriceMap = new HashMap<>();

		// 筛选出当前报价单的上级最新标准报价单
		if ("1".equals(auctionEnrollByCode.getAuctionEnrollType())) {
			Map<String, Object> bmap = assemMapParamMHMpMprice(request);
			bmap.remove("auctionEnrollCode");
			bmap.put("tenantCode", this.getTenantCode(request));
			bmap.put("auctionCode", auctionEnrollByCode.getAuctionEnrollCode());
			//采购端
			bmap.put("auctionEnrollType", "0");
			bmap.put("startRow", 0);
			bmap.put("rows", 50);
			bmap.put("dataStateStr","1,2,3,4,5");
			List<EqAuctionEnrollReDomain> list = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(bmap).getList();
			if (CollectionUtil.isNotEmpty(list)) {
				EqAuctionEnrollReDomain b = list.get(0);
				Map<String, Object> map = assemMapParamMHMpMprice(request);
				map.remove("auctionEnrollCode");
				map.put("tenantCode", this.getTenantCode(request));
				map.put("auctionEnrollCode", b.getAuctionEnrollCode());
				map.put("startRow", 0);
				map.put("rows", 50);
				List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map).getList();
				if (CollectionUtil.isNotEmpty(eqAuctionGoodsDomainList)) {
					eqAuctionGoodsDomainList.forEach(eqAuctionGoodsDomain -> {
						pricesetPrefpriceMap.put(eqAuctionGoodsDomain.getSkuNo(), eqAuctionGoodsDomain.getPricesetPrefprice());
					});
				}
			}
		}

		// Each target line gets the supplier's quality from user info by memberCcode, plus any
		// state or price found above for its skuNo.
		targetEqAuctionGoodsDomainList.forEach(eqAuctionGoodsDomain -> {
			UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserInfoByUserinfoCode(eqAuctionGoodsDomain.getMemberCcode(), eqAuctionGoodsDomain.getTenantCode());
			if (ObjectUtil.isNotNull(umUserinfoReDomainBean)) {
				eqAuctionGoodsDomain.setUserinfoQuality(umUserinfoReDomainBean.getUserinfoQuality());
			}
			if (ObjectUtil.isNotNull(supplierAuctionDataState.get(eqAuctionGoodsDomain.getSkuNo()))) {
				eqAuctionGoodsDomain.setSupplierAuctionDataState(supplierAuctionDataState.get(eqAuctionGoodsDomain.getSkuNo()));
			}
			if (ObjectUtil.isNotNull(supplierPreferentialPriceMap.get(eqAuctionGoodsDomain.getSkuNo()))) {
				eqAuctionGoodsDomain.setSupplierPreferentialPrice(supplierPreferentialPriceMap.get(eqAuctionGoodsDomain.getSkuNo()));
			}
			// TRANSFERRED when the skuNo appears in any child's goods, otherwise NOT_TRANSFERRED,
			// so every line ends up with one of the two.
			if (transferedSkuNoList.contains(eqAuctionGoodsDomain.getSkuNo())) {
				eqAuctionGoodsDomain.setTransferState(TransferState.TRANSFERRED.getCode());
			} else {
				eqAuctionGoodsDomain.setTransferState(TransferState.NOT_TRANSFERRED.getCode());
			}
			// With a price found, the line total is recomputed as price times quantity, e.g. 12.50
			// × 4 = 50.00, keeping the price's two decimal places.
			if (ObjectUtil.isNotNull(pricesetPrefpriceMap.get(eqAuctionGoodsDomain.getSkuNo()))) {
				eqAuctionGoodsDomain.setPricesetPrefprice(pricesetPrefpriceMap.get(eqAuctionGoodsDomain.getSkuNo()));
				eqAuctionGoodsDomain.setPricesetInsideprice(pricesetPrefpriceMap.get(eqAuctionGoodsDomain.getSkuNo()).multiply(eqAuctionGoodsDomain.getGoodsNum()));
			}
		});
	}

	/**
	 * 修改报价单（修改商品）
	 */
	@RequestMapping(value = "updateEqAuctionEnroll.json", name = "更新报价单(更新商品)")
	public HtmlJsonReBean updateEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
		String FUNC_CODE = "addEqAuctionGoods ----> ";
		logger.error(FUNC_CODE, "start");
		logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);

		if (StringUtils.isBlank(eqAuctionEnrollStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param eqAuctionEnrollStr is required but is empty");
		}

		EqAuctionEnrollReDomain eqAuctionEnroll = JsonUtil.buildNormalBinder()
				.getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);

		logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));

		if (eqAuctionEnroll == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "json serialization error");
		}
		// Only the code is checked; the whole parsed object is handed to the service unchanged.
		if (eqAuctionEnroll.getAuctionEnrollCode() == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param eqAuctionEnrollStr.auctionEnrollCode is required but is null");
		}

		return eqAuctionEnrollServiceRepository.updateAuctionEnroll(eqAuctionEnroll);
	}

	/**
	 * 添加报价单商品
	 */
	@RequestMapping(value = "addEqAuctionGoods.json", name = "添加报价单商品")
	public HtmlJsonReBean addEqAuctionGoods(HttpServletRequest request, String eqAuctionEnrollStr) {
		return new HtmlJsonReBean("TODO");
	}

	/**
	 * 删除报价单商品
	 */
	@RequestMapping(value = "deleteEqAuctionGoods.json", name = "删除报价单商品")
	public HtmlJsonReBean addEqAuctionGoods(HttpServletRequest request, @RequestParam(required = false) List<String> auctionGoodsCodes) {
		// required = false lets a missing parameter reach this check, so the caller gets an error
		// bean instead of a binding failure.
		if (auctionGoodsCodes == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param auctionGoodsCodes is required but null");
		}

		return new HtmlJsonReBean("TODO");
	}

	/**
	 * 更新报价单商品
	 */
	@RequestMapping(value = "updateEqAuctionGoods.json", name = "更新报价单商品")
	public HtmlJsonReBean updateEqAuctionGoods(HttpServletRequest request) {
		return new HtmlJsonReBean("TODO");
	}

	/**
	 * 商品列表接口
	 */
	@RequestMapping(value = "querySkuPage.json", name = "查询商品")
	public SupQueryResult<RsSkuReDomain> querySkuPage(HttpServletRequest request) {
		String FUNC_CODE = "querySkuPage ----> ";

		Map<String, Object> map = this.assemMapParam(request);
		logger.error(FUNC_CODE + "start", map);
		// Request filters pass straight to the SKU service, with the tenant code forced from the
		// request.
		map.put("tenantCode", this.getTenantCode(request));

		return rsSkuService.querySkuPage(map);
	}

	/**
	 * 采购商列表接口
	 */
	@RequestMapping(value = "queryBuyers.json", name = "查询采购商")
	public SupQueryResult<UmUserReDomainBean> queryBuyers(HttpServletRequest request) {
		String FUNC_CODE = "queryBuyers ----> ";

		Map<String, Object> map = this.assemMapParam(request);
		logger.error(FUNC_CODE + "start", map);
		// Same pattern as querySkuPage, against the user service.
		map.put("tenantCode", this.getTenantCode(request));

		return userService.queryUserPage(map);
	}

	/**
	 * Splits an inquiry into one child record per supplier, using the goods submitted in the body
	 * rather than the stored ones.
	 */
	@RequestMapping(value = "transferAuctionEnroll.json", name = "询价转单")
	public HtmlJsonReBean transferAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
		String FUNC_CODE = "transferAuctionEnroll ----> ";
		logger.error(FUNC_CODE, "start");
		logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);

		if (StringUtils.isBlank(eqAuctionEnrollStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param eqAuctionEnrollStr is required but null");
		}

		EqAuctionEnrollReDomain eqAuctionEnrollReDomain = JsonUtil.buildNormalBinder()
				.getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);

		if (eqAuctionEnrollReDomain == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "json serialization error");
		}
		logger.error(FUNC_CODE + "eqAuctionEnrollReDomain",
				JsonUtil.buildNonNullBinder().toJson(eqAuctionEnrollReDomain));
		if (StringUtils.isBlank(eqAuctionEnrollReDomain.getAuctionEnrollCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param auctionEnrollCode is required but is null");
		}
		String auctionEnrollCode = eqAuctionEnrollReDomain.getAuctionEnrollCode();

		if (StringUtils.isBlank(auctionEnrollCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode is required but is empty");
		}

		// The stored record, not the submitted one, decides whether transfer is allowed.
		EqAuctionEnrollReDomain eqAuctionEnroll = eqAuctionEnrollServiceRepository
				.getAuctionEnrollByCode(this.getTenantCode(request), auctionEnrollCode);
		if (eqAuctionEnroll == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode not exist");
		}
		// Proceeds only when the stored transferState is set and is neither NOT_TRANSFERRED nor
		// TRANSFERRED; null or NOT_TRANSFERRED falls through to the final error.
		if (!ObjectUtil.isNull(eqAuctionEnroll.getTransferState())
				&& !TransferState.NOT_TRANSFERRED.getCode().equals(eqAuctionEnroll.getTransferState())) {
			if (eqAuctionEnroll.getTransferState().equals(TransferState.TRANSFERRED.getCode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode has been transferred");
			}

			// Every line needs a non-blank memberCcode; this also guards groupingBy in
			// splitEqAuctionEnroll, which throws on a null key.
			if (CollectionUtil.isEmpty(eqAuctionEnrollReDomain.getEqAuctionGoodsDomainList()) || eqAuctionEnrollReDomain
					.getEqAuctionGoodsDomainList().stream().anyMatch(goods -> StringUtils.isBlank(goods.getMemberCcode()))) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param eqAuctionGoodsDomainList or its memberCcode is required but is null");
			}
			// All child records go to the service in one batch call, and its result is returned
			// directly.
			List<EqAuctionEnrollDomain> eqAuctionEnrollDomainList = splitEqAuctionEnroll(request, eqAuctionEnrollReDomain);

			return eqAuctionEnrollServiceRepository.saveAuctionEnrollBatch(eqAuctionEnrollDomainList);
		}

		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollCode can not be transferred");
	}

	/**
	 * 拆分报价单
	 *
	 * @param eqAuctionEnroll
	 * @return
	 */
	private List<EqAuctionEnrollDomain> splitEqAuctionEnroll(HttpServletRequest request,
															 EqAuctionEnrollReDomain eqAuctionEnroll) {

		// Buyer fields come from the session, including the tenant code, unlike the other
		// endpoints, which read it from the request.
		List<EqAuctionEnrollDomain> eqAuctionEnrollDomainList = new ArrayList<>();
		UserSession userSession = getUserSession(request);
		// 以供应商code分类
		Map<String, List<EqAuctionGoodsDomain>> eqAuctionGoodsDomainMap = eqAuctionEnroll
				.getEqAuctionGoodsDomainList().stream()
				.collect(Collectors.groupingBy(EqAuctionGoodsDomain::getMemberCcode));
		// One child record per distinct memberCcode, e.g. lines for suppliers A, B, A give two
		// records, A's holding two lines; the grouping map sets no order.
		eqAuctionGoodsDomainMap.forEach((k, v) -> {
			EqAuctionEnrollDomain target = new EqAuctionEnrollDomain();
			target.setAuctionName(eqAuctionEnroll.getAuctionName());
			target.setContactPhone(eqAuctionEnroll.getContactPhone());
			target.setAuctionEdate(eqAuctionEnroll.getAuctionEdate());
			target.setAuctionEnrollRemark(eqAuctionEnroll.getAuctionEnrollRemark());
			target.setTransferMemo(eqAuctionEnroll.getTransferMemo());
			// 设置父编码
			target.setParentCode(eqAuctionEnroll.getAuctionEnrollCode());
			target.setTenantCode(userSession.getTenantCode());
			target.setMemberBcode(userSession.getUserPcode());
			target.setMemberBname(userSession.getMerberCompname());
			target.setAuctionEnrollType("1");
			target.setChannelCode(getChannelCode(request));
			// The group key becomes the child's member code.
			target.setMemberCode(k);
			// Clearing ids and codes on the submitted line objects makes them save as new lines
			// under the new record rather than point at the source record.
			v.forEach(eqAuctionGoodsDomain -> {
				eqAuctionGoodsDomain.setAuctionGoodsId(null);
				eqAuctionGoodsDomain.setAuctionGoodsCode(null);
				eqAuctionGoodsDomain.setAuctionEnrollCode(null);
			});
			target.setEqAuctionGoodsDomainList(v);

			// Each child starts as transferred with dataState 1, a state the enrichment's 1 to 5
			// filter accepts.
			target.setTransferState(TransferState.TRANSFERRED.getCode());
			target.setDataState(1);
			eqAuctionEnrollDomainList.add(target);
		});
		return eqAuctionEnrollDomainList;
	}

}
