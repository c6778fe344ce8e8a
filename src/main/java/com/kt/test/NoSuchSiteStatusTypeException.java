/*
 * Checked exception type; each constructor forwards its optional message and cause directly to
 * NestableException, which keeps the chained cause for callers.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchSiteStatusTypeException extends NestableException {

	public NoSuchSiteStatusTypeException() {
		super();
	}

	public NoSuchSiteStatusTypeException(String msg) {
		super(msg);
	}

	public NoSuchSiteStatusTypeException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchSiteStatusTypeException(Throwable cause) {
		super(cause);
	}

}
