/*
 * Hibernate DAO for CollectionObjectType entities, with a static accessor for the Spring bean of
 * this DAO. Spring stores its context in a static field through setApplicationContext. getDAO
 * reads that field and, while it is still null, falls back to SpringServiceLocator with the same
 * bean name. removeAll walks the result of findAll and removes each entity in turn, and countAll
 * sums rows with an HQL COUNT in the current session.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.CollectionObjectType;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class CollectionObjectTypeDAOBaseImpl extends AbstractHibernateDao<CollectionObjectType, Long>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(CollectionObjectTypeDAOBaseImpl.class);

  /**
   * Class-wide rather than per instance, because the static getDAO must read it; it is null until
   * injection.
   */
  private static ApplicationContext applicationContext;

  /**  SPRING INJECT */
  public void setApplicationContext(ApplicationContext _applicationContext) {
    applicationContext = _applicationContext;
  }

  public static CollectionObjectTypeDAO getDAO() {
    // A null context means Spring has not called the setter yet, so SpringServiceLocator is used
    // instead.
    if(applicationContext != null)
      return (CollectionObjectTypeDAO)applicationContext.getBean("com.kt.test.dao.CollectionObjectTypeDAO.transaction");
    else
      return (CollectionObjectTypeDAO)SpringServiceLocator.getBean("com.kt.test.dao.CollectionObjectTypeDAO.transaction");
  }

  public void removeAll() {
    // Issues one delete per loaded entity, so memory and time scale with the number of rows.
    Iterator<CollectionObjectType> iter = findAll().iterator();
    while(iter.hasNext()) {
      remove(iter.next());
    }
  }

  public int countAll() {
    Session _session = getSession();
    Long count = null;

    Query q = _session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.CollectionObjectType");
    Iterator<Long> itr = q.list().iterator();
    if(itr.hasNext()) {
      count = itr.next();
    }
    // An empty result or null value leaves count unset, so it defaults to 0.
    if(count == null) {
      count = new Long(0);
    }

    // intValue truncates counts beyond Integer.MAX_VALUE.
    return count.intValue();
  }
 }
