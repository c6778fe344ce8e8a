/*
 * Declares the persistence operations for remote cache servers selected by the id of the
 * configuration they belong to. These are paged and ordered finds, first and last lookups, bulk
 * removal, existence checks and counts, alongside the generic id-keyed DAO operations.
 */
package com.kt.cacheconfig.dao;

import com.kt.cacheconfig.NoSuchRemoteCacheServerException;
import com.kt.cacheconfig.model.RemoteCacheServer;
import com.kt.common.persistence.dao.GenericDao;
import com.kt.common.util.OrderByComparator;

import java.util.List;

public interface RemoteCacheServerDAO
	extends GenericDao<RemoteCacheServer,Long> {

    public List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId);

    public List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId, int start, int maxResults);

    public List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId, int start, int maxResults, OrderByComparator obc);

    /**
     * When the configuration has no servers, the _First and _Last lookups throw
     * NoSuchRemoteCacheServerException rather than returning null.
     */
    public RemoteCacheServer findByRemoteCacheConfigurationId_First(long remoteCacheConfigurationId, OrderByComparator obc) throws NoSuchRemoteCacheServerException;

    public RemoteCacheServer findByRemoteCacheConfigurationId_Last(long remoteCacheConfigurationId, OrderByComparator obc) throws NoSuchRemoteCacheServerException;

    public void removeByRemoteCacheConfigurationId(long remoteCacheConfigurationId);

    public void removeAll();

    public boolean existsRemoteCacheConfigurationId(long remoteCacheConfigurationId);

    public int countByRemoteCacheConfigurationId(long remoteCacheConfigurationId);

    /**
     * Counts all servers, not only those of one configuration.
     */
    public int countAll();
}
