/*
 * Hibernate DAO for SiteCategory2 entities, keyed by the composite SiteCategory2PK.
 * setApplicationContext keeps the Spring context in a static field that the static getDAO reads.
 * getDAO looks up the bean of this DAO there, or through SpringServiceLocator when no context has
 * been injected yet. removeAll removes every entity from findAll one at a time, and countAll
 * counts rows with HQL in the current session.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.SiteCategory2;
import com.kt.test.model.SiteCategory2PK;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class SiteCategory2DAOBaseImpl extends AbstractHibernateDao<SiteCategory2, SiteCategory2PK>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(SiteCategory2DAOBaseImpl.class);

  /**
   * Class-wide, because the static getDAO depends on it; it is null until Spring injects a
   * context.
   */
  private static ApplicationContext applicationContext;

  /**  SPRING INJECT */
  public void setApplicationContext(ApplicationContext _applicationContext) {
    applicationContext = _applicationContext;
  }

  public static SiteCategory2DAO getDAO() {
    // A null context falls through to SpringServiceLocator with the identical bean name.
    if(applicationContext != null)
      return (SiteCategory2DAO)applicationContext.getBean("com.kt.test.dao.SiteCategory2DAO.transaction");
    else
      return (SiteCategory2DAO)SpringServiceLocator.getBean("com.kt.test.dao.SiteCategory2DAO.transaction");
  }

  public void removeAll() {
    // Loads all entities before deleting any, then removes them one per call.
    Iterator<SiteCategory2> iter = findAll().iterator();
    while(iter.hasNext()) {
      remove(iter.next());
    }
  }

  public int countAll() {
    Session _session = getSession();
    Long count = null;

    Query q = _session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.SiteCategory2");
    Iterator<Long> itr = q.list().iterator();
    if(itr.hasNext()) {
      count = itr.next();
    }
    // Covers a missing or null result, so the method returns 0.
    if(count == null) {
      count = new Long(0);
    }

    // Values above Integer.MAX_VALUE are truncated by intValue.
    return count.intValue();
  }
 }
