/*
 * Hibernate data access for Site rows. It adds name-keyed finders, an existence check, counts and
 * bulk deletes to the generic DAO it extends. Each query method builds an HQL string, binds the
 * name through QueryPos, and runs it on the session from getSession. The First, Last and
 * removeByName helpers are built on findByName and countByName. Spring fills in a static
 * ApplicationContext, shared by every instance, which getDAO reads before falling back to
 * SpringServiceLocator.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.persistence.dao.orm.QueryPos;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchSiteException;
import com.kt.test.model.Site;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class SiteDAOBaseImpl
	extends AbstractHibernateDao<Site, Long>

	implements ApplicationContextAware {

	private static Log _log =
		LogFactory.getLog(SiteDAOBaseImpl.class);


	/**
	 * Spring calls this on an ApplicationContextAware bean once the bean is created; storing the
	 * context in a static field lets the static getDAO use it too.
	 */
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}

	/**
	 * Looks up the bean with the .transaction suffix, from the stored context when one has been
	 * set, otherwise through SpringServiceLocator.
	 */
	public static SiteDAO getDAO() {
		if(applicationContext != null){
			return (SiteDAO)applicationContext.getBean(
				"com.kt.test.dao.SiteDAO.transaction");
		}else{
			return (SiteDAO)SpringServiceLocator.getBean(
				"com.kt.test.dao.SiteDAO.transaction");
		}
	}
	public java.util.List<Site> findByName(String siteName) {
		return findByName(siteName, -1, -1, null);
	}

	public java.util.List<Site> findByName(
		String siteName, int start, int maxResults) {
		return findByName(siteName, start, maxResults, null);
	}

	/**
	 * A start or maxResults of -1 means no offset or no limit, which is how the shorter overloads
	 * ask for every match; a non-null obc adds an ORDER BY clause.
	 */
	public java.util.List<Site> findByName(
		String siteName, int start, int maxResults, OrderByComparator obc) {

		Session session = getSession();

		StringBuilder query = new StringBuilder();



		query.append("FROM com.kt.test.model.Site WHERE ");
		// SQL equality never matches NULL, so a null name needs an IS NULL test instead of a
		// placeholder.
		if(siteName == null){
			query.append("siteName IS NULL");
		}else{
			query.append("siteName = ?");
		}
		// The trailing space keeps the WHERE test apart from any ORDER BY that follows.
		query.append(" ");

		if(obc != null){
			query.append("ORDER BY ");
			query.append(obc.getOrderBy());
		}

		Query q = session.createQuery(query.toString());
		QueryPos qPos = QueryPos.getInstance(q);
		// A value is bound only when the placeholder was written, so the bound values match the ?
		// marks.
		if(siteName != null){
			qPos.add(siteName);
		}
		
		if(maxResults != -1){
			q.setMaxResults(maxResults);
		}

		if(start != -1){
			q.setFirstResult(start);
		}

		java.util.List<Site> list = q.list();

		return list;
	}

	public Site findByName_First(String siteName, OrderByComparator obc)
		throws NoSuchSiteException {

		java.util.List<Site> list = findByName(siteName, 0, 1, obc);

		if(list.size() == 0){
			StringBuilder msg = new StringBuilder();

			msg.append("No Site exists with the key {");

			msg.append("siteName=" + siteName);
			msg.append("}");

			throw new NoSuchSiteException(msg.toString());
		}else{
			return list.get(0);
		}
	}

	public Site findByName_Last(String siteName, OrderByComparator obc)
		throws NoSuchSiteException {

		// The count gives the offset of the last match: with 5 matches, start is 4, so four rows
		// are skipped and element 0 is the fifth.
		int count = countByName(siteName);

		java.util.List<Site> list = findByName(
			siteName, count-1, count, obc);

		if(list.size() == 0){
			StringBuilder msg = new StringBuilder();

			msg.append("No Site exists with the key {");

			msg.append("siteName=" + siteName);
			msg.append("}");

			throw new NoSuchSiteException(msg.toString());
		}else{
			return list.get(0);
		}
	}

	/**
	 * Loads every match first, then deletes each through the inherited remove.
	 */
	public void removeByName(String siteName) {
		java.util.List<Site> list = findByName(siteName);

		Iterator<Site> itr = list.iterator();
		Site site = null;

		while(itr.hasNext()){
			site = itr.next();

			remove(site);
		}
	}

	public void removeAll() {
		java.util.List<Site> list = findAll();

		Iterator<Site> itr = list.iterator();
		Site site = null;

		while(itr.hasNext()){
			site = itr.next();

			remove(site);
		}
	}

	public boolean existsName(String siteName) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();



		// Selecting a constant with a limit of one is enough to tell whether a match exists; an
		// empty list means none.
		query.append("SELECT 1 ");
		query.append("FROM com.kt.test.model.Site WHERE ");
		if(siteName == null){
			query.append("siteName IS NULL");
		}else{
			query.append("siteName = ?");
		}
		query.append(" ");

		Query q = session.createQuery(query.toString());

		q.setMaxResults(1);

		QueryPos qPos = QueryPos.getInstance(q);
		if(siteName != null){
			qPos.add(siteName);
		}

		java.util.List<Site> list = q.list();

		if(list.isEmpty()){
			return false;
		}else{
			return true;
		}
	}

	public int countByName(String siteName) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();



		query.append("SELECT COUNT(*) ");
		query.append("FROM com.kt.test.model.Site WHERE ");
		if(siteName == null){
			query.append("siteName IS NULL");
		}else{
			query.append("siteName = ?");
		}
		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);
		if(siteName != null){
			qPos.add(siteName);
		}

		Long count = null;

		java.util.Iterator<Long> itr = q.list().iterator();

		if(itr.hasNext()){
			count = itr.next();
		}

		// A missing result becomes 0, so intValue is never called on null.
		if(count == null){
			count = new Long(0);
		}

		return count.intValue();
	}

	public int countAll() {
		Session session = getSession();

		Query q = session.createQuery("SELECT COUNT(*) FROM com.kt.test.model.Site");

		Long count = null;

		java.util.Iterator<Long> itr = q.list().iterator();

		if(itr.hasNext()){
			count = itr.next();
		}

		if(count == null){
			count = new Long(0);
		}

		return count.intValue();
	}


	private static ApplicationContext applicationContext;
}
