/*
 * Gives controllers shared helpers that read the login session, tenant, merchant, channel and app
 * code from a request and turn request parameters into a query map with the tenant set.
 * getTenantCode underlies setMap, assemMapParam and getChannelModel, and falls back to the
 * configured site tenant when no one is logged in. exportExcelAsy calls a query route, lets the
 * subclass's makeExcelData turn the JSON reply into rows, and writes them as an .xls file in the
 * configured export directory. Subclasses supply getContext, which prefixes export error logs.
 */
package cn.com.qj.bff.springmvc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/**
 * 控制器基类：从请求取会话、租户、渠道与参数
 */
public abstract class SpringmvcController {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	protected HtmlIBaseService htmlIBaseService;

	/** 站点租户代码 */
	@Value("${bff.tenant-code}")
	private String siteTenantCode;

	/** 导出文件目录 */
	@Value("${bff.export.dir}")
	private String exportDir;

	protected abstract String getContext();

	/** 登录会话：按请求的token从缓存读取，未登录为null */
	public UserSession getUserSession(HttpServletRequest request) {
		return BaseInterUtil.getUserSession(request);
	}

	/** 当前用户信息 */
	public UserSession getUserInfo(HttpServletRequest request) {
		return getUserSession(request);
	}

	/** 登录用户的租户，未登录为站点租户 */
	public String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null != userSession && StringUtils.isNotBlank(userSession.getTenantCode())) {
			return userSession.getTenantCode();
		}
		return siteTenantCode;
	}

	/** 登录用户所属商户（会员）代码 */
	public String getMerchantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		return null == userSession ? null : userSession.getUserPcode();
	}

	/** 请求的渠道代码 */
	public String getChannelCode(HttpServletRequest request) {
		return request.getParameter("channelCode");
	}

	/** 商户所在渠道：商户的请求带的渠道 */
	public String getChannelByMem(String merchantCode, HttpServletRequest request) {
		// merchantCode is not used; the result is just the request's channelCode.
		return getChannelCode(request);
	}

	/** 渠道：缓存 DisChannel-channelCode 的 渠道代码-租户代码 */
	public DisChannel getChannelModel(String channelCode, HttpServletRequest request) {
		// The cache key joins channel and tenant with a hyphen: channel C1 for tenant T1 reads
		// C1-T1, and a null channel gives null-T1.
		return (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + getTenantCode(request),
				DisChannel.class);
	}

	/** 请求的应用代码 */
	public String getProappCode(HttpServletRequest request) {
		return request.getParameter("proappCode");
	}

	/** 请求参数与租户 */
	public Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
		setMap(map, request);
		return map;
	}

	/** 请求参数与租户，模糊查询 */
	public Map<String, Object> assemMapParamMHMpMprice(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		map.put("fuzzy", true);
		return map;
	}

	/** 放入租户 */
	public void setMap(Map<String, Object> map, HttpServletRequest request) {
		// Map.put replaces any tenantCode the request supplied, so the query uses the session or
		// site tenant.
		map.put("tenantCode", getTenantCode(request));
	}

	public String createUUIDString() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * 导出：以参数调用查询接口，由 makeExcelData 转为行，写成.xls存入导出目录，返回文件名
	 */
	public HtmlJsonReBean exportExcelAsy(Map<String, Object> param, HttpServletRequest request, String fileName,
			String apiCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParamToJson("map", param);
		// excelTemplate is read from the same map that was just sent as the query, and is passed
		// to makeExcelData as a string or null.
		Object excelTemplate = param.get("excelTemplate");
		List<Map<String, Object>> rows = makeExcelData(htmlIBaseService.sendMesReJson(pmap), apiCode,
				null == excelTemplate ? null : excelTemplate.toString());
		// With no rows the file is still written, holding an empty header row.
		if (null == rows) {
			rows = new ArrayList<>();
		}
		// Columns are the union of all row keys in first-seen order, and a row missing a column
		// gets an empty cell there.
		Set<String> columns = new LinkedHashSet<>();
		rows.forEach(row -> columns.addAll(row.keySet()));
		// A millisecond timestamp keeps names apart; for example, fileName order gives order-, 17
		// digits and .xls.
		String name = fileName + "-" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".xls";
		try (HSSFWorkbook wb = new HSSFWorkbook()) {
			HSSFSheet sheet = wb.createSheet(fileName);
			HSSFRow head = sheet.createRow(0);
			int c = 0;
			for (String column : columns) {
				head.createCell(c++).setCellValue(column);
			}
			for (int r = 0; r < rows.size(); r++) {
				HSSFRow row = sheet.createRow(r + 1);
				c = 0;
				for (String column : columns) {
					Object value = rows.get(r).get(column);
					row.createCell(c++).setCellValue(null == value ? "" : value.toString());
				}
			}
			File dir = new File(exportDir);
			// The result of mkdirs is ignored, so a directory that cannot be made shows up as an
			// exception from FileOutputStream below.
			dir.mkdirs();
			try (OutputStream out = new FileOutputStream(new File(dir, name))) {
				wb.write(out);
			}
		} catch (Exception e) {
			logger.error(getContext() + ".exportExcelAsy", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导出失败");
		}
		// Only the file name is returned, not the directory, so a reader must resolve it against
		// the export directory.
		return new HtmlJsonReBean(name);
	}

	/** 导出数据转换，由导出的控制器实现 */
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		// Returning null here makes exportExcelAsy write a file with no columns and no rows.
		return null;
	}
}
