/*
 * Builds structured caching on top of the basic cache: every ICacheable key is placed under its
 * prefix's current region from CacheRegions, so removeAll for a prefix moves the prefix to a new
 * region instead of deleting entries. Locks are memcached entries added under the key plus
 * "-lock", and counters are incr values kept under prefix plus counter suffix, seeded by add when
 * missing. When statistics are on, puts, hits, misses and removes each bump a counter.
 * CacheRegions uses this class's lock, unlock and counter methods to share its region map between
 * instances.
 */
package com.kt.cache.remote.service;

import com.kt.cache.Counter;
import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.cache.TimeToLive;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;

import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;

public class RemoteCacheImpl extends RemoteBasicCacheImpl implements RemoteCache {
    private static final Logger LOG = Logger.getLogger(RemoteCacheImpl.class.getName());

    public static final String SUFFIX_LOCK = "-lock";
    public static final String PROPERTY_ENABLE_STATISTICS = "enable-statistics";
    public static final String PROPERTY_NAMESPACE = "namespace";
    public static final String PROPERTY_REMOVEALL_CHECK_INTERVAL = "removeall-check-interval";

    protected enum Operation {
        SET, ADD, REPLACE
    }

    protected boolean enableStatistics = false;
    protected CacheRegions cacheRegions;
    /**
     * Holds the local host name used in lock owner strings; it stays null if the lookup fails.
     */
    protected String ipAddress = null;

    private RemoteCacheImpl(RemoteCacheConfiguration cfg) {
        super(cfg);

        try {
            ipAddress = InetAddress.getLocalHost().getHostName();
        } catch (Exception ex) {
            LOG.error("Could not get IP address", ex);
        }

        Properties properties = cfg.getProperties();
        // The regions object loads its map and starts its check timer here, so its first load
        // reads the region key under the namespace in force at this point; the namespace property
        // below only affects later reads.
        cacheRegions = new CacheRegions(this);
        if (properties != null) {
            String value = properties.getProperty(PROPERTY_ENABLE_STATISTICS);
            if (value != null) {
                enableStatistics(Boolean.parseBoolean(value));
            }
            value = properties.getProperty(PROPERTY_NAMESPACE);
            if ((value != null) && (value.length() > 0)) {
                KeyUtil.setNamespace(value);
            }
            // The interval is in seconds; a value that is not a whole number makes Long.parseLong
            // throw and construction fails. Setting it cancels the timer the regions object
            // started with its default.
            value = properties.getProperty(PROPERTY_REMOVEALL_CHECK_INTERVAL);
            if ((value != null) && (value.length() > 0)) {
                cacheRegions.setRegionCheckInterval(Long.parseLong(value));
            }
        }
    }

    public static RemoteCacheImpl getInstance(RemoteCacheConfiguration cfg) {
        if (cfg == null)
            throw new ExceptionInInitializerError("RemoteCacheConfiguration cannot be null.");

        return new RemoteCacheImpl(cfg);
    }

	public void enableStatistics(boolean enableStatistics) {
        this.enableStatistics = enableStatistics;
    }

    public String getActualKey(ICacheable cacheable) {
        return getActualKey(cacheable.getCacheKey(), cacheable.getCacheKeyPrefix());
    }

    /**
     * Because the region text is part of every actual key, entries written before removeAll moved
     * the prefix on are no longer found under the new region and are left to expire.
     */
    public String getActualKey(String key, String keyPrefix) {
        String region = cacheRegions.getCurrentRegion(keyPrefix);
        return KeyUtil.concat(region, key);
    }

    public boolean putCacheable(ICacheable cacheable) {
        return putCacheable(cacheable, Operation.SET, null, null, -1);
    }

    public boolean putCacheable(ICacheable cacheable, int seconds) {
        return putCacheable(cacheable, Operation.SET, null, null, seconds);
    }

    public boolean putCacheable(ICacheable cacheable, Date expDate) {
        return putCacheable(cacheable, Operation.SET, expDate, null, -1);
    }

    public boolean putCacheable(ICacheable cacheable, TimeToLive timeToLive) {
        return putCacheable(cacheable, Operation.SET, null, timeToLive, -1);
    }

    public boolean addCacheable(ICacheable cacheable) {
        return putCacheable(cacheable, Operation.ADD, null, null, -1);
    }

    public boolean addCacheable(ICacheable cacheable, int seconds) {
        return putCacheable(cacheable, Operation.ADD, null, null, seconds);
    }

    public boolean addCacheable(ICacheable cacheable, Date expDate) {
        return putCacheable(cacheable, Operation.ADD, expDate, null, -1);
    }

    public boolean addCacheable(ICacheable cacheable, TimeToLive timeToLive) {
        return putCacheable(cacheable, Operation.ADD, null, timeToLive, -1);
    }

    protected boolean replace(String key, Object value) {
        return mcc.replace(key, value);
    }

    protected boolean replace(String key, Object value, Date expDate) {
        return mcc.replace(key, value, expDate);
    }

    /**
     * Expiry precedence: seconds > 0, then a negative TTL, then any TTL, then the passed expDate,
     * and finally the positive default if no date was given. For example, seconds = 60 gives now +
     * 60000 ms.
     */
    protected boolean putCacheable(ICacheable cacheable, Operation operation, Date expDate, TimeToLive timeToLive,
            int seconds) {
        if (seconds > 0) {
            expDate = new Date(System.currentTimeMillis() + (seconds * 1000L));
        } else if ((timeToLive != null) && (timeToLive.getDuration() < 0)) {
            expDate = new Date(0L);
        } else if (timeToLive != null) {
            expDate = new Date(System.currentTimeMillis() + (timeToLive.getDuration() * 1000L));
        }
        else if ((expDate == null) && (TimeToLive.DEFAULT.getDuration() > 0)) {
            expDate = new Date(System.currentTimeMillis() + (TimeToLive.DEFAULT.getDuration() * 1000L));
        }
        
        // The region is looked up after the expiry is worked out, so an unseen prefix is given
        // region 1 here even when the store then fails.
        String cacheKey = getActualKey(cacheable);

        if (LOG.isDebugEnabled()) {
            LOG.debug(cacheKey + " expires at " + expDate);
        }

        boolean success = false;
        if (operation == Operation.SET) {
            success = (expDate == null) ? put(cacheKey, cacheable) : put(cacheKey, cacheable, expDate);
        } else if (operation == Operation.ADD) {
            success = (expDate == null) ? add(cacheKey, cacheable) : add(cacheKey, cacheable, expDate);
        } else if (operation == Operation.REPLACE) {
            success = (expDate == null) ? replace(cacheKey, cacheable) : replace(cacheKey, cacheable, expDate);
        }

        // The PUT counter is kept per prefix, and a failed add, for example on a key already
        // present, is not counted.
        if (success && enableStatistics) {
            incrementCounter(Counter.PUT, cacheable.getCacheKeyPrefix(), 1);
        }

        return success;
    }

    public ICacheable getCacheable(String key, String keyPrefix) {
        return getCacheable(key, keyPrefix, null);
    }

    public ICacheable getCacheable(String key, String keyPrefix, Class expectedClass) {
        key = getActualKey(key, keyPrefix);
        Object value = get(key);
        // Hit and miss are counted before the class check, so an entry of the wrong class counts
        // as a hit even though null is returned.
        if (enableStatistics) {
            if (value != null) {
                incrementCounter(Counter.HIT, keyPrefix, 1);
            } else {
                incrementCounter(Counter.MISS, keyPrefix, 1);
            }
        }
        if ((expectedClass != null) && (value != null) && !expectedClass.isInstance(value)) {
            LOG.error("Object with key " + key + " is not instance of " + expectedClass + ", is "
                    + value.getClass().getName() + ", removing");
            remove(key);
            return null;
        }

        ICacheable cacheable = null;

        // When expectedClass is null, a value that is not an ICacheable is caught here instead; it
        // is deleted and null is returned.
        try {
            cacheable = (ICacheable) value;
        } catch (ClassCastException cce) {
            LOG.error(
                    "Object with key " + key + " is not ICacheable: " + value + " "
                            + (value != null ? value.getClass().getName() : "") + ", removing", cce);
            remove(key);
        }

        return cacheable;
    }

    public boolean exists(String key, String keyPrefix) {
        // Goes to the client directly, so no debug entry and no statistics are recorded.
        return mcc.keyExists(getActualKey(key, keyPrefix));
    }

    public boolean removeCacheable(String key, String keyPrefix) {
        boolean success = true;
        // Reads first so that a missing entry returns true without a delete, and REMOVE is counted
        // only when an existing entry was actually deleted.
        key = getActualKey(key, keyPrefix);
        Object value = get(key);
        if (value != null) {
            success = remove(key);
            if (success && enableStatistics) {
                incrementCounter(Counter.REMOVE, keyPrefix, 1);
            }
        }
        return success;
    }

    public long removeAll(String keyPrefix) {
        // Delegates to CacheRegions.purge and returns the region number it assigns; old entries
        // stay in memcached until they expire.
        return cacheRegions.purge(keyPrefix);
    }

    public boolean lock(String key) {
        return lock(key, -1);
    }

    /**
     * Uses add, which only succeeds when the lock key is absent. The stored owner is host plus
     * thread name, so only that thread on that host can unlock. waitMs < 0 waits forever, 0 tries
     * once, and > 0 waits until the deadline. It polls every 1 ms, and an interrupt returns false
     * with the thread's interrupt status set again. The lock entry expires after
     * TimeToLive.SHORTEST, so the lock of a holder that died without unlocking is freed.
     */
    public boolean lock(String key, long waitMs) {
        // Callers such as CacheRegions pass the plain key, and the suffix keeps the lock entry
        // apart from the data stored under that key.
        String lockKey = KeyUtil.concat(key, SUFFIX_LOCK);
        String threadName = KeyUtil.concat(ipAddress, Thread.currentThread().getName());

        // With waitMs of zero or below the deadline stays 0 and is never read.
        long waitUntil = 0L;
        if (waitMs > 0) {
            waitUntil = System.currentTimeMillis() + waitMs;
        }

        while (true) { // block until we have a lock on the key
            boolean addSuccess = add(lockKey, threadName,
                    new Date(System.currentTimeMillis() + (TimeToLive.SHORTEST.getDuration() * 1000L)));
            if (addSuccess) {
                return true;
            } else {
                if (waitMs > 0) {
                    // The deadline is checked only after a failed add, so even a very small waitMs
                    // makes at least one attempt.
                    if (System.currentTimeMillis() > waitUntil) {
                        return false;
                    }
                } else if (waitMs == 0) {
                    return false;
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ie) {
                    LOG.error(ie);
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
    }

    public boolean unlock(String key) {
        String lockKey = KeyUtil.concat(key, SUFFIX_LOCK);
        String threadName = KeyUtil.concat(ipAddress, Thread.currentThread().getName());

        // The owner string is built as in lock, so only the same thread name on the same host
        // matches; another owner's lock is left in place and false is returned.
        String lock = (String) get(lockKey);
        if (lock == null) {
            return true;
        } else if (threadName.equals(lock)) {
            return remove(lockKey);
        }

        return false;
    }

    public long getCounter(Counter counter, String keyPrefix) {
        // Incrementing by 0 reads the value, and a missing counter is created as 0 through
        // increment, so reading also creates the key.
        return increment(KeyUtil.concat(keyPrefix, counter.getKeySuffix()), 0);
    }

    public long incrementCounter(Counter counter, String keyPrefix, long amount) {
        return increment(KeyUtil.concat(keyPrefix, counter.getKeySuffix()), amount);
    }

    /**
     * A negative incr result is treated as a missing counter, which is then seeded with the amount
     * through add, as decimal text so that incr can raise it afterwards. When another client's add
     * came first, the amount is added to its counter instead.
     */
    protected long increment(String key, long amount) {
        // For a missing counter with amount 1: incr gives a negative value, add stores "1" and 1
        // is returned; if another client's add won, the second incr returns that counter plus 1,
        // such as 2.
        long counter = mcc.incr(key, amount);
        if (counter < 0L) {
            counter = amount;
            if (!mcc.add(key, Long.toString(counter))) {
                counter = mcc.incr(key, amount);
            }
        }

        return counter;
    }

    public void resetCounter(Counter counter, String keyPrefix) {
        // The counter key is the prefix plus the counter's suffix without any region, so counters
        // outlive removeAll, and this delete makes the next read start again at 0.
        remove(KeyUtil.concat(keyPrefix, counter.getKeySuffix()));
    }
}
