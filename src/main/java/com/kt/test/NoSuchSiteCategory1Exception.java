/*
 * Checked exception type; its four constructors hand an optional message and cause straight to
 * NestableException so the cause chain is kept.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchSiteCategory1Exception extends NestableException {

	public NoSuchSiteCategory1Exception() {
		super();
	}

	public NoSuchSiteCategory1Exception(String msg) {
		super(msg);
	}

	public NoSuchSiteCategory1Exception(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchSiteCategory1Exception(Throwable cause) {
		super(cause);
	}

}
