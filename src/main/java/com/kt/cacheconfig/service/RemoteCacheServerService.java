/*
 * Declares the service contract for remote cache server records keyed by Long, where every query,
 * count and delete is filtered by the id of the configuration a server belongs to, plus unfiltered
 * removeAll and countAll.
 */
package com.kt.cacheconfig.service;

import com.kt.cacheconfig.NoSuchRemoteCacheServerException;
import com.kt.cacheconfig.dao.RemoteCacheServerDAO;
import com.kt.cacheconfig.model.RemoteCacheServer;
import com.kt.common.service.ServiceBase;

public interface RemoteCacheServerService extends ServiceBase<RemoteCacheServer, RemoteCacheServerDAO, Long> {
	
	/**
	 * Used by the configuration service to fill each configuration's server list.
	 */
	public java.util.List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId);
	public java.util.List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId, int start, int max);
	public java.util.List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId, int start, int max, com.kt.common.util.OrderByComparator obc);
	public RemoteCacheServer findByRemoteCacheConfigurationId_First(long remoteCacheConfigurationId, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheServerException;
	public RemoteCacheServer findByRemoteCacheConfigurationId_Last(long remoteCacheConfigurationId, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheServerException;

	/**
	 * Deletes servers for one configuration id; removeByType in the configuration service does not
	 * call this method.
	 */
	public void removeByRemoteCacheConfigurationId(long remoteCacheConfigurationId);
	public void removeAll();
	public int countByRemoteCacheConfigurationId(long remoteCacheConfigurationId);
	public int countAll();

}
