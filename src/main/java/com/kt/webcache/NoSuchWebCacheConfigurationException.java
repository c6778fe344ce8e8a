/*
 * Checked exception that the configuration DAO throws when findByType_First or findByType_Last
 * finds no row; every constructor passes its arguments to NestableException.
 */
package com.kt.webcache;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchWebCacheConfigurationException extends NestableException {
	public NoSuchWebCacheConfigurationException() {
	}
	
	public NoSuchWebCacheConfigurationException(String msg) {
		super(msg);
	}
	
	public NoSuchWebCacheConfigurationException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public NoSuchWebCacheConfigurationException(Throwable cause) {
		super(cause);
	}
}
