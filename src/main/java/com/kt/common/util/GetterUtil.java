/*
 * Turns null strings into "" so that callers need no null check.
 */
package com.kt.common.util;

public class GetterUtil {

	/**
	 * @return the value, or an empty string for null
	 */
	public static String getString(String value) {
		return value == null ? "" : value;
	}
}
