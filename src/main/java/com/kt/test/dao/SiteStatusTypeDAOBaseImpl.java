/*
 * Hibernate data access for SiteStatusType rows, extending the generic DAO with a bulk delete and
 * a row count. removeAll reads every row through findAll and removes each in turn. countAll runs
 * an HQL COUNT query and substitutes 0 when it yields nothing. The static getDAO returns the
 * transactional bean from the ApplicationContext that Spring stores through setApplicationContext.
 * That field is shared across instances, and SpringServiceLocator serves the lookup until it is
 * set.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.model.SiteStatusType;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class SiteStatusTypeDAOBaseImpl
	extends AbstractHibernateDao<SiteStatusType, Long>

	implements ApplicationContextAware {

	private static Log _log =
		LogFactory.getLog(SiteStatusTypeDAOBaseImpl.class);


	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}

	public static SiteStatusTypeDAO getDAO() {
		if(applicationContext != null){
			return (SiteStatusTypeDAO)applicationContext.getBean(
				"com.kt.test.dao.SiteStatusTypeDAO.transaction");
		}else{
			return (SiteStatusTypeDAO)SpringServiceLocator.getBean(
				"com.kt.test.dao.SiteStatusTypeDAO.transaction");
		}
	}
	public void removeAll() {
		java.util.List<SiteStatusType> list = findAll();

		Iterator<SiteStatusType> itr = list.iterator();
		SiteStatusType siteStatusType = null;

		while(itr.hasNext()){
			siteStatusType = itr.next();

			remove(siteStatusType);
		}
	}

	public int countAll() {
		Session session = getSession();

		Query q = session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.SiteStatusType");

		Long count = null;

		java.util.Iterator<Long> itr = q.list().iterator();

		if(itr.hasNext()){
			count = itr.next();
		}

		// An empty or null result is reported as 0 rather than failing in intValue.
		if(count == null){
			count = new Long(0);
		}

		return count.intValue();
	}


	private static ApplicationContext applicationContext;
}
