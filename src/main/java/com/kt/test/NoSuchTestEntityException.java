/*
 * A checked exception whose four constructors take nothing, a message, a message and cause, or
 * only a cause.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

/**
 * Checked; NestableException lets this wrap and report an underlying cause.
 */
public class NoSuchTestEntityException extends NestableException {

	public NoSuchTestEntityException() {
		super();
	}

	public NoSuchTestEntityException(String msg) {
		super(msg);
	}

	public NoSuchTestEntityException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchTestEntityException(Throwable cause) {
		super(cause);
	}

}
