/*
 * Two static lookup tables, filled once when the class loads and only read afterwards. CODES keys
 * on the exception's fully qualified class name, so a subclass does not inherit its parent's code;
 * MESSAGES keys on the code.
 */
package com.kt.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Error codes of the platform and their messages. Exceptions are mapped by class name.
 */
public class ExceptionMapping {

	private static final Map<String, Integer> CODES = new HashMap<String, Integer>();

	private static final Map<Integer, String> MESSAGES = new HashMap<Integer, String>();

	static {
		MESSAGES.put(-9001, "The server modulus is not configured");
		MESSAGES.put(-9002, "The server private exponent is not configured");
		MESSAGES.put(-9003, "Bad cipher data or signature");
		MESSAGES.put(-9004, "The authentication service returned no session id or key");
		MESSAGES.put(-9005, "The call to the authentication service failed");
		MESSAGES.put(-9006, "Decryption failed");
		MESSAGES.put(-9007, "Encryption failed");
	}

	/**
	 * @return the code mapped to the exception's class, or null when unmapped
	 */
	public static Integer lookUpErrorCode(Exception ex) {
		return ex == null ? null : CODES.get(ex.getClass().getName());
	}

	public static String lookUpErrorMessage(Integer errorCode) {
		// An unknown or null code gives null.
		return MESSAGES.get(errorCode);
	}
}
