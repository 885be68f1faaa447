/*
 * Stand-in for the platform's utility library (com.yqbsoft.laser), which no registry serves:
 * null, blank string, empty collection, map or array.
 */
package com.yqbsoft.laser.service.tool.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtil {

	public static boolean isEmpty(Object obj) {
		if (null == obj) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return obj.toString().trim().isEmpty();
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		return obj.getClass().isArray() && Array.getLength(obj) == 0;
	}
}
