/*
 * Checked exception type; its four constructors hand an optional message and cause straight to
 * NestableException so the cause chain is kept.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchSiteCategory2Exception extends NestableException {

	public NoSuchSiteCategory2Exception() {
		super();
	}

	public NoSuchSiteCategory2Exception(String msg) {
		super(msg);
	}

	public NoSuchSiteCategory2Exception(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchSiteCategory2Exception(Throwable cause) {
		super(cause);
	}

}
