/*
 * Checked exception type; each constructor forwards its optional message and cause directly to
 * NestableException, which keeps the chained cause for callers.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchTestSmallEntityException extends NestableException {

	public NoSuchTestSmallEntityException() {
		super();
	}

	public NoSuchTestSmallEntityException(String msg) {
		super(msg);
	}

	public NoSuchTestSmallEntityException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchTestSmallEntityException(Throwable cause) {
		super(cause);
	}

}
