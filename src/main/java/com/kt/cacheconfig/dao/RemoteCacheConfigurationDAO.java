/*
 * Declares the persistence operations for remote cache configurations filtered by their type
 * field: paged and ordered finds, first and last lookups, bulk removal, existence checks and
 * counts. These sit on top of the generic DAO's id-keyed operations.
 */
package com.kt.cacheconfig.dao;

import com.kt.cacheconfig.NoSuchRemoteCacheConfigurationException;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.common.persistence.dao.GenericDao;
import com.kt.common.util.OrderByComparator;

import java.util.List;

public interface RemoteCacheConfigurationDAO
	extends GenericDao<RemoteCacheConfiguration,Long> {

    public List<RemoteCacheConfiguration> findByType(int type);

    public List<RemoteCacheConfiguration> findByType(int type, int start, int maxResults);

    public List<RemoteCacheConfiguration> findByType(int type, int start, int maxResults, OrderByComparator obc);

    /**
     * When no configuration has the type, the _First and _Last lookups throw
     * NoSuchRemoteCacheConfigurationException rather than returning null.
     */
    public RemoteCacheConfiguration findByType_First(int type, OrderByComparator obc) throws NoSuchRemoteCacheConfigurationException;

    public RemoteCacheConfiguration findByType_Last(int type, OrderByComparator obc) throws NoSuchRemoteCacheConfigurationException;

    public void removeByType(int type);

    public void removeAll();

    public boolean existsType(int type);

    public int countByType(int type);

    public int countAll();
}
