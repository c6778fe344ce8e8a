/*
 * Checked exception whose constructors forward an optional message and cause unchanged to
 * NestableException, preserving the chained cause.
 */
package com.kt.test;

import org.apache.commons.lang.exception.NestableException;

public class NoSuchScheduleException extends NestableException {

	public NoSuchScheduleException() {
		super();
	}

	public NoSuchScheduleException(String msg) {
		super(msg);
	}

	public NoSuchScheduleException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchScheduleException(Throwable cause) {
		super(cause);
	}

}
