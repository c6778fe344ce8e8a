/*
 * Hibernate DAO for CollectionModule entities that also serves as a static lookup for the Spring
 * bean of this DAO. setApplicationContext stores the injected context in a class-wide field.
 * getDAO uses that field when it is set and otherwise asks SpringServiceLocator, so it works
 * before or without injection. The two bulk operations run against the session supplied by
 * AbstractHibernateDao: removeAll deletes loaded entities one at a time, and countAll issues an
 * HQL COUNT.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.CollectionModule;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class CollectionModuleDAOBaseImpl extends AbstractHibernateDao<CollectionModule, Long>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(CollectionModuleDAOBaseImpl.class);

  /**
   * Shared across all instances and the static getDAO; it is null until the first
   * setApplicationContext call.
   */
  private static ApplicationContext applicationContext;

  /**  SPRING INJECT */
  public void setApplicationContext(ApplicationContext _applicationContext) {
    applicationContext = _applicationContext;
  }

  /**
   * Both branches ask for the same bean name, so the result does not depend on which lookup path
   * is taken.
   */
  public static CollectionModuleDAO getDAO() {
    if(applicationContext != null)
      return (CollectionModuleDAO)applicationContext.getBean("com.kt.test.dao.CollectionModuleDAO.transaction");
    else
      return (CollectionModuleDAO)SpringServiceLocator.getBean("com.kt.test.dao.CollectionModuleDAO.transaction");
  }

  /** 모두 삭제 */
  public void removeAll() {
    // Every entity is loaded into memory before deletion starts, and each one is removed
    // individually.
    Iterator<CollectionModule> iter = findAll().iterator();
    while(iter.hasNext()) {
      remove(iter.next());
    }
  }

  /** 모두 세기 */
  public int countAll() {
    Session _session = getSession();
    Long count = null;

    Query q = _session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.CollectionModule");
    Iterator<Long> itr = q.list().iterator();
    if(itr.hasNext()) {
      count = itr.next();
    }
    // Only reached when the query returns no row or a null value, giving a count of 0.
    if(count == null) {
      count = new Long(0);
    }

    // Counts larger than Integer.MAX_VALUE are truncated by intValue.
    return count.intValue();
  }

 }
