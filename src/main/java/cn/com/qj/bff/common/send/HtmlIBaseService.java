/*
 * Makes back-end platform calls as UTF-8 form POSTs to one configured gateway URL and turns the
 * response text into the type each public method asks for. Every public method goes through send,
 * which writes apiCode and a reType tag ahead of the map's non-null parameters. All but
 * sendMesReJson then pass the text to read, which parses it with the shared ObjectMapper.
 * Transport errors, non-200 replies and parse errors are logged and turned into null rather than
 * thrown. Only sendMesReBean replaces a null reply with a failed HtmlJsonReBean.
 */
package cn.com.qj.bff.common.send;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 后台平台调用：以表单把接口编码与参数发往 bff.gateway.url，并说明要读的返回形式
 * （bean：HtmlJsonReBean，object：单个对象，page：分页，list：列表，json：原文）
 */
@Component
public class HtmlIBaseService {

	private static final Logger logger = LoggerFactory.getLogger(HtmlIBaseService.class);

	/**
	 * One immutable client is reused for every request.
	 */
	private final HttpClient httpClient = HttpClient.newHttpClient();

	/**
	 * Shared by all reads: unknown JSON properties are ignored instead of failing the parse, and
	 * Date fields parse from yyyy-MM-dd HH:mm:ss text.
	 */
	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

	/**
	 * Read from the bff.gateway.url setting; every call posts to this single URL.
	 */
	@Value("${bff.gateway.url}")
	private String gatewayUrl;

	/** 调用并返回 HtmlJsonReBean */
	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		String json = send(pmap, "bean");
		// A null body means send has already logged the failure, so callers get a failed bean
		// carrying ERRORCODE instead of null.
		if (null == json) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "gateway error");
		}
		return read(json, mapper.constructType(HtmlJsonReBean.class));
	}

	/** 调用并返回单个对象 */
	public Object senReObject(PostParamMap<String, Object> pmap, Class<?> clazz) {
		// The result is typed Object; callers cast it to clazz themselves.
		return read(send(pmap, "object"), mapper.constructType(clazz));
	}

	/** 调用并返回分页 */
	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// The parametric type makes Jackson build page rows as clazz instances rather than maps.
		return read(send(pmap, "page"), mapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
	}

	/** 调用并返回列表 */
	public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return read(send(pmap, "list"), mapper.getTypeFactory().constructCollectionType(List.class, clazz));
	}

	/** 调用并返回原文 */
	public String sendMesReJson(PostParamMap<String, Object> pmap) {
		return send(pmap, "json");
	}

	private <T> T read(String json, JavaType type) {
		// Empty text and the literal null both mean no result and skip parsing.
		if (null == json || json.isEmpty() || "null".equals(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, type);
		} catch (Exception e) {
			logger.error("htmlIBaseService.read " + type, e);
			return null;
		}
	}

	private String send(PostParamMap<String, Object> pmap, String reType) {
		StringBuilder form = new StringBuilder();
		// apiCode must not be null, because encoding runs outside the try and a null throws to the
		// caller. apiCode and reType go first, so a map key with either name is sent again as a
		// second value.
		append(form, "apiCode", pmap.getApiCode());
		append(form, "reType", reType);
		for (Map.Entry<String, Object> entry : pmap.entrySet()) {
			// Null values are left out. Other values are sent as String.valueOf text, so objects
			// need putParamToJson to arrive as JSON.
			if (null != entry.getValue()) {
				append(form, entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(gatewayUrl))
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
			HttpResponse<String> response = httpClient.send(request,
					HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
			// Any status but 200, including other 2xx codes, counts as failure.
			if (response.statusCode() != 200) {
				logger.error("htmlIBaseService.send " + pmap.getApiCode(), response.body());
				return null;
			}
			return response.body();
		} catch (Exception e) {
			logger.error("htmlIBaseService.send " + pmap.getApiCode(), e);
			return null;
		}
	}

	private static void append(StringBuilder form, String key, String value) {
		// The ampersand goes only between pairs: apiCode=a followed by reType=bean gives
		// apiCode=a&reType=bean.
		if (form.length() > 0) {
			form.append('&');
		}
		// Form encoding turns a space into + and non-ASCII text into UTF-8 percent escapes.
		form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}
}
