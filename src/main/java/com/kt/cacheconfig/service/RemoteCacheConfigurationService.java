/*
 * Declares the service contract for remote cache configuration records keyed by Long: lookups,
 * paging, first/last by ordering, counts and bulk deletes filtered by an int type, plus one method
 * that returns configurations of a type with their servers attached.
 */
package com.kt.cacheconfig.service;

import com.kt.cacheconfig.NoSuchRemoteCacheConfigurationException;
import com.kt.cacheconfig.dao.RemoteCacheConfigurationDAO;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.common.service.ServiceBase;

import java.util.List;

public interface RemoteCacheConfigurationService extends ServiceBase<RemoteCacheConfiguration, RemoteCacheConfigurationDAO, Long> {
	
	public List<RemoteCacheConfiguration> findByType(int type);
	public java.util.List<RemoteCacheConfiguration> findByType(int type, int start, int max);

	
	public java.util.List<RemoteCacheConfiguration> findByType(int type, int start, int max, com.kt.common.util.OrderByComparator obc);
	public RemoteCacheConfiguration findByType_First(int type, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheConfigurationException;
	public RemoteCacheConfiguration findByType_Last(int type, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheConfigurationException;

	public void removeByType(int type);
	public void removeAll();
	public int countByType(int type);
	public int countAll();
	
	/**
	 * In the shown implementation, results match findByType but each configuration also has its
	 * servers set.
	 */
	public List<RemoteCacheConfiguration> getRemoteCacheConfigurations(int type);
	
}
