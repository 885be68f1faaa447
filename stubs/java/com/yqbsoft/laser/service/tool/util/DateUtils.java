/*
 * Stand-in for the platform's utility library (com.yqbsoft.laser), which no registry serves.
 */
package com.yqbsoft.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static String getDateString(Date date, String pattern) {
		return null == date ? null : new SimpleDateFormat(pattern).format(date);
	}

	public static String parseDateToString(Date date, String pattern) throws ParseException {
		if (null == date) {
			throw new ParseException("date is null", 0);
		}
		return getDateString(date, pattern);
	}
}
