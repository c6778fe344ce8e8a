/*
 * A serializable holder that pairs any cached object with the key and prefix it reports through
 * ICacheable. All three fields are plain mutable values with no checks.
 */
package com.kt.cache;

import java.io.Serializable;

public class CacheElement implements ICacheable, Serializable {
	private static final long serialVersionUID = 1L;

	
	private String cacheKey;
	private String prefix;
	/**
	 * This is held by reference, so Java serialization of the element also needs this object to be
	 * Serializable.
	 */
	private Object cacheObject;
	
	
	public Object getCacheObject() {
		return cacheObject;
	}
	public void setCacheObject(Object cacheObject) {
		this.cacheObject = cacheObject;
	}
	@Override
	public String getCacheKey() {
		return cacheKey;
	}
	public void setCacheKey(String key) {
		this.cacheKey = key;
	}
	@Override
	/**
	 * create a prefix (key in a key) to group cache entries
	 */
	public String getCacheKeyPrefix() {
		return prefix;
	}
	public void setCacheKeyPrefix(String prefix) {
		this.prefix = prefix;
	}

}
