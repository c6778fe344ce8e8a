package com.kt.cacheconfig;

import org.apache.commons.lang.exception.NestableException;

/**
 * @see com.kt.cacheconfig.model.RemoteCacheServer
 */
public class NoSuchRemoteCacheServerException extends NestableException {
	/**
	 * Thrown by the server DAO's _First and _Last lookups when a configuration id has no servers.
	 */
	public NoSuchRemoteCacheServerException() {
	}

	/**
	 * @param msg the error message.
	 */
	public NoSuchRemoteCacheServerException(String msg) {
		super(msg);
	}

	/**
	 * @param cause the root cause.
	 */
	public NoSuchRemoteCacheServerException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param msg the error message.
	 * @param cause the root cause.
	 */
	public NoSuchRemoteCacheServerException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
