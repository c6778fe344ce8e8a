/*
 * When local caching is enabled, init applies TTL overrides from properties. It then wraps every
 * cache known to the injected CacheManager in a LocalCacheImpl, registered by name in a static
 * map. The static getCache lookups read that map, so they return null before init, when caching is
 * disabled, or for unknown names. The clear methods go straight to the CacheManager.
 */
package com.kt.cache.local.service;

import com.kt.cache.TimeToLive;
import com.kt.util.InitProps;

import java.util.HashMap;
import java.util.Map;

import net.sf.ehcache.CacheManager;

import org.apache.log4j.Logger;

/**
 * common api managing caches
 * 
 * 
 * 
 */
public class LocalCacheService {
	private static Logger logger = Logger.getLogger(LocalCacheService.class.getName());
	private static String CACHE_DEFAULT = "DEF";	

    /**
     * This map is static and is written only by init, so every instance shares it. A second init
     * replaces each entry with a new wrapper.
     */
    protected static Map<String, LocalCache> cacheMap = new HashMap<String, LocalCache>();

	protected CacheManager cacheManager;
	
	public CacheManager getCacheManager() {
		return cacheManager;
	}

	public void setCacheManager(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}	

	public void init() {        
		if (InitProps.getInstance().isLocalCacheEnabled()) {
			logger.info("Local cache is enabled.");
			//update default values
			TimeToLive.initPropsInit(InitProps.getInstance());
		} else {
			logger.info("Local cache not enabled.");
			return;
		}
		
		try {
			String[] cacheNames = cacheManager.getCacheNames();
			for (String cacheName : cacheNames) {                
				cacheMap.put(cacheName, new LocalCacheImpl(cacheManager.getCache(cacheName)));
			}
		} catch (Exception e) {
			logger.error(e);
			// Any failure while wrapping, including a null cacheManager, surfaces as
			// ExceptionInInitializerError. By then the map may already hold some caches.
			throw new ExceptionInInitializerError("Error configuring web caches.");
		}
	}
	
	public static LocalCache getCache() {
		// This returns non-null only if the CacheManager has a cache with exactly this default
		// name when init runs.
		return getCache(CACHE_DEFAULT);
	}

	
	public static LocalCache getCache(String cacheName) {
		return cacheMap.get(cacheName);
	}
	
	public String[] getAllCacheNames() {
		return cacheManager.getCacheNames();
	}

	public void clearAllCaches() {
		logger.info("Clearing all Caches.");
		cacheManager.clearAll();
	}

	
	public void clearCache(String name) {		
		// The name is used as given, with no game-name prefix. An unknown name makes Ehcache's
		// getCache return null, so this call throws.
		cacheManager.getCache(name).removeAll();
	}	

}
