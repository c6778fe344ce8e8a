/*
 * Checked exception whose four constructors pass an optional message and cause unchanged to
 * NestableException, so a wrapped lower-level error stays reachable.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchCollectionModuleException extends NestableException {

	public NoSuchCollectionModuleException() {
		super();
	}

	public NoSuchCollectionModuleException(String msg) {
		super(msg);
	}

	public NoSuchCollectionModuleException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchCollectionModuleException(Throwable cause) {
		super(cause);
	}

}
