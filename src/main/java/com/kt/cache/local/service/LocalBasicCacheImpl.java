/*
 * Wraps the one ehcache Cache given at construction. Writes go in as Elements, and reads unwrap
 * Element.getObjectValue(). The batch reads are loops over get(), so every single lookup is logged
 * as well. Through get() a caller cannot tell a miss from a stored null; exists() tells them
 * apart.
 */
package com.kt.cache.local.service;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.apache.log4j.Logger;

/**
 * Thin wrapper that passes each call to the ehcache Cache and logs the result at debug level.
 */
public class LocalBasicCacheImpl implements LocalBasicCache {
	private static final Logger LOG = Logger.getLogger(LocalBasicCacheImpl.class.getName());

	/**
	 * Protected and shared with subclasses; getCacheImplementation() hands out this same instance,
	 * so changes made through it are seen here.
	 */
	protected Cache cache;

	public LocalBasicCacheImpl(Cache cache) {
		this.cache = cache;
	}

	public void put(Object key, Object value) {
		cache.put(new Element(key, value));
		// The guard stops the string concatenation, and the toString() of key and value, from
		// running when debug is off.
		if (LOG.isDebugEnabled())
			LOG.debug("put " + cache.getName() + ":\t" + key + "\t=" + value);
	}

	/**
	 * The element expires ttl seconds after this put, whatever the cache's own configuration says.
	 */
	public void put(Object key, Object value, int ttl) {
		Element element = new Element(key, value);
		element.setTimeToLive(ttl);
		cache.put(element);
		if (LOG.isDebugEnabled())
			LOG.debug("put " + cache.getName() + ":\t" + key + "\t<" + ttl + "s\t=" + value);
	}

	public Object get(Object key) {
		Element element = cache.get(key);
		// ehcache returns null for a missing or expired key, and that null is passed on as the
		// value.
		Object retVal = element == null ? null : element.getObjectValue();
		if (LOG.isDebugEnabled())
			LOG.debug("get " + cache.getName() + ":\t" + key + "\t=" + retVal);
		return retVal;
	}

	/**
	 * True for an unexpired element, also one that holds null.
	 */
	public boolean exists(Object key) {
		return cache.get(key) != null;
	}

	public boolean remove(Object key) {
		boolean retVal = cache.remove(key);
		if (LOG.isDebugEnabled())
			LOG.debug("remove " + retVal + ":\t" + key);
		return retVal;
	}

	public void removeAll() {
		cache.removeAll();
	}

	/**
	 * Only the keys that hold a value are in the map.
	 */
	public Map getMulti(Collection keys) {
		Map<Object, Object> retVal = new HashMap<Object, Object>();
		// A null keys collection throws NullPointerException, and duplicate keys end up as one map
		// entry.
		for (Object key : keys) {
			Object value = get(key);
			if (value != null) {
				retVal.put(key, value);
			}
		}
		return retVal;
	}

	/**
	 * Aligned with the keys, null for a miss.
	 */
	public Object[] getMultiArray(Object[] keys) {
		Object[] retVal = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			retVal[i] = get(keys[i]);
		}
		if (LOG.isDebugEnabled())
			LOG.debug("getMultiArray " + Arrays.asList(keys) + "\t=" + Arrays.asList(retVal));
		return retVal;
	}

	public Cache getCacheImplementation() {
		return cache;
	}
}
