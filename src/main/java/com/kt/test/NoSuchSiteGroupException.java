/*
 * Checked exception whose constructors forward an optional message and cause unchanged to
 * NestableException, preserving the chained cause.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchSiteGroupException extends NestableException {

	public NoSuchSiteGroupException() {
		super();
	}

	public NoSuchSiteGroupException(String msg) {
		super(msg);
	}

	public NoSuchSiteGroupException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchSiteGroupException(Throwable cause) {
		super(cause);
	}

}
