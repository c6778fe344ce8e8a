/*
 * Checked exception whose constructors forward an optional message and cause unchanged to
 * NestableException, preserving the chained cause.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchSiteHostException extends NestableException {

	public NoSuchSiteHostException() {
		super();
	}

	public NoSuchSiteHostException(String msg) {
		super(msg);
	}

	public NoSuchSiteHostException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchSiteHostException(Throwable cause) {
		super(cause);
	}

}
