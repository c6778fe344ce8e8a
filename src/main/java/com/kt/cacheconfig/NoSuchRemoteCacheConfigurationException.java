package com.kt.cacheconfig;

import org.apache.commons.lang.exception.NestableException;

/**
 * @see com.kt.cacheconfig.model.RemoteCacheConfiguration
 * @see com.kt.cacheconfig.service.RemoteCacheConfigurationService
 */
public class NoSuchRemoteCacheConfigurationException extends NestableException {
	/**
	 * Thrown by findByType_First and findByType_Last in RemoteCacheConfigurationDAOBaseImpl when
	 * no configuration has the requested type.
	 */
	public NoSuchRemoteCacheConfigurationException() {
	}

	/**
	 * @param msg the error message.
	 */
	public NoSuchRemoteCacheConfigurationException(String msg) {
		super(msg);
	}

	/**
	 * @param cause the root cause.
	 */
	public NoSuchRemoteCacheConfigurationException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param msg the error message.
	 * @param cause the root cause.
	 */
	public NoSuchRemoteCacheConfigurationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
