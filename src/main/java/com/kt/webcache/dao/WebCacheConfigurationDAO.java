/*
 * DAO contract for WebCacheConfiguration entities with Long keys. On top of the generic DAO it
 * adds queries filtered by an int type: paged and ordered lists, first and last lookup, removal,
 * an existence check and counts. WebCacheConfigurationDAOImpl supplies the implementation through
 * its Hibernate base class.
 */
package com.kt.webcache.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheConfigurationException;
import com.kt.webcache.model.WebCacheConfiguration;

import java.util.List;

public abstract interface WebCacheConfigurationDAO extends GenericDao<WebCacheConfiguration, Long> {
  public abstract List<WebCacheConfiguration> findByType(int type);
  
  public abstract List<WebCacheConfiguration> findByType(int type, int start, int maxResults);
  
  public abstract List<WebCacheConfiguration> findByType(int type, int start, int maxResults, OrderByComparator orderByComparator);
  
  /**
   * Throws rather than returning null when no row has the type.
   */
  public abstract WebCacheConfiguration findByType_First(int type, OrderByComparator orderByComparator) throws NoSuchWebCacheConfigurationException;
  
  public abstract WebCacheConfiguration findByType_Last(int type, OrderByComparator orderByComparator) throws NoSuchWebCacheConfigurationException;
  
  public abstract void removeByType(int type);
  
  public abstract void removeAll();
  
  public abstract boolean existsType(int type);
  
  public abstract int countByType(int type);
  
  public abstract int countAll();
}
