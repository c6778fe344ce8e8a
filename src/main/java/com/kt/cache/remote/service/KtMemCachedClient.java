/*
 * Extends the memcached client with a pool name and a list of servers treated as dead. The list
 * starts null and is created by the first addDeadServer, adding skips a server already listed, and
 * both remove methods do nothing while the list is null. RemoteBasicCacheImpl uses the pool name
 * to find the socket pool and takes servers off the list once they answer again.
 */
package com.kt.cache.remote.service;

import com.danga.MemCached.ErrorHandler;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class KtMemCachedClient extends MemCachedClient {

    private static final Logger LOG = Logger.getLogger(KtMemCachedClient.class.getName());

    /**
     * Set only by the constructors that take a pool name or by setPoolName; the other constructors
     * leave it null.
     */
    protected String poolName;
    protected List<String> deadServers;

    public KtMemCachedClient() {
        super();
    }

    public KtMemCachedClient(ClassLoader classLoader) {
        super(classLoader);

    }

    public KtMemCachedClient(ClassLoader classLoader, ErrorHandler errorHandler) {
        super(classLoader, errorHandler);

    }

    public KtMemCachedClient(ClassLoader classLoader, ErrorHandler errorHandler, String poolName) {
        super(classLoader, errorHandler, poolName);
        setPoolName(poolName);
    }

    public KtMemCachedClient(String poolName) {
        super(poolName);
        setPoolName(poolName);
    }

    /**
     * Only the pool name goes to the parent constructor; the error handler is installed afterwards
     * through the setter.
     */
    public KtMemCachedClient(ErrorHandler errorHandler, String poolName) {
        super(poolName);
        setErrorHandler(errorHandler);
        setPoolName(poolName);
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this client's
     * state.
     */
    public List<String> getDeadServers() {
        return deadServers;
    }

    public void setDeadServers(List<String> deadServers) {
        this.deadServers = deadServers;
    }

    public void addDeadServer(String deadServer) {
        if (deadServers == null) {
            deadServers = new ArrayList<String>();
        }
        // indexOf compares with equals, so the same host string added twice is kept once, which
        // lets the remove methods take out just the first match.
        if (deadServers.indexOf(deadServer) == -1) {
            LOG.info("adding dead server : " + deadServer);
            deadServers.add(deadServer);
        }
    }

    public void removeDeadServer(String deadServer) {
        if (deadServers != null) {
            int index = deadServers.indexOf(deadServer);
            if (index != -1) {
                deadServers.remove(index);
            }
        }
    }

    public void removeDeadServers(String[] deadServers) {
        if ((this.deadServers != null) && (deadServers != null) && (deadServers.length > 0)) {
            for (int i = 0; i < deadServers.length; i++) {
                String deadServer = deadServers[i];
                int index = this.deadServers.indexOf(deadServer);
                if (index != -1) {
                    this.deadServers.remove(index);
                }
            }
        }
    }

}
