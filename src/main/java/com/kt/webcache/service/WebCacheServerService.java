/*
 * Service contract for cache server records, built on the generic ServiceBase keyed by Long,
 * adding queries, deletes and counts filtered by the id of the owning configuration.
 */
package com.kt.webcache.service;

import com.kt.common.service.ServiceBase;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheServerException;
import com.kt.webcache.dao.WebCacheServerDAO;
import com.kt.webcache.model.WebCacheServer;

import java.util.List;

public interface WebCacheServerService extends ServiceBase<WebCacheServer,WebCacheServerDAO,Long>{
	/**
	 * Each lookup takes the configuration id as a long. The paged forms add start and maxResults,
	 * and the ordered forms add an OrderByComparator.
	 */
	public List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId);
	public List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId, int start, int maxResults);
	public List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId,int start, int maxResults, OrderByComparator obc);
	public WebCacheServer findByWebCacheConfigurationId_First(long webCacheConfigurationId, OrderByComparator obc) throws NoSuchWebCacheServerException;
	public WebCacheServer findByWebCacheConfigurationId_Last(long webCacheConfigurationId, OrderByComparator obc) throws NoSuchWebCacheServerException;
	/**
	 * Deletes either by configuration id or wholesale through removeAll; neither returns how many
	 * records were removed.
	 */
	public void removeByWebCacheConfigurationId(long webCacheConfigurationId);
	public void removeAll();
	public int countByWebCacheConfigurationId(long webCacheConfigurationId);
	public int countAll();
}
