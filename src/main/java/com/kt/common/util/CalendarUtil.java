/*
 * Converts a java.util.Date to a java.sql.Timestamp with the same millisecond instant.
 */
package com.kt.common.util;

import java.sql.Timestamp;
import java.util.Date;

public class CalendarUtil {

	/**
	 * @return the date as a Timestamp, or null for null
	 */
	public static Timestamp getTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}
}
