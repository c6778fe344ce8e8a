/*
 * Wraps one memcached client built for the configured pool and passes each basic cache call
 * straight to it, logging the key, result and value at debug level. Reads, writes and deletes
 * return the client's results unchanged. processDeadHosts probes the client's dead-server list,
 * flushes the servers that accept a connection again and takes them off the list, guarding that
 * last step with flushLock.
 */
package com.kt.cache.remote.service;

import com.danga.MemCached.SockIOPool;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class RemoteBasicCacheImpl implements RemoteBasicCache{
	private static final Logger LOG = Logger.getLogger(RemoteBasicCacheImpl.class.getName());

	/**
	 * The client of this instance's own pool.
	 */
	protected KtMemCachedClient mcc;

	/**
	 * Taken only by processDeadHosts, so the flush-and-remove step runs in one thread at a time
	 * per instance.
	 */
	protected Object flushLock = new Object();
	
	protected RemoteBasicCacheImpl(RemoteCacheConfiguration cfg) {		
		// A blank or null pool name falls back to the client's no-argument constructor, which
		// leaves the client's pool name null.
		if (StringUtils.isNotBlank(cfg.getPoolName())) {
			mcc = new KtMemCachedClient(cfg.getPoolName());
		} else {
			mcc = new KtMemCachedClient();
		}
	}

	
	/**
	 * A null configuration throws an Error, not an exception. Each call builds a new instance with
	 * its own client.
	 */
	public static RemoteBasicCacheImpl getInstance(RemoteCacheConfiguration cfg) {
		if (cfg == null)
			throw new ExceptionInInitializerError(
					"WebCacheConfiguration cannot be null.");

		return new RemoteBasicCacheImpl(cfg);
	}
	
	public boolean add(String key, Object value) {
		boolean retVal = mcc.add(key, value);
		if (LOG.isDebugEnabled())
			LOG.debug("add " + retVal + ":\t" + key + "\t=" + value.toString());
		return retVal;
	}

	public boolean add(String key, Object value, Date expDate) {
		boolean retVal = mcc.add(key, value, expDate);
		if (LOG.isDebugEnabled())
			LOG.debug("add " + retVal + ":\t" + key + "\t<" + expDate + "\t=" + value.toString());
		return retVal;
	}

	public boolean remove(String key) {
		boolean retVal = mcc.delete(key);
		if (LOG.isDebugEnabled())
			LOG.debug("delete " + retVal + ":\t" + key);
		return retVal;
	}

	/**
	 * Flushes through the client with no server list, unlike processDeadHosts, which names only
	 * the recovered servers.
	 */
	public boolean removeAll() {
		return mcc.flushAll();
	}

	public Object get(String key) {
		Object retVal = mcc.get(key);		
		if (LOG.isDebugEnabled())
			LOG.debug("get " + key + "\t=" + retVal);
		return retVal;
	}

	public Map<String, Object> getMulti(String[] keys) {
		Map<String, Object> retVal = mcc.getMulti(keys);
		if (LOG.isDebugEnabled())
			LOG.debug("getMulti " + Arrays.asList(keys) + "\t=" + retVal);
		return retVal;
	}
	
	public Object[] getMultiArray(String[] keys) {
		Object[] retVal = mcc.getMultiArray(keys);
		if (LOG.isDebugEnabled())
			LOG.debug("getMultiArray " + Arrays.asList(keys) + "\t=" + Arrays.asList(retVal));
		return retVal;
	}
	
	
	/**
	 * Unlike get, this writes no debug log entry.
	 */
	public boolean exists(String key) {
		return mcc.keyExists(key);	
	}
	
	/**
	 * Maps to the client's set, which stores whether or not the key already exists, while add
	 * keeps an existing value.
	 */
	public boolean put(String key, Object value) {
		boolean retVal = mcc.set(key, value);
		if (LOG.isDebugEnabled())
			LOG.debug("set " + retVal + ":\t" + key + "\t=" + value);
		return retVal;
	}

	public boolean put(String key, Object value, Date expDate) {
		boolean retVal = mcc.set(key, value, expDate);
		if (LOG.isDebugEnabled())
			LOG.debug("set " + retVal + ":\t" + key + "\t<" + expDate + "\t=" + value);
		return retVal;
	}
	
	protected void processDeadHosts() {
		// Returns at once when no server was ever marked dead or the list has been emptied.
		if ((mcc.getDeadServers() != null) && (mcc.getDeadServers().size() > 0)) {
			SockIOPool pool = SockIOPool.getInstance(mcc.getPoolName());
			List<String> aliveServers = null;
			for (int i=0; i<mcc.getDeadServers().size(); i++) {
				String deadServer = mcc.getDeadServers().get(i);
				LOG.info("checking for failback for dead host : " + deadServer);
				// A null socket means the server is still unreachable; an open one goes back to the pool.
				SockIOPool.SockIO sock = pool.getConnection(deadServer);
				if (sock!=null) {
					sock.close();
					if (aliveServers == null) {
						aliveServers = new ArrayList<String>();
					}
					aliveServers.add(deadServer);
				}
			}

			// The list is checked again under the lock; if another thread has emptied it
			// meanwhile, nothing is flushed.
			if ((aliveServers != null) && (aliveServers.size()>0)) {
				synchronized(flushLock) {
					if ((mcc.getDeadServers() != null) && (mcc.getDeadServers().size() > 0)) {
						// For example, with dead hosts a and c and only c answering, just c is
						// flushed and removed, and a stays listed for the next call.
						String[] servers = new String[aliveServers.size()];
						for (int i=0; i<aliveServers.size(); i++) {
							servers[i] = aliveServers.get(i);
						}
						LOG.info("flushing newly alive servers : " + Arrays.asList(servers));
						mcc.flushAll(servers);
						mcc.removeDeadServers(servers);
					}
				}
			}
		}
	}

	public KtMemCachedClient getCacheImplementation() {
		return mcc;
	}

}
