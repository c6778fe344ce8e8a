/*
 * Service contract for configuration records, built on the generic ServiceBase keyed by Long, that
 * adds lookups, deletes and counts filtered by an integer type. The paged overloads take start and
 * maxResults. The ordered overloads, and the First and Last variants, take an OrderByComparator
 * that decides which record ranks first.
 */
package com.kt.webcache.service;

import com.kt.common.service.ServiceBase;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheConfigurationException;
import com.kt.webcache.dao.WebCacheConfigurationDAO;
import com.kt.webcache.model.WebCacheConfiguration;

import java.util.List;

public interface WebCacheConfigurationService extends ServiceBase<WebCacheConfiguration,WebCacheConfigurationDAO,Long>{
	public List<WebCacheConfiguration> findByType(int type);
	public List<WebCacheConfiguration> findByType(int type, int start, int maxResults);
	public List<WebCacheConfiguration> findByType(int type,int start, int maxResults, OrderByComparator obc);
	public WebCacheConfiguration findByType_First(int type, OrderByComparator obc) throws NoSuchWebCacheConfigurationException;
	public WebCacheConfiguration findByType_Last(int type, OrderByComparator obc) throws NoSuchWebCacheConfigurationException;
	public void removeByType(int type);
	public void removeAll();
	public int countByType(int type); 
	public int countAll();
	
}
