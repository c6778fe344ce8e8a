/*
 * Hibernate data access for SiteGroup rows that adds a bulk delete and a row count to the generic
 * DAO. removeAll loads every row with findAll and deletes each through remove. countAll runs an
 * HQL COUNT and reports 0 when no value comes back. getDAO resolves the transactional bean from a
 * static ApplicationContext that Spring sets through setApplicationContext. It falls back to
 * SpringServiceLocator while no context has been stored.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.SiteGroup;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class SiteGroupDAOBaseImpl
	extends AbstractHibernateDao<SiteGroup, Long>

	implements ApplicationContextAware {

	private static Log _log =
		LogFactory.getLog(SiteGroupDAOBaseImpl.class);


	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}

	public static SiteGroupDAO getDAO() {
		if(applicationContext != null){
			return (SiteGroupDAO)applicationContext.getBean(
				"com.kt.test.dao.SiteGroupDAO.transaction");
		}else{
			return (SiteGroupDAO)SpringServiceLocator.getBean(
				"com.kt.test.dao.SiteGroupDAO.transaction");
		}
	}
	public void removeAll() {
		java.util.List<SiteGroup> list = findAll();

		Iterator<SiteGroup> itr = list.iterator();
		SiteGroup siteGroup = null;

		while(itr.hasNext()){
			siteGroup = itr.next();

			remove(siteGroup);
		}
	}

	public int countAll() {
		Session session = getSession();

		Query q = session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.SiteGroup");

		Long count = null;

		java.util.Iterator<Long> itr = q.list().iterator();

		if(itr.hasNext()){
			count = itr.next();
		}

		// Without this fallback an empty or null result would make intValue fail.
		if(count == null){
			count = new Long(0);
		}

		return count.intValue();
	}


	private static ApplicationContext applicationContext;
}
