/*
 * Stand-in for the platform's utility library (com.yqbsoft.laser), which no registry serves:
 * random codes (type 1 letters and digits, 2 digits, 3 letters).
 */
package com.yqbsoft.laser.service.tool.util;

import java.security.SecureRandom;

public class RandomUtils {

	private static final SecureRandom RANDOM = new SecureRandom();

	public static String generateRandom(int length, int type) {
		String chars = type == 2 ? "0123456789"
				: type == 3 ? "ABCDEFGHIJKLMNOPQRSTUVWXYZ" : "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
