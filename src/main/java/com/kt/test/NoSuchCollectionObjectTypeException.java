/*
 * Checked exception type; each constructor forwards its optional message and cause directly to
 * NestableException, which keeps the chained cause for callers.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchCollectionObjectTypeException extends NestableException {

	public NoSuchCollectionObjectTypeException() {
		super();
	}

	public NoSuchCollectionObjectTypeException(String msg) {
		super(msg);
	}

	public NoSuchCollectionObjectTypeException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchCollectionObjectTypeException(Throwable cause) {
		super(cause);
	}

}
