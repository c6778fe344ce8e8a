/*
 * Runs HQL queries against TestSmallEntity rows filtered by testProp, laid out like the TestEntity
 * base DAO: a paged finder behind two shorter overloads, _First and _Last helpers on top of it,
 * per-row removal, and exists and count queries that repeat the finder's WHERE clause. A null
 * testProp becomes IS NULL and is not bound. getDAO resolves the transactional bean from a static
 * Spring context or, before one is set, from SpringServiceLocator.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.persistence.dao.orm.QueryPos;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestSmallEntityException;
import com.kt.test.model.TestSmallEntity;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class TestSmallEntityDAOBaseImpl extends
		AbstractHibernateDao<TestSmallEntity, Long> implements
		ApplicationContextAware {

	private static Log _log = LogFactory.getLog(TestSmallEntityDAOBaseImpl.class);

	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}

	/**
	 * The bean name is the TestSmallEntityDAO interface name plus ".transaction".
	 */
	public static TestSmallEntityDAO getDAO() {
		if (applicationContext != null) {
			return (TestSmallEntityDAO) applicationContext.getBean(TestSmallEntityDAO.class.getName() + ".transaction");
		}
		else {
			return (TestSmallEntityDAO) SpringServiceLocator.getBean(TestSmallEntityDAO.class.getName() + ".transaction");
		}
	}

	public List<TestSmallEntity> findByTestProp(String testProp) {
		return findByTestProp(testProp, -1, -1, null);
	}

	public List<TestSmallEntity> findByTestProp(String testProp, int start,
			int maxResults) {
		return findByTestProp(testProp, start, maxResults, null);
	}

	/**
	 * No ORDER BY is added unless obc is given; without one, the database decides the row order,
	 * and that order also decides what _First and _Last return.
	 */
	public List<TestSmallEntity> findByTestProp(String testProp, int start,
			int maxResults, OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM ");
		query.append("com.kt.test.model.TestSmallEntity");
		query.append(" WHERE ");

		if (testProp == null) {
			query.append("testProp");
			query.append(" IS NULL");
		} else {
			query.append("testProp");
			query.append(" = ?");
		}

		query.append(" ");

		if (obc != null) {
			query.append("ORDER BY ");
			query.append(obc.getOrderBy());
		}

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		// Bound only when non-null, matching the single ? written above.
		if (testProp != null) {
			qPos.add(testProp);
		}

		if (maxResults != -1) {
			q.setMaxResults(maxResults);
		}

		if (start != -1) {
			q.setFirstResult(start);
		}

		List<TestSmallEntity> list = q.list();

		return list;
	}

	/**
	 * Requests offset 0 with a limit of 1 and throws NoSuchTestSmallEntityException naming
	 * testProp when the list is empty.
	 */
	public TestSmallEntity findByTestProp_First(String testProp,
			OrderByComparator obc) throws NoSuchTestSmallEntityException {
		List<TestSmallEntity> list = findByTestProp(testProp, 0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestSmallEntity exists with the key {");

			msg.append("testProp=" + testProp);

			msg.append("}");

			throw new NoSuchTestSmallEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	/**
	 * With 5 matches it requests offset 4 and a limit of 5, so at most the fifth row comes back
	 * and is returned.
	 */
	public TestSmallEntity findByTestProp_Last(String testProp,
			OrderByComparator obc) throws NoSuchTestSmallEntityException {
		int count = countByTestProp(testProp);

		List<TestSmallEntity> list = findByTestProp(testProp, count - 1, count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestSmallEntity exists with the key {");

			msg.append("testProp=" + testProp);

			msg.append("}");

			throw new NoSuchTestSmallEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	/**
	 * Deletes each matching entity with its own remove call.
	 */
	public void removeByTestProp(String testProp) {
		for (TestSmallEntity testSmallEntity : findByTestProp(testProp)) {
			remove(testSmallEntity);
		}
	}

	public void removeAll() {
		for (TestSmallEntity testSmallEntity : findAll()) {
			remove(testSmallEntity);
		}
	}

	/**
	 * One-row SELECT 1 probe that returns true when at least one row has this testProp.
	 */
	public boolean existsTestProp(String testProp) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT 1 ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestSmallEntity");
		query.append(" WHERE ");

		if (testProp == null) {
			query.append("testProp");
			query.append(" IS NULL");
		} else {
			query.append("testProp");
			query.append(" = ?");
		}

		query.append(" ");

		Query q = session.createQuery(query.toString());

		q.setMaxResults(1);

		QueryPos qPos = QueryPos.getInstance(q);

		if (testProp != null) {
			qPos.add(testProp);
		}

		List<Integer> list = q.list();

		if (list.isEmpty()) {
			return false;
		}

		else {
			return true;
		}
	}

	public int countByTestProp(String testProp) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestSmallEntity");
		query.append(" WHERE ");

		if (testProp == null) {
			query.append("testProp");
			query.append(" IS NULL");
		} else {
			query.append("testProp");
			query.append(" = ?");
		}

		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		if (testProp != null) {
			qPos.add(testProp);
		}

		Long count = null;

		Iterator<Long> itr = q.list().iterator();

		if (itr.hasNext()) {
			count = itr.next();
		}

		// No row or a null count yields 0; the Long is then narrowed to int.
		if (count == null) {
			count = new Long(0);
		}

		return count.intValue();
	}

	public int countAll() {
		Session session = getSession();

		Query q = session
				.createQuery("SELECT COUNT(*) FROM com.kt.test.model.TestSmallEntity");

		Long count = null;

		Iterator<Long> itr = q.list().iterator();

		if (itr.hasNext()) {
			count = itr.next();
		}

		if (count == null) {
			count = new Long(0);
		}

		return count.intValue();
	}

	/**
	 * Static per class, written by setApplicationContext and read by getDAO.
	 */
	private static ApplicationContext applicationContext;

}
