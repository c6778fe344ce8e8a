package com.kt.cache.remote.service;

import com.kt.cache.Counter;
import com.kt.cache.KeyUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * Maps each key prefix to a region string ("1." for a new prefix) that is put in front of cache
 * keys. Purging a prefix moves it to the next number, so entries stored under the old region are
 * no longer addressed. The map lives in the remote cache and is shared; a counter tells other
 * instances when it changed.
 */
public class CacheRegions {
    private static final Logger LOG = Logger.getLogger(CacheRegions.class.getName());

    public static final String KEY_CACHE_REGION = "cache-region";
    public static final String PREFIX_CACHE_REGION = "region";
    public static final String REGION_DELIMITER = ".";
    public static final String KEY_CACHE_REGION_UPDATED = KeyUtil.concat(KEY_CACHE_REGION,
            Counter.REMOVE_ALL.getKeySuffix());

    protected RemoteCache cache;
    protected Map<String, String> regionMap;
    long localVersion;
    Timer regionCheckTimer;
    long regionCheckInterval;

    protected final static long DEFAULT_REGION_CHECK_INTERVAL = 10;

    public CacheRegions(RemoteCache cache) {
        this.cache = cache;
        load();
        setRegionCheckInterval(DEFAULT_REGION_CHECK_INTERVAL);
    }

    /**
     * The value is in seconds: 10 gives a 10000 ms period. The old timer is cancelled first so
     * only one check task runs per instance. The first check runs at once. The timer thread is a
     * daemon, so it does not keep the JVM alive.
     */
    public void setRegionCheckInterval(long intervalSeconds) {
        regionCheckInterval = intervalSeconds;
        if (regionCheckTimer != null)
            regionCheckTimer.cancel();
        regionCheckTimer = new Timer(true);
        regionCheckTimer.scheduleAtFixedRate(new RegionUpdateCheck(), 0, intervalSeconds * 1000);
    }

    public static String getCacheRegionsKey() {
        return KeyUtil.concat(KeyUtil.getNamespace(), KEY_CACHE_REGION);
    }

    /**
     * Runs under the distributed lock. If no shared map exists yet, an empty one is created and
     * stored. The counter value seen here becomes the baseline for the timer check.
     */
    public void load() {
        String cacheRegionsKey = getCacheRegionsKey();
        cache.lock(cacheRegionsKey);
        try {
            regionMap = (Map<String, String>) cache.get(cacheRegionsKey);
            if (regionMap == null) {
                regionMap = new HashMap<String, String>();
                cache.add(cacheRegionsKey, regionMap);
            }
            localVersion = cache.getCounter(Counter.REMOVE_ALL, KEY_CACHE_REGION);
        } finally {
            cache.unlock(cacheRegionsKey);
        }
    }

    /**
     * Read without the lock first. On a miss, the prefix is checked again under the lock, the
     * shared map is re-read, and a prefix that it lacks too starts at region "1.".
     */
    public String getCurrentRegion(String keyPrefix) {
        String region = regionMap.get(keyPrefix);
        if (region == null) {
            String cacheRegionsKey = getCacheRegionsKey();
            cache.lock(cacheRegionsKey);
            try {
                region = regionMap.get(keyPrefix);
                if (region == null) {
                    regionMap = (Map<String, String>) cache.get(cacheRegionsKey);
                    if (regionMap == null) {
                        regionMap = new HashMap<String, String>();
                    }

                    region = regionMap.get(keyPrefix);
                    if (region == null) {
                        region = KeyUtil.concat("1", REGION_DELIMITER);
                        regionMap.put(keyPrefix, region);
                        cache.put(cacheRegionsKey, regionMap);
                        broadcastUpdate();
                    }
                }
            } finally {
                cache.unlock(cacheRegionsKey);
            }
        }
        return region;
    }

    /**
     * Moves the prefix to the next region and returns its number: "3." becomes "4." and 4 is
     * returned. An unknown prefix gets "1." and returns 1. Nothing is deleted here. The shared map
     * is re-read under the lock, so the purge starts from the other instances' latest regions.
     */
    public long purge(String keyPrefix) {
        String cacheRegionsKey = getCacheRegionsKey();
        long counter = 1L;
        cache.lock(cacheRegionsKey);
        try {
            regionMap = (Map<String, String>) cache.get(cacheRegionsKey);
            if (regionMap == null) {
                regionMap = new HashMap<String, String>();
            }
            String region = regionMap.get(keyPrefix);
            if (region == null) {
                region = KeyUtil.concat("1", REGION_DELIMITER);
            } else {
                // Strips the trailing delimiter before parsing, so the region must be a number
                // followed by the delimiter.
                counter = Long.parseLong(region.substring(0, region.length() - REGION_DELIMITER.length()));
                counter++;
                region = KeyUtil.concat(Long.toString(counter), REGION_DELIMITER);
            }

            regionMap.put(keyPrefix, region);
            cache.put(cacheRegionsKey, regionMap);
            broadcastUpdate();
        } finally {
            cache.unlock(cacheRegionsKey);
        }
        return counter;
    }

    /**
     * Other instances compare this counter with their localVersion and reload when it is higher.
     */
    protected void broadcastUpdate() {
        cache.incrementCounter(Counter.REMOVE_ALL, KEY_CACHE_REGION, 1);
    }

    public class RegionUpdateCheck extends TimerTask {
        public void run() {
            // A failed check must not end the timer: the next check tries again.
            try {
                long cacheVersion = cache.getCounter(Counter.REMOVE_ALL, KEY_CACHE_REGION);
                if (cacheVersion > localVersion) {
                    load();
                }
            } catch (RuntimeException e) {
                LOG.error("Cache region check failed", e);
            }
        }
    }
}
