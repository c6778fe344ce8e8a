package com.kt.cache.remote.service;

import java.util.Date;
import java.util.Map;

/**
 * Raw key-value operations. Keys are used exactly as given, without any region prefix.
 */
public interface RemoteBasicCache {
	/**
	 * Store data in cache.
	 * 
	 */
	public boolean add(String key, Object value);

	/**
	 * Store data in cache.
	 * 
	 */
	public boolean add(String key, Object value, Date expDate);

	/**
	 * Store data in cache. Similar to add but does not perform concurrency checks.
	 * 
	 */
	public boolean put(String key, Object value);

	/**
	 * Store data in cache. Similar to add but does not perform concurrency checks.
	 * 
	 */
	public boolean put(String key, Object value, Date expDate);

	/**
	 * Returns a cached object for the given key
	 * 
	 */
	public Object get(String key);

	/**
	 * Checks if the cache contains the given key.
	 */
	public boolean exists(String key);

	/**
	 * Remove an object from cache
	 * 
	 */
	public boolean remove(String key);
	
	/**
	 * Flushes the whole cache on every server, not just one prefix.
	 */
	public boolean removeAll();

	/**
	 * Retrieves multiple objects from cache
	 * 
	 */

	public Map<String, Object> getMulti(String[] keys);
	
	public Object[] getMultiArray(String[] keys);
	
	/**
	 * Gives direct access to the underlying memcached client.
	 */
	public KtMemCachedClient getCacheImplementation();
}
