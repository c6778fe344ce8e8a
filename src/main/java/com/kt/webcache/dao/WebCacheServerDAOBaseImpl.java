/*
 * Hibernate implementation of the webCacheConfigurationId queries for WebCacheServer. Each query
 * builds an HQL string with one "webCacheConfigurationId = ?" placeholder, passes the id to
 * QueryPos and runs in the session from AbstractHibernateDao. The first and last lookups and the
 * remove method all call the four-argument find, and the last lookup calls the count first. getDAO
 * gives code outside Spring the bean named after the interface plus ".transaction".
 */
package com.kt.webcache.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.persistence.dao.orm.QueryPos;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheServerException;
import com.kt.webcache.model.WebCacheServer;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class WebCacheServerDAOBaseImpl extends AbstractHibernateDao<WebCacheServer, Long> implements org.springframework.context.ApplicationContextAware
{
    private static Log _log = LogFactory.getLog(WebCacheServerDAOBaseImpl.class);

    /**
     * Static, so the context that Spring sets on any instance is the one getDAO uses for every
     * caller.
     */
    private static ApplicationContext applicationContext;
    @Override
	public void setApplicationContext(ApplicationContext _applicationContext)
    {
      applicationContext = _applicationContext;
    }

    /**
     * Before setApplicationContext has run, it falls back to SpringServiceLocator; both paths use
     * the same bean name.
     */
    public static WebCacheServerDAO getDAO()
    {
    	if (applicationContext != null) {
    		return (WebCacheServerDAO) applicationContext.getBean(WebCacheServerDAO.class.getName() + ".transaction");
    	} else {
    		return (WebCacheServerDAO) SpringServiceLocator.getBean(WebCacheServerDAO.class.getName() + ".transaction");
    	}
    }
  
  /**
   * A start and maxResults of -1 mean no offset and no limit, so every server with the id is
   * returned.
   */
  public List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId)
  {
    return findByWebCacheConfigurationId(webCacheConfigurationId, 
      -1, 
      -1, null);
  }
  
  public List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId, int start, int maxResults) {
    return findByWebCacheConfigurationId(webCacheConfigurationId, 
      start, maxResults, null);
  }
  
  /**
   * maxResults is the maximum row count: start 10 with maxResults 5 returns up to 5 rows starting
   * at row 10. The ORDER BY text comes from the comparator; without one, row order
   * is left to the database.
   */
  public List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId, int start, int maxResults, OrderByComparator orderByComparator)
  {
    Session session = getSession();
    StringBuilder query = new StringBuilder();
    query.append("FROM ");
    query.append(WebCacheServer.class.getName());
    query.append(" WHERE ");
    query.append("webCacheConfigurationId").append(" = ?");
    query.append(" ");
    // Without a comparator no ORDER BY is written, so paging and first/last depend on the
    // database's row order.
    if (orderByComparator != null) {
      query.append("ORDER BY ");
      query.append(orderByComparator.getOrderBy());
    }
    
    Query q = session.createQuery(query.toString());
    QueryPos qPos = QueryPos.getInstance(q);
    qPos.add(webCacheConfigurationId);

    // The value -1 skips each setting; any other value, 0 included, is passed to Hibernate
    // unchanged.
    if (maxResults != -1) q.setMaxResults(maxResults);
    if (start != -1) q.setFirstResult(start);
    
    List<WebCacheServer> list = q.list();
    return list;
  }
  
  public WebCacheServer findByWebCacheConfigurationId_First(long webCacheConfigurationId, OrderByComparator orderByComparator)
    throws NoSuchWebCacheServerException
  {
    // Asks for one row at offset 0, so with a comparator this is the first server in its order.
    List<WebCacheServer> list = findByWebCacheConfigurationId(webCacheConfigurationId, 0, 1, orderByComparator);
    if (list.size() == 0) {
      StringBuilder msg = new StringBuilder();
      msg.append("No ");
      msg.append(WebCacheServer.class.getSimpleName());
      msg.append(" exists with the key {");
      msg.append("webCacheConfigurationId" + "=" + webCacheConfigurationId);
      msg.append("}");
      throw new NoSuchWebCacheServerException(msg.toString());
    }
    return list.get(0);
  }
  
  public WebCacheServer findByWebCacheConfigurationId_Last(long webCacheConfigurationId, OrderByComparator orderByComparator)
    throws NoSuchWebCacheServerException
  {
    // With 3 matching servers, start is 2, so the list holds only the third one. A row added or
    // removed between the count and the fetch changes which server comes back.
    int count = countByWebCacheConfigurationId(webCacheConfigurationId);
    List<WebCacheServer> list = findByWebCacheConfigurationId(webCacheConfigurationId, count - 1, count, orderByComparator);
    if (list.size() == 0) {
      StringBuilder msg = new StringBuilder();
      msg.append("No ");
      msg.append(WebCacheServer.class.getSimpleName());
      msg.append(" exists with the key {");
      msg.append("webCacheConfigurationId" + "=" + webCacheConfigurationId);
      msg.append("}");
      throw new NoSuchWebCacheServerException(msg.toString());
    }
    return list.get(0);
  }
  
  public void removeByWebCacheConfigurationId(long webCacheConfigurationId)
  {
    // Loads every server with the id and removes each one through the inherited remove, not with
    // one bulk delete.
    for (WebCacheServer webCacheServer : findByWebCacheConfigurationId(webCacheConfigurationId)) {
      remove(webCacheServer);
    }
  }
  
  public void removeAll()
  {
    // findAll loads every server before anything is removed.
    for (WebCacheServer webCacheServer : findAll()) {
      remove(webCacheServer);
    }
  }
  
  public boolean existsWebCacheConfigurationId(long webCacheConfigurationId)
  {
    Session session = getSession();
    StringBuilder query = new StringBuilder();
    query.append("SELECT 1 ");
    query.append("FROM ");
    query.append(WebCacheServer.class.getName());
    query.append(" WHERE ");
    query.append("webCacheConfigurationId").append(" = ?");
    query.append(" ");
    
    Query q = session.createQuery(query.toString());
    // One row settles the question, so the query stops at the first match.
    q.setMaxResults(1);

    QueryPos qPos = QueryPos.getInstance(q);
    qPos.add(webCacheConfigurationId);
    return !q.list().isEmpty();
  }
  
  public int countByWebCacheConfigurationId(long webCacheConfigurationId)
  {
    Session session = getSession();
    StringBuilder query = new StringBuilder();
    query.append("SELECT COUNT(*) ");
    query.append("FROM ");
    query.append(WebCacheServer.class.getName());
    query.append(" WHERE ");
    query.append("webCacheConfigurationId").append(" = ?");
    query.append(" ");
    
    Query q = session.createQuery(query.toString());

    QueryPos qPos = QueryPos.getInstance(q);
    qPos.add(webCacheConfigurationId);
    Long count = null;
    // COUNT(*) returns a single Long. A missing or null value becomes 0, and intValue truncates
    // counts above the int range.
    Iterator itr = q.list().iterator();
    if (itr.hasNext()) {
      count = (Long)itr.next();
    }
    if (count == null) {
      count = Long.valueOf(0L);
    }
    
    return count.intValue();
  }
  
  public int countAll()
  {
    Session session = getSession();
    // No WHERE clause, so every server row is counted whatever its configuration id.
    Query q = session.createQuery("SELECT COUNT(*) FROM " + WebCacheServer.class.getName());
    
    Long count = null;
    Iterator itr = q.list().iterator();
    if (itr.hasNext()) {
      count = (Long)itr.next();
    }
    if (count == null) {
      count = Long.valueOf(0L);
    }
    
    return count.intValue();
  }
}
