/*
 * Extends the basic cache with storage of ICacheable values under their own key. Expiry can be
 * given as seconds, a TimeToLive constant or an absolute date. It also keeps per-prefix HIT, MISS,
 * PUT and REMOVE counters that can be read, incremented or reset.
 */
package com.kt.cache.local.service;

import com.kt.cache.Counter;
import com.kt.cache.ICacheable;
import com.kt.cache.TimeToLive;

import java.util.Date;

public interface LocalCache extends LocalBasicCache {
	public void putCacheable(ICacheable cacheable);	

	public void putCacheable(ICacheable cacheable, int ttl);
	
	public void putCacheable(ICacheable cacheable, TimeToLive timeToLive);

	public void putCacheable(ICacheable cacheable, Date expDate);

	public ICacheable getCacheable(String key, String keyPrefix);

	public ICacheable getCacheable(String key, String keyPrefix, Class expectedClass);

	public boolean exists(String key, String keyPrefix);

	public boolean removeCacheable(String key, String keyPrefix);
	
	public void enableStatistics(final boolean enableStatistics);

    public long getCounter(final Counter counter, final String keyPrefix);

    public long incrementCounter(final Counter counter, final String keyPrefix, final long amount);

    public void resetCounter(final Counter counter, final String keyPrefix);	

}
