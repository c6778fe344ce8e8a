package com.kt.cache.remote.service;

import com.kt.cache.Counter;
import com.kt.cache.ICacheable;
import com.kt.cache.TimeToLive;

import java.util.Date;

/**
 * Structured cache interface for working with types deriving from ICacheable.
 */
public interface RemoteCache extends RemoteBasicCache {

    /**
     * Adds a cacheable with a time-to-live of {@link TimeToLive#DEFAULT}.
     * 
     */
    public boolean addCacheable(ICacheable cacheable);

    /**
     * Adds a cacheable with a time-to-live of seconds.
     * 
     */
    public boolean addCacheable(ICacheable cacheable, int seconds);

    /**
     * Adds a cacheable with a time-to-live of timeToLive. If timeToLive is not set on the given instance, use the
     * default.
     * 
     */
    public boolean addCacheable(ICacheable cacheable, TimeToLive timeToLive);

    /**
     * Adds a cacheable that expires at expDate.
     * 
     */
    public boolean addCacheable(ICacheable cacheable, Date expDate);

    /**
     * Removes an item from cache. Returns true if removed or if the item did not exist.
     */
    public boolean removeCacheable(String key, String keyPrefix);

    /**
     * Puts a cacheable with a time-to-live of {@link TimeToLive#DEFAULT}.
     */
    public boolean putCacheable(ICacheable cacheable);

    /**
     * Puts a cacheable with a time-to-live of seconds.
     */
    public boolean putCacheable(ICacheable cacheable, int seconds);

    /**
     * Puts a cacheable with a time-to-live of timeToLive. If timeToLive is not set on the given instance, use the
     * default.
     */
    public boolean putCacheable(ICacheable cacheable, TimeToLive timeToLive);

    /**
     * Puts a cacheable that expires at expDate.
     */
    public boolean putCacheable(ICacheable cacheable, Date expDate);

    /**
     * Returns a cached object for the given key and keyPrefix.
     */
    public ICacheable getCacheable(String key, String keyPrefix);

    /**
     * Returns a cached object of a class for the given key and keyPrefix. If the class of the cached type doesn't
     * match the expected class it will be removed. Null will be returned.
     */
    public ICacheable getCacheable(String key, String keyPrefix, Class clazz);

    /**
     * Purges the cache for all objects with the given keyPrefix.
     */
    public long removeAll(String keyPrefix);

    /**
     * Retrieves a key for the cache oriented to the region that the key prefix belongs to.
     */
    public String getActualKey(ICacheable cacheable);

    /**
     * Retrieves a key for the cache oriented to the region that the key prefix belongs to.
     */
    public String getActualKey(String key, String keyPrefix);

    /**
     * Checks if the cache contains an item with the given key and keyPrefix.
     */
    public boolean exists(String key, String keyPrefix);

    /**
     * Acquires a distributed lock on the given key. Blocks until the lock is acquired.
     */
    public boolean lock(String key);

    /**
     * Acquires a distributed lock on the given key. Waits up to waitMs for the lock to be acquired.
     */
    public boolean lock(String key, long waitMs);

    /**
     * Unlocks a distributed lock on the given key. Returns true if unlocked or not locked.
     */
    public boolean unlock(String key);

    /**
     * Enables or disables cache collecting statistics.
     */
    public void enableStatistics(boolean enable);

    /**
     * Retrieves a global statistics counter.
     */
    public long getCounter(Counter counter, String keyPrefix);

    /**
     * Increments a global statistics counter.
     */
    public long incrementCounter(Counter counter, String keyPrefix, long amount);

    /**
     * Resets a counter.
     */
    public void resetCounter(Counter counter, String keyPrefix);

}
