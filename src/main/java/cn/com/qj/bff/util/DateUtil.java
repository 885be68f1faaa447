/*
 * Computes the first and last days of a year, quarter or month as Date values at midnight in the
 * default time zone, all built by two private helpers over Calendar.
 */
package cn.com.qj.bff.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：年、季度、月的第一天与最后一天（当天零点）
 */
public class DateUtil {

	/** 某年某月某日零点（月从1起） */
	private static Date day(int year, int month, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the hour, minute, second and millisecond that getInstance() filled in
		// from the current time.
		calendar.clear();
		calendar.set(year, month - 1, dayOfMonth);
		return calendar.getTime();
	}

	/** 某月的最后一天（月从1起） */
	private static Date lastDay(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		// getActualMaximum gives the month's real length, for example 29 for February of a leap
		// year.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}

	/** 年的第一天 */
	public static Date getYearFirstDay(int year) {
		return day(year, 1, 1);
	}

	/** 年的最后一天 */
	public static Date getYearLastDay(int year) {
		return day(year, 12, 31);
	}

	/** 季度（1-4）的第一天 */
	public static Date getFirstDayOfQuarter(int year, int quarter) {
		// Quarter 2 gives month 4, and quarter 4 gives month 10.
		return day(year, quarter * 3 - 2, 1);
	}

	/** 季度（1-4）的最后一天 */
	public static Date getLastDayOfQuarter(int year, int quarter) {
		// Quarter 1 gives month 3, so the result is the last day of March.
		return lastDay(year, quarter * 3);
	}

	/** 月（1-12）的第一天 */
	public static Date getFirstDayOfMonth(int year, int month) {
		return day(year, month, 1);
	}

	/** 月（1-12）的最后一天 */
	public static Date getLastDayOfMonth(int year, int month) {
		return lastDay(year, month);
	}
}
