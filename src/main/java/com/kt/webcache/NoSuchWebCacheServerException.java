/*
 * Checked exception that the server DAO throws when the first or last lookup for a configuration
 * id finds no row.
 */
package com.kt.webcache;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchWebCacheServerException extends NestableException {
	public NoSuchWebCacheServerException() {
	}
	
	public NoSuchWebCacheServerException(String msg) {
		super(msg);
	}
	
	public NoSuchWebCacheServerException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public NoSuchWebCacheServerException(Throwable cause) {
		super(cause);
	}
}
