package com.kt.cache;

import com.kt.util.InitProps;

import java.io.Serializable;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A centralized service for cached objects.
 * 
 */
public class CacheService {
	/**
	 * Every cache name and key passes through the game-name prefix, so several games can share one
	 * CacheManager without colliding.
	 */
	protected static Log log = LogFactory.getLog(CacheService.class);
	protected static final String DELIM = "_";	
	protected CacheManager cacheManager;
	
	public CacheManager getCacheManager() {
		return cacheManager;
	}

	public void setCacheManager(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	/**
	 * Clears all registered caches
	 */
	public void clearAllCaches(){
		log.info("Clearing all Caches.");
		cacheManager.clearAll();
	}
	
	public String[] getAllCacheNames(){
		return cacheManager.getCacheNames();
	}

	/**
	 * The name is prefixed first. A name that is not registered in that form gets null back from
	 * the CacheManager.
	 */
	public Cache getCache(String name) {
	    String finalName = createCacheName(name);
	    return cacheManager.getCache(finalName);
	}
	
	/**
	 * Empties the cache but keeps it registered.
	 */
	public void clearCache(String name){
		String finalName = createCacheName(name);
		cacheManager.getCache(finalName).removeAll();
	}
	
	/**
	 * Returns a 'copy' of the object for serializable caches or requested basic datatype.  Otherwise the actual object (byref)
	 * return
	 * @param cacheName
	 * @param key
	 * @return
	 */
	public Object getSerializableValue(String cacheName, Object key) {
		// Uses getObjectValue, which returns whatever was stored, Serializable or not.
		String finalName = createCacheName(cacheName);
		String finalKey = createKey(key);
		Element el = cacheManager.getCache(finalName).get(finalKey);
	    if (null != el) {
	    	return el.getObjectValue();
	    } else {
	    	return null;
	    }
	}
	
	/**
	 * Returns the 'value' of the object in the cache
	 * This is the actual instance pointer stored.  No copying is done.
	 * @param cacheName
	 * @param key
	 * @return
	 */
	public Object getValue(String cacheName, Object key) {
		// getObjectValue returns the stored instance, Serializable or not.
		String finalName = createCacheName(cacheName);
		String finalKey = createKey(key);
		Element el = cacheManager.getCache(finalName).get(finalKey);
	    if (null != el) {
	    	return el.getObjectValue();
	    } else {
	    	return null;
	    }
	}
	
	/**
	 * Replaces any existing element under the same prefixed key.
	 */
	public void put(String cacheName, Object key, Object value) {
		String finalName = createCacheName(cacheName);
		String finalKey = createKey(key);
	    cacheManager.getCache(finalName).put(new Element( finalKey, value));
	}
	
	public void putSerializable(String cacheName, Object key, Serializable value) {
		String finalName = createCacheName(cacheName);
		String finalKey = createKey(key);
	    cacheManager.getCache(finalName).put(new Element( finalKey, value));
	}	
                  
              
	public boolean remove(String cacheName, Object key) {
		String finalName = createCacheName(cacheName);
		String finalKey = createKey(key);
		return cacheManager.getCache(finalName).remove(finalKey);
	}
	
	/**
	 * Creates unique keys for cache elements within a given cache
	 * @param key
	 * @return
	 */
	public String createKey(Object key) {
		StringBuilder buf = new StringBuilder();
		buf.append(InitProps.getInstance().getGameName());
		buf.append(DELIM);
		buf.append(key);		
	    return buf.toString();		
	}
	
	
	/**
	 * Creates unique cache names within the system
	 * @return
	 */
	public String createCacheName(String cacheName) {
		StringBuilder buf = new StringBuilder();
		buf.append(InitProps.getInstance().getGameName());
		buf.append(DELIM);
		buf.append(cacheName);		
	    return buf.toString();
	}
}
