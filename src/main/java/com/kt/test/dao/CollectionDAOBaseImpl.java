/*
 * Hibernate DAO for Collection entities that also hands out the Spring bean registered for this
 * DAO. Spring injects its context through setApplicationContext into a static field, and the
 * static getDAO reads that field. If no context has been injected yet, getDAO falls back to
 * SpringServiceLocator. removeAll deletes entities one by one using findAll and remove, and
 * countAll runs an HQL count in the current session.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.Collection;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class CollectionDAOBaseImpl extends AbstractHibernateDao<Collection, Long>
        implements ApplicationContextAware
{
	 private static Log _log = LogFactory.getLog(CollectionDAOBaseImpl.class);

	  /**
	   * Static, so one injected context is shared by every instance and by the static getDAO; it
	   * stays null until Spring calls the setter.
	   */
	  private static ApplicationContext applicationContext;

	  /**  SPRING INJECT */
	  public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	  }

	  /**
	   * Returns the bean registered under the .transaction name, not this instance.
	   */
	  public static CollectionDAO getDAO() {
		if( applicationContext != null )
		  return (CollectionDAO)applicationContext.getBean("com.kt.test.dao.CollectionDAO.transaction");
		else
		  return (CollectionDAO)SpringServiceLocator.getBean("com.kt.test.dao.CollectionDAO.transaction");
	  }

	  public void removeAll() {
		// Loads every row first, then issues one remove per entity rather than a single bulk
		// delete, so cost grows with table size.
		Iterator<Collection> iter = findAll().iterator();
		while(iter.hasNext()) {
		  remove(iter.next());
		}
	  }

	  public int countAll() {
		Session _session = getSession();
		Long count = null;

		Query q = _session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.Collection");
		Iterator<Long> itr = q.list().iterator();
		if(itr.hasNext()) {
		  count = itr.next();
		}
		// Covers an empty result list, so the method returns 0 instead of failing on a null Long.
		if(count == null) {
		  count = new Long(0);
		}

		// intValue truncates any count above Integer.MAX_VALUE.
		return count.intValue();
	  }
 }
