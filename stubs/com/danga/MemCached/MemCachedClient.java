/*
 * Replacement for com.danga.MemCached.MemCachedClient (the memcached client's old package, served
 * by no registry): the members the project calls, handed on to com.whalin.MemCached.MemCachedClient,
 * the same client under its later package name, speaking the text protocol over TCP. whalin's
 * class-loader and error-handler setters throw UnsupportedOperationException, so the whalin client
 * is built again with them whenever one is given.
 */
package com.danga.MemCached;

import java.util.Date;
import java.util.Map;

public class MemCachedClient {

	private final String poolName;
	private final ClassLoader classLoader;
	private ErrorHandler errorHandler;
	private com.whalin.MemCached.MemCachedClient client;

	public MemCachedClient() {
		this(null, null, null);
	}

	public MemCachedClient(String poolName) {
		this(null, null, poolName);
	}

	public MemCachedClient(ClassLoader classLoader) {
		this(classLoader, null, null);
	}

	public MemCachedClient(ClassLoader classLoader, ErrorHandler errorHandler) {
		this(classLoader, errorHandler, null);
	}

	/** A null pool name uses the default pool. */
	public MemCachedClient(ClassLoader classLoader, ErrorHandler errorHandler, String poolName) {
		this.classLoader = classLoader;
		this.errorHandler = errorHandler;
		this.poolName = poolName;
		build();
	}

	private void build() {
		client = new com.whalin.MemCached.MemCachedClient(poolName, true, false, classLoader, errorHandler);
	}

	/**
	 * Unlike danga's setter, which only stores the handler, this replaces the wrapped whalin
	 * client with a newly built one.
	 */
	public void setErrorHandler(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
		build();
	}

	public boolean keyExists(String key) {
		return client.keyExists(key);
	}

	public boolean delete(String key) {
		return client.delete(key);
	}

	public boolean set(String key, Object value) {
		return client.set(key, value);
	}

	public boolean set(String key, Object value, Date expiry) {
		return client.set(key, value, expiry);
	}

	/** Stores only when the key is absent. */
	public boolean add(String key, Object value) {
		return client.add(key, value);
	}

	public boolean add(String key, Object value, Date expiry) {
		return client.add(key, value, expiry);
	}

	/** Stores only when the key is present. */
	public boolean replace(String key, Object value) {
		return client.replace(key, value);
	}

	public boolean replace(String key, Object value, Date expiry) {
		return client.replace(key, value, expiry);
	}

	/** The new value, or -1 when the key is absent or does not hold a decimal number. */
	public long incr(String key, long inc) {
		return client.incr(key, inc);
	}

	public Object get(String key) {
		return client.get(key);
	}

	/** Found keys only. */
	public Map<String, Object> getMulti(String[] keys) {
		return client.getMulti(keys);
	}

	/** Aligned with the keys, null for a miss. */
	public Object[] getMultiArray(String[] keys) {
		return client.getMultiArray(keys);
	}

	public boolean flushAll() {
		return client.flushAll();
	}

	/** Flushes only the given servers ("host:port") of the pool. */
	public boolean flushAll(String[] servers) {
		return client.flushAll(servers);
	}
}
