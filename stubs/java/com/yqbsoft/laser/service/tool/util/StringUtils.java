/*
 * Stand-in for the platform's utility library (com.yqbsoft.laser), which no registry serves:
 * blank checks on strings and on any value (an Integer id, say).
 */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

	public static boolean isBlank(String str) {
		return null == str || str.trim().isEmpty();
	}

	public static boolean isBlank(Object obj) {
		return null == obj || isBlank(obj.toString());
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	public static boolean isEmpty(String str) {
		return null == str || str.isEmpty();
	}
}
