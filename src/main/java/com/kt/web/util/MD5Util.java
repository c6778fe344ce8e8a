/*
 * A thin null-tolerant wrapper over commons-codec; a result always has 32 hex characters, one pair
 * for each byte of the 16-byte digest.
 */
package com.kt.web.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 digests as hex.
 */
public class MD5Util {

	/**
	 * @return the lower-case hex MD5 of the UTF-8 bytes of text, or null for null
	 */
	public static String MD5(String text) {
		return text == null ? null : DigestUtils.md5Hex(text);
	}
}
