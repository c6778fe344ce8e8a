/*
 * A minimal key-value cache contract over an Ehcache Cache. It offers single and batch lookups and
 * exposes the underlying cache.
 */
package com.kt.cache.local.service;

import java.util.Collection;
import java.util.Map;

import net.sf.ehcache.Cache;

public interface LocalBasicCache {
	public void put(Object key, Object value);

	/**
	 * TTL in seconds
	 * 
	 * @param key
	 * @param value
	 * @param ttl
	 */
	public void put(Object key, Object value, int ttl);

	public Object get(Object key);

	public boolean exists(Object key);

	public boolean remove(Object key);

	public void removeAll();

	public Map getMulti(Collection keys);

	public Object[] getMultiArray(Object[] keys);

	/**
	 * Callers holding this Cache can read and write entries without going through this interface.
	 */
	public Cache getCacheImplementation();

}
