/*
 * A checked exception with the four usual constructors: none, message, message and cause, and
 * cause alone.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

/**
 * Checked; NestableException lets this wrap and report an underlying cause.
 */
public class NoSuchSiteException extends NestableException {

	public NoSuchSiteException() {
		super();
	}

	public NoSuchSiteException(String msg) {
		super(msg);
	}

	public NoSuchSiteException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchSiteException(Throwable cause) {
		super(cause);
	}

}
