/*
 * Unchecked, so it needs no throws clause. errorCode is an Integer that the no-argument
 * constructor leaves null, so callers must allow for a missing code.
 */
package com.kt.exception;

/**
 * Unchecked base of the platform's errors; carries the error code that the JSON answer reports.
 */
public class PlatformException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the constructors and never changed afterwards.
	 */
	private Integer errorCode;

	public PlatformException() {
		super();
	}

	public PlatformException(String msg, Integer errorCode) {
		super(msg);
		this.errorCode = errorCode;
	}

	public PlatformException(String msg, Throwable cause, Integer errorCode) {
		super(msg, cause);
		this.errorCode = errorCode;
	}

	public PlatformException(Throwable cause, Integer errorCode) {
		super(cause);
		this.errorCode = errorCode;
	}

	public Integer getErrorCode() {
		return errorCode;
	}
}
