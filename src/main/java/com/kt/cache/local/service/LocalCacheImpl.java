/*
 * Wraps one Ehcache Cache, through LocalBasicCacheImpl, as a store for ICacheable values with
 * optional per-prefix statistics. The four public putCacheable overloads funnel into one protected
 * method. That method picks a ttl, stores the value under its own key and, when statistics are on,
 * bumps the PUT counter. Counters live in the same cache as the data, under a prefix joined to a
 * Counter suffix, and each counter is updated under a per-key lock taken from counterLocks.
 * Lookups use only the key, and the prefix matters only for counting.
 */
package com.kt.cache.local.service;

import com.kt.cache.Counter;
import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.cache.TimeToLive;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.apache.log4j.Logger;

public class LocalCacheImpl extends LocalBasicCacheImpl implements LocalCache {

	private static final Logger LOG = Logger.getLogger(LocalCacheImpl.class.getName());

	
	 /**
     * enable statistic collecting.
     */
	protected boolean enableStatistics = false;
	
	/**
	 * Holds one lock object per counter key, created on first increment. This class adds entries
	 * but never removes them.
	 */
	protected Map<String, Object> counterLocks = new ConcurrentHashMap<String, Object>();
	
	public LocalCacheImpl(final Cache cache) {
		super(cache);
	}


	@Override
    public void enableStatistics(final boolean enableStatistics)  {        
		this.enableStatistics = enableStatistics;        
    }
	
	

	@Override
	public void putCacheable(ICacheable cacheable) {
		// Passing -1 with no date and no enum makes the protected method fall through to
		// TimeToLive.DEFAULT.
		this.putCacheable(cacheable, null, null, -1);
	}


	@Override
	public void putCacheable(ICacheable cacheable, int ttl) {
		this.putCacheable(cacheable, null, null, ttl);		
	}

	
	
	@Override
	public void putCacheable(ICacheable cacheable, Date expDate) {
		this.putCacheable(cacheable, expDate, null, -1);
	}
	
	@Override
	public void putCacheable(ICacheable cacheable, TimeToLive timeToLive) {
		this.putCacheable(cacheable, null, timeToLive, -1);
	}

	
	/**
	 * The ttl is chosen in priority order: a positive ttl first, then a timeToLive, then an
	 * expDate, then DEFAULT. With a positive ttl, expDate is computed only for the debug log. For
	 * an expDate 90.5 seconds ahead, integer division gives ttl 90.
	 */
	protected void putCacheable(ICacheable cacheable, Date expDate, TimeToLive timeToLive, int ttl) {
		/*
		 * set ttl from a 'given' order.
		 * 1. ttl
		 * 2. timeToLive
		 * 3. expDate - against 'current' date computed ttl 
		 * 4. none/default (timetolive enum)
		 */

		if (ttl > 0) {
			//skip as is
			expDate = new Date(System.currentTimeMillis() + ttl * 1000);			
		} else if (timeToLive != null) { //expiration is specified
			// Only a positive duration is taken. For UNLIMITED, ttl keeps the caller's value,
			// which is -1 from the public overload, so the entry goes in without a ttl.
			if (timeToLive.getDuration() > 0) {
				ttl = timeToLive.getDuration();
			}			
		} else if (expDate != null) {
			//reverse-compute an expiration time against current for ttl
			ttl = (int)((expDate.getTime() - System.currentTimeMillis()) / 1000);
		} else {
			// This is 86400 seconds unless TimeToLive.initPropsInit replaced it.
			ttl = TimeToLive.DEFAULT.getDuration();
		}		

        final String cacheKey = cacheable.getCacheKey();
        
        // expDate is non-null only when a positive ttl or an explicit date was given, so the log
        // shows null otherwise.
        if (LOG.isDebugEnabled()) {
        	LOG.debug(cacheKey + " expires at " + expDate);
        }
        
        // A non-positive ttl, from UNLIMITED or an expDate already past, stores the entry through
        // the two-argument put with no ttl.
        if (ttl > 0) {
        	this.put(cacheKey, cacheable, ttl);
        } else {
        	this.put(cacheKey, cacheable);
        }
        
        if (enableStatistics) {
            incrementCounter(Counter.PUT, cacheable.getCacheKeyPrefix(), 1);
        }            
    }

	@Override
	public ICacheable getCacheable(String key, String keyPrefix) {
		return this.getCacheable(key, keyPrefix, null);
	}

	@Override
	public ICacheable getCacheable(String key, String keyPrefix, Class expectedClass) {
		// This plain get does not touch counters itself. keyPrefix only selects which HIT or MISS
		// counter moves, and a value of the wrong type still counts as a HIT.
		final Object value =  this.get(key);
        if (enableStatistics) {
            if (value != null) {
                incrementCounter(Counter.HIT, keyPrefix, 1);
            } else {
                incrementCounter(Counter.MISS, keyPrefix, 1);
            }
        }
        // A value of the wrong class is evicted and reported as absent, so the next put can
        // replace it.
        if(expectedClass != null && value != null && !expectedClass.isInstance(value)){
            LOG.error("Object with key " + key + " is not instance of " +expectedClass + ", is "  + value.getClass().getName()  + ", removing");
            this.remove(key);
            return null;
        }
        ICacheable cacheable =  null;
        // A non-ICacheable value is removed and null is returned. A null value casts without error
        // and also yields null.
        try {
            cacheable = (ICacheable)value;
        }catch(ClassCastException cce){
            LOG.error("Object with key " + key + " is not ICacheable: " + value + " " + (value != null ? value.getClass().getName() : "") + ", removing", cce);
            this.remove(key);
        }
        return cacheable;
	}

	@Override
	/**
	 * Return true or false with key exists (null value is possible)
	 */
	public boolean exists(String key, String keyPrefix) {
		// keyPrefix is ignored, and no counter changes here.
		return exists(key);
	}


	@Override
	public boolean removeCacheable(String key, String keyPrefix) {
        boolean success = true;
        // A missing key counts as success and leaves the REMOVE counter alone. This plain get
        // records no HIT or MISS.
        final Object value =  this.get(key);
        if (value == null) {
            return success;
        }
        success = this.remove(key);
        if (success && enableStatistics) {
            incrementCounter(Counter.REMOVE, keyPrefix, 1);
        }            
        return success;        
	}

	   /**
     * {@inheritDoc}
     */
    @Override
    public long getCounter(final Counter counter, final String keyPrefix) {
        // An amount of 0 makes increment a pure read, returning 0 for a counter never written. For
        // example, prefix "p" with HIT reads the key "pstats-hit", since the two-String concat
        // adds no separator.
        return increment(KeyUtil.concat(keyPrefix, counter.getKeySuffix()), 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long incrementCounter(final Counter counter, final String keyPrefix,
            final long amount) {
        return increment(KeyUtil.concat(keyPrefix, counter.getKeySuffix()), amount);
    }
    
    /**
     * Increment the counter of the given key.
     *
     * @param key
     * @param amount
     * @return
     */
    protected long increment(final String key, final long amount) {
    	// The read path takes no lock, so it may see a value just before a concurrent increment
    	// lands.
    	if (amount == 0) {
    		final Element element = cache.get(key);
            if (element == null) {
                return 0;
            } else {
            	return (Long) element.getObjectValue();
            }
    	} else {
			// get and increase the counter atomic, the lock is a local
			// key-instance
			//make a 'reasonable' attempt to lock only a single object by the key locking
            Object counterLock = counterLocks.get(key);
            // Double-checked creation under the class-wide lock makes two threads racing on a new
            // key share one lock object. ConcurrentHashMap lets the first lookup run without that
            // lock.
            if (counterLock == null) {
                synchronized (LocalCacheImpl.class) {
                    //check again
                    counterLock = counterLocks.get(key);
                    if (counterLock == null) {
                        // The key string itself becomes the lock object for that counter.
                        counterLock = key;
                        counterLocks.put(key, counterLock);
                    }
                }
            }
            long counter = 0;
    		// The read-modify-write runs under the per-key lock, so concurrent increments of one
    		// counter through this method are not lost. Stored 4 with amount 3 stores and returns
    		// 7, and a negative amount decrements.
    		synchronized (counterLock) {
                Element element = cache.get(key);
                if (element == null) {
                	counter = amount;
                	put(key, counter);
                } else {
                	final Long value = (Long) element.getObjectValue();
                	// A null stored value restarts the count at amount.
                	if (value == null) {
                		counter = amount;
                		put(key, counter);
                	} else {
                		counter = value + amount;
                		put(key, counter);
                	}
                }
            }
    		return counter;
    	}
    }    

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetCounter(final Counter counter, final String keyPrefix) {
        // Removing the entry makes the next read return 0 and the next increment start from its
        // amount. The lock object in counterLocks stays.
        this.remove(KeyUtil.concat(keyPrefix, counter.getKeySuffix()));
    }

	
	
}
