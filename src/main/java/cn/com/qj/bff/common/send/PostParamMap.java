/*
 * Ordered parameter map that also carries one call's API code; HtmlIBaseService sends its entries
 * in insertion order.
 */
package cn.com.qj.bff.common.send;

import java.util.LinkedHashMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 发往后台平台的一次调用：接口编码与参数
 */
public class PostParamMap<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	/** 接口编码 */
	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void putParam(K key, V value) {
		put(key, value);
	}

	/** 以JSON文本放入参数 */
	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		// The JSON text is stored through an unchecked cast, so V must accept a String.
		put(key, (V) JsonUtil.buildNormalBinder().toJson(value));
	}
}
