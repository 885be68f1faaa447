/*
 * Flattens a servlet-style parameter map so that each key holds a single string value.
 */
package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数工具
 */
public class HtmlUtil {

	/** 请求参数转为Map，多值以逗号相连 */
	public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
		Map<String, Object> map = new HashMap<>();
		if (null == parameterMap) {
			return map;
		}
		for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
			String[] values = entry.getValue();
			// Keys with null or empty arrays are dropped; a=[x,y] becomes a mapped to x,y.
			if (null != values && values.length > 0) {
				map.put(entry.getKey(), String.join(",", values));
			}
		}
		return map;
	}
}
