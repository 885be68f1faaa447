/*
 * Masks phone numbers for display.
 */
package cn.com.qj.bff.util;

/**
 * 数据脱敏工具
 */
public class OperationalDataUtil {

	/** 手机号脱敏：保留前三后四位，中间以*代替 */
	public static String desensitizedPhoneNumber(String phoneNumber) {
		// A value under 7 characters is returned unchanged; otherwise 12345678901 becomes
		// 123****8901.
		if (null == phoneNumber || phoneNumber.length() < 7) {
			return phoneNumber;
		}
		int end = phoneNumber.length() - 4;
		StringBuilder sb = new StringBuilder(phoneNumber.substring(0, 3));
		for (int i = 3; i < end; i++) {
			sb.append('*');
		}
		return sb.append(phoneNumber.substring(end)).toString();
	}
}
