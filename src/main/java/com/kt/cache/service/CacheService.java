package com.kt.cache.service;

import com.kt.util.InitProps;

import java.io.Serializable;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wraps an Ehcache CacheManager. Cache names and keys are both prefixed with the game name from
 * InitProps, so each game has its own caches and key space.
 */
public class CacheService {

	protected static Log log =
		    LogFactory.getLog(CacheService.class);

	protected CacheManager cacheManager;

	protected static final String DELIM="_";

	public CacheManager getCacheManager() {
		return cacheManager;
	}

	public void setCacheManager(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}


	public void clearAllCaches() {
		log.info("Clearing all Caches.");
		// Clears every cache the manager holds, not only those with this game's prefix.
		this.cacheManager.clearAll();
	}

	public String[] getAllCacheNames() {
		// Names come back with their game-name prefix, so passing one to getCache would prefix it
		// a second time.
		return this.cacheManager.getCacheNames();
	}

	public Cache getCache(String name) {
		String finalName = createCacheName(name);
		return this.cacheManager.getCache(finalName);
	}

	public void clearCache(String name) {
		String finalName = createCacheName(name);
		// For an unknown name, CacheManager.getCache returns null and this call throws
		// NullPointerException. The same applies to the get, put and remove methods below.
		this.cacheManager.getCache(finalName).removeAll();
	}
    /**
     * Convenience wrapper around cache.get returning the object value
     * @param cacheName
     * @param key
     * @return the object value, or null if not cached
     */
	public Object getSerializableValue(String cacheName,Object key) {
        String finalName = createCacheName(cacheName);
        String finalKey = createKey(key);
		Element el = cacheManager.
		getCache(finalName).get(finalKey);
		if(el!=null) {
		  // Returns any stored object, Serializable or not.
		  return el.getObjectValue();
		} else {
			return null;
		}
	}
    /**
     * Convenience wrapper around cache.get returning the stored value
     * @param cacheName
     * @param key
     * @return the value, or null if not cached
     */
	public Object getValue(String cacheName,Object key) {
        String finalName = createCacheName(cacheName);
        String finalKey = createKey(key);
		Element el = cacheManager.
		getCache(finalName).get(finalKey);
		if(el!=null) {
		  // The stored instance, Serializable or not, as getSerializableValue above.
		  return el.getObjectValue();
		} else {
			return null;
		}
	}
    /**
     * Convenience wrapper around cache.put
     * @param cacheName
     * @param key
     * @param myValue
     */
	public void put(String cacheName,Object key,Object myValue) {
        String finalName = createCacheName(cacheName);
        String finalKey = createKey(key);
		cacheManager.getCache(finalName).put(new Element(finalKey,myValue));
	}
    /**
     * Convenience wrapper around cache.put
     * @param cacheName
     * @param key
     * @param myValue
     */
	public void putSerializable(String cacheName,Object key,Serializable myValue) {
        String finalName = createCacheName(cacheName);
        String finalKey = createKey(key);
		cacheManager.getCache(finalName).put(new Element(finalKey,myValue));
	}
    /**
     * Convenience wrapper around cache.remove
     * @param cacheName
     * @param key
     * @return true if the element was removed
     */
	public boolean remove(String cacheName,Object key) {
        String finalName = createCacheName(cacheName);
        String finalKey = createKey(key);
		return cacheManager.getCache(finalName).remove(finalKey);
	}

    /**
     * Example: game name "g" and key 42 give "g_42". Only the key's toString is used, so distinct
     * keys with equal strings share one entry.
     */
    public String createKey(Object key) {
        StringBuilder buf = new StringBuilder();
        buf.append(InitProps.getInstance().getGameName());
        buf.append(DELIM);
        buf.append(key);
        return buf.toString();
    }

    /**
     * Same prefixing as createKey, so "orders" becomes "g_orders".
     */
    public String createCacheName(String cacheName) {
        StringBuilder buf = new StringBuilder();
        buf.append(InitProps.getInstance().getGameName());
        buf.append(DELIM);
        buf.append(cacheName);
        return buf.toString();
    }

}
