/*
 * Hibernate implementation of the type queries for WebCacheConfiguration. Each query builds an HQL
 * string with one "type = ?" placeholder, passes the value to QueryPos and runs in the session
 * from AbstractHibernateDao. The first and last lookups and removeByType all call the
 * four-argument findByType, and findByType_Last calls countByType first. getDAO gives code outside
 * Spring the bean named after the interface plus ".transaction".
 */
package com.kt.webcache.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.persistence.dao.orm.QueryPos;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheConfigurationException;
import com.kt.webcache.model.WebCacheConfiguration;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class WebCacheConfigurationDAOBaseImpl extends AbstractHibernateDao<WebCacheConfiguration, Long> implements org.springframework.context.ApplicationContextAware
{
    private static Log _log = LogFactory.getLog(WebCacheConfigurationDAOBaseImpl.class);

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
     * Before setApplicationContext has run, it falls back to SpringServiceLocator; both paths look
     * up the same bean name.
     */
    public static WebCacheConfigurationDAO getDAO()
    {
    	if (applicationContext != null) {
    		return (WebCacheConfigurationDAO) applicationContext.getBean(WebCacheConfigurationDAO.class.getName() + ".transaction");
    	} else {
    		return (WebCacheConfigurationDAO) SpringServiceLocator.getBean(WebCacheConfigurationDAO.class.getName() + ".transaction");
    	}
    }
  
  /**
   * A start and maxResults of -1 mean no offset and no row limit, so every matching row is
   * returned.
   */
  public List<WebCacheConfiguration> findByType(int type)
  {
    return findByType(type, 
      -1, 
      -1, null);
  }
  
  public List<WebCacheConfiguration> findByType(int type, int start, int maxResults) {
    return findByType(type, 
      start, maxResults, null);
  }
  
  /**
   * maxResults is the maximum row count: start 10 with maxResults 5 returns up to 5 rows starting
   * at row 10. The ORDER BY text comes from the comparator; without one, row order
   * is left to the database.
   */
  public List<WebCacheConfiguration> findByType(int type, int start, int maxResults, OrderByComparator orderByComparator)
  {
    Session session = getSession();
    StringBuilder query = new StringBuilder();
    query.append("FROM ");
    query.append(WebCacheConfiguration.class.getName());
    query.append(" WHERE ");
    query.append("type").append(" = ?");
    query.append(" ");
    if (orderByComparator != null) {
      query.append("ORDER BY ");
      query.append(orderByComparator.getOrderBy());
    }
    
    Query q = session.createQuery(query.toString());
    QueryPos qPos = QueryPos.getInstance(q);
    qPos.add(type);

    // The value -1 skips each setting; any other value, 0 included, is passed to Hibernate
    // unchanged.
    if (maxResults != -1) q.setMaxResults(maxResults);
    if (start != -1) q.setFirstResult(start);
    
    List<WebCacheConfiguration> list = q.list();
    return list;
  }
  
  public WebCacheConfiguration findByType_First(int type, OrderByComparator orderByComparator)
    throws NoSuchWebCacheConfigurationException
  {
    // Asks for one row at offset 0, so with a comparator this is the first row in its order.
    List<WebCacheConfiguration> list = findByType(type, 0, 1, orderByComparator);
    if (list.size() == 0) {
      StringBuilder msg = new StringBuilder();
      msg.append("No ");
      msg.append(WebCacheConfiguration.class.getSimpleName());
      msg.append(" exists with the key {");
      msg.append("type" + "=" + type);
      msg.append("}");
      throw new NoSuchWebCacheConfigurationException(msg.toString());
    }
    return list.get(0);
  }
  
  public WebCacheConfiguration findByType_Last(int type, OrderByComparator orderByComparator)
    throws NoSuchWebCacheConfigurationException
  {
    // With 5 matching rows, start is 4, so the list holds only the fifth row in the comparator's
    // order. A row added or removed between the count and the fetch changes which row comes back.
    int count = countByType(type);
    List<WebCacheConfiguration> list = findByType(type, count - 1, count, orderByComparator);
    if (list.size() == 0) {
      StringBuilder msg = new StringBuilder();
      msg.append("No ");
      msg.append(WebCacheConfiguration.class.getSimpleName());
      msg.append(" exists with the key {");
      msg.append("type" + "=" + type);
      msg.append("}");
      throw new NoSuchWebCacheConfigurationException(msg.toString());
    }
    return list.get(0);
  }
  
  public void removeByType(int type)
  {
    // Loads every matching entity and removes each one through the inherited remove, not with one
    // bulk delete.
    for (WebCacheConfiguration webCacheConfiguration : findByType(type)) {
      remove(webCacheConfiguration);
    }
  }
  
  public void removeAll()
  {
    // findAll loads the whole table before anything is removed.
    for (WebCacheConfiguration webCacheConfiguration : findAll()) {
      remove(webCacheConfiguration);
    }
  }
  
  public boolean existsType(int type)
  {
    Session session = getSession();
    StringBuilder query = new StringBuilder();
    query.append("SELECT 1 ");
    query.append("FROM ");
    query.append(WebCacheConfiguration.class.getName());
    query.append(" WHERE ");
    query.append("type").append(" = ?");
    query.append(" ");
    
    Query q = session.createQuery(query.toString());
    // One row settles the question, so the query stops at the first match.
    q.setMaxResults(1);

    QueryPos qPos = QueryPos.getInstance(q);
    qPos.add(type);
    return !q.list().isEmpty();
  }
  
  public int countByType(int type)
  {
    Session session = getSession();
    StringBuilder query = new StringBuilder();
    query.append("SELECT COUNT(*) ");
    query.append("FROM ");
    query.append(WebCacheConfiguration.class.getName());
    query.append(" WHERE ");
    query.append("type").append(" = ?");
    query.append(" ");
    
    Query q = session.createQuery(query.toString());

    QueryPos qPos = QueryPos.getInstance(q);
    qPos.add(type);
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
    Query q = session.createQuery("SELECT COUNT(*) FROM " + WebCacheConfiguration.class.getName());
    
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
