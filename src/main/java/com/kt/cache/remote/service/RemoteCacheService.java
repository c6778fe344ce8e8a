package com.kt.cache.remote.service;

import com.danga.MemCached.SockIOPool;
import com.kt.cache.TimeToLive;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.cacheconfig.model.RemoteCacheServer;
import com.kt.cacheconfig.service.RemoteCacheConfigurationService;
import com.kt.util.InitProps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Sets up memcached connection pools and remote caches from the stored
 * remote cache configurations, keyed by pool name.
 *
 */
public class RemoteCacheService {

    /**
     * Shared by the pool lookup in setConnectionPool, which must match the "DEFAULT" fallback used
     * when registering caches.
     */
    private static Logger logger = Logger.getLogger(RemoteCacheService .class.getName());
    /**
     * Static, so every instance shares one registry keyed by pool name. Blank pool names are
     * stored as "DEFAULT".
     */
    protected static Map <String, RemoteCache> cacheMap = new HashMap<String, RemoteCache>() ;
    protected RemoteCacheConfigurationService remoteCacheConfigurationService = null;

    public RemoteCacheService() {
    }


    public void setRemoteCacheConfigurationService(RemoteCacheConfigurationService remoteCacheConfigurationService) {
		this.remoteCacheConfigurationService = remoteCacheConfigurationService;
	}

	/**
     * Initialize the remote caches from the configurations of the configured type
     *
     */
    public  void init() {
        // Nothing is registered when remote caching is off, so getCache returns null for every
        // pool name.
        if (InitProps.getInstance().isRemoteCacheEnabled()) {
			logger.info("Remote cache is enabled.");
			TimeToLive.initPropsInit(InitProps.getInstance());

        	try {
                int type = InitProps.getInstance().getRemoteCacheType();
                // A type of 0 skips the configuration lookup, leaving cacheMap empty.
                if (type != 0) {
    				List<RemoteCacheConfiguration> configs = remoteCacheConfigurationService
                    		.getRemoteCacheConfigurations(type);

            		if (configs != null && configs.size() > 0) {
						for (RemoteCacheConfiguration config : configs) {
							String poolName = config.getPoolName();
							// A blank pool name is registered as "DEFAULT", the name getCache()
							// looks up. Its connection pool is the unnamed SockIOPool instance.
							if (StringUtils.isBlank(poolName)) {
								poolName = "DEFAULT";
							}

			            	// The pool is configured and initialized before the cache is created.
			            	// A later configuration with the same pool name replaces the earlier
			            	// cacheMap entry.
			            	setConnectionPool(config);
							cacheMap.put(poolName, RemoteCacheImpl.getInstance(config));
						}
					}
                }
        	} catch (Exception e) {
        		logger.error(e);
        		// Any failure, including from the configuration lookup, becomes an Error that
        		// aborts startup. Entries put before the failure stay in cacheMap.
        		throw new ExceptionInInitializerError("Error configuring web caches.");
        	}
		} else {
			logger.info("Remote cache not enabled.");
		}
    }

    /**
     * Returns the cache registered under the default pool name.
     *
     * @return the default cache, or null if none is registered
     */
    public static RemoteCache getCache() {
    	return getCache("DEFAULT");
    }

    /**
     * Returns null for an unknown pool name, and for every name if init has not registered
     * anything.
     */
    public static RemoteCache getCache(String poolName) {
    	return cacheMap.get(poolName);
    }

    /**
     * Creates and initializes the memcached connection pool for the
     * servers of the given configuration.
     *
     * @param cfg
     */
    protected void setConnectionPool(RemoteCacheConfiguration cfg) {
		List<RemoteCacheServer> servers = cfg.getServers();

    	// A configuration with no servers gets no pool at all, but init still registers a cache
    	// for it.
    	if (servers != null && servers.size() > 0) {
        	int size = servers.size();
        	String [] serverHosts = new String[size];
        	Integer [] weights = new Integer[size];

        	for (int i=0; i<size; i++) {
        		RemoteCacheServer server = servers.get(i);
        		serverHosts[i] = server.getHost() + ":" + server.getPort();
        		weights[i] = new Integer(server.getWeight());
        	}

        	SockIOPool pool = null;
        	// Matches init: a blank name uses the default SockIOPool instance.
        	if (StringUtils.isNotBlank(cfg.getPoolName())) {
        		pool = SockIOPool.getInstance(cfg.getPoolName());
        	} else {
        		pool = SockIOPool.getInstance();
        	}

        	pool.setServers(serverHosts);
        	pool.setWeights(weights);

        	// set some basic pool settings
        	// 5 initial, 5 min, and 250 max conns
        	// and set the max idle time for a conn
        	// to 6 hours and set the maintenance
        	// thread to run every 6 hours
        	pool.setInitConn(RemoteCacheConfiguration.INIT_CONN);
        	pool.setMinConn(RemoteCacheConfiguration.MIN_CONN);
        	pool.setMaxConn(RemoteCacheConfiguration.MAX_CONN);
        	pool.setMaxIdle(RemoteCacheConfiguration.MAX_IDLE);
        	pool.setMaintSleep(RemoteCacheConfiguration.MAINT_SLEEP);

        	// set some TCP settings
        	// disable nagle
        	pool.setNagle(false);

        	pool.setFailover(false);

        	pool.setFailback(true);
        	pool.setAliveCheck(false);
        	// set the read timeout to 3 secs
        	// and don't set a connect timeout
        	pool.setSocketTO(RemoteCacheConfiguration.SOCKET_TO);
        	pool.setSocketConnectTO(RemoteCacheConfiguration.SOCKET_CONNECT_TO);
        	// set the hashing algorithm
        	pool.setHashingAlg(RemoteCacheConfiguration.HASHING_ALG);

        	// Set Values from Config.
        	
 
        	
        	if (cfg.getInitConn() != null) {
        		// Each non-null configuration value overrides the default set above, and a null
        		// keeps the default. These blocks must therefore stay after the defaults and
        		// before initialize().
        		pool.setInitConn(cfg.getInitConn());
        	}

        	if (cfg.getMinConn() != null) {
        		pool.setMinConn(cfg.getMinConn());
        	}

        	if (cfg.getMaxConn() != null) {
        		pool.setMaxConn(cfg.getMaxConn());
        	}

        	if (cfg.getMaxIdle() != null) {
        		pool.setMaxIdle(cfg.getMaxIdle());
        	}

        	if (cfg.getMaintSleep() != null) {
        		pool.setMaintSleep(cfg.getMaintSleep());
        	}

        	if (cfg.getNagle() != null) {
        		pool.setNagle(cfg.getNagle());
        	}

        	if (cfg.getFailOver() != null) {
        		pool.setFailover(cfg.getFailOver());
        	}

        	if (cfg.getFailBack() != null) {
        		pool.setFailback(cfg.getFailBack());
        	}

        	if (cfg.getAliveCheck() != null) {
        		pool.setAliveCheck(cfg.getAliveCheck());
        	}

        	if (cfg.getSocketTO() != null) {
        		pool.setSocketTO(cfg.getSocketTO());
        	}

        	if (cfg.getSocketConnectTO() != null) {
        		pool.setSocketConnectTO(cfg.getSocketConnectTO());
        	}

        	if (cfg.getHashingAlg() != null) {
        		pool.setHashingAlg(cfg.getHashingAlg());
        	}

        	// initialize the connection pool
        	pool.initialize();

    	}
    }
}
