/*
 * Hibernate DAO for Schedule entities that can also return the Spring bean registered for this
 * DAO. setApplicationContext stores the injected context in a static field. getDAO prefers that
 * context and otherwise looks the same bean name up through SpringServiceLocator. removeAll
 * deletes each entity returned by findAll one by one, and countAll runs an HQL COUNT over
 * Schedule.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.Schedule;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class ScheduleDAOBaseImpl extends AbstractHibernateDao<Schedule, Long>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(ScheduleDAOBaseImpl.class);

  /**
   * Static so that the static getDAO can reach it; it remains null until Spring injects a context.
   */
  private static ApplicationContext applicationContext;

  /**  SPRING INJECT */
  public void setApplicationContext(ApplicationContext _applicationContext) {
    applicationContext = _applicationContext;
  }

  /**
   * Hands back the bean under the .transaction name rather than the current instance.
   */
  public static ScheduleDAO getDAO() {
    if(applicationContext != null)
      return (ScheduleDAO)applicationContext.getBean("com.kt.test.dao.ScheduleDAO.transaction");
    else
      return (ScheduleDAO)SpringServiceLocator.getBean("com.kt.test.dao.ScheduleDAO.transaction");
  }

  public void removeAll() {
    // Loads all rows, then issues a separate remove for each one instead of a bulk statement.
    Iterator<Schedule> iter = findAll().iterator();
    while(iter.hasNext()) {
      remove(iter.next());
    }
  }

  public int countAll() {
    Session _session = getSession();
    Long count = null;

    Query q = _session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.Schedule");
    Iterator<Long> itr = q.list().iterator();
    if(itr.hasNext()) {
      count = itr.next();
    }
    // Handles an empty result list, so the method returns 0.
    if(count == null) {
      count = new Long(0);
    }

    // Counts above Integer.MAX_VALUE are truncated.
    return count.intValue();
  }
 }
