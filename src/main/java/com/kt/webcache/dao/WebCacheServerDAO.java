/*
 * DAO contract for WebCacheServer entities with Long keys. On top of the generic DAO it adds
 * queries filtered by the long webCacheConfigurationId: paged and ordered lists, first and last
 * lookup, removal, an existence check and counts. WebCacheServerDAOBaseImpl implements these
 * queries.
 */
package com.kt.webcache.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheServerException;
import com.kt.webcache.model.WebCacheServer;

import java.util.List;

public abstract interface WebCacheServerDAO extends GenericDao<WebCacheServer, Long> {
  public abstract List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId);
  
  public abstract List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId, int start, int maxResults);
  
  public abstract List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId, int start, int maxResults, OrderByComparator orderByComparator);
  
  /**
   * When no server has the configuration id, this throws NoSuchWebCacheServerException instead of
   * returning null; the last-row lookup does the same.
   */
  public abstract WebCacheServer findByWebCacheConfigurationId_First(long webCacheConfigurationId, OrderByComparator orderByComparator) throws NoSuchWebCacheServerException;
  
  public abstract WebCacheServer findByWebCacheConfigurationId_Last(long webCacheConfigurationId, OrderByComparator orderByComparator) throws NoSuchWebCacheServerException;
  
  public abstract void removeByWebCacheConfigurationId(long webCacheConfigurationId);
  
  public abstract void removeAll();
  
  public abstract boolean existsWebCacheConfigurationId(long webCacheConfigurationId);
  
  public abstract int countByWebCacheConfigurationId(long webCacheConfigurationId);
  
  public abstract int countAll();
}
