/*
 * Hibernate data access for SiteHost rows, adding a bulk delete and a row count to the generic
 * DAO. removeAll fetches every row with findAll and then deletes them one by one with remove.
 * countAll issues an HQL COUNT and turns a missing value into 0. getDAO fetches the transactional
 * bean from the static context that Spring stores through setApplicationContext. It uses
 * SpringServiceLocator instead when no context has been set.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.SiteHost;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class SiteHostDAOBaseImpl
	extends AbstractHibernateDao<SiteHost, Long>

	implements ApplicationContextAware {

	private static Log _log =
		LogFactory.getLog(SiteHostDAOBaseImpl.class);


	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}

	public static SiteHostDAO getDAO() {
		if(applicationContext != null){
			return (SiteHostDAO)applicationContext.getBean(
				"com.kt.test.dao.SiteHostDAO.transaction");
		}else{
			return (SiteHostDAO)SpringServiceLocator.getBean(
				"com.kt.test.dao.SiteHostDAO.transaction");
		}
	}
	public void removeAll() {
		java.util.List<SiteHost> list = findAll();

		Iterator<SiteHost> itr = list.iterator();
		SiteHost siteHost = null;

		while(itr.hasNext()){
			siteHost = itr.next();

			remove(siteHost);
		}
	}

	public int countAll() {
		Session session = getSession();

		Query q = session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.SiteHost");

		Long count = null;

		java.util.Iterator<Long> itr = q.list().iterator();

		if(itr.hasNext()){
			count = itr.next();
		}

		// Falling back to 0 keeps intValue from being called on null.
		if(count == null){
			count = new Long(0);
		}

		return count.intValue();
	}


	private static ApplicationContext applicationContext;
}
