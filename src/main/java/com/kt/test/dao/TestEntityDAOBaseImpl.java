/*
 * Runs Hibernate HQL queries against TestEntity rows, filtered by the propString1/propString2
 * pair, by propInt or by date_. Each filter has a group of methods: a paged list finder that the
 * shorter overloads call with -1 for no paging, _First and _Last helpers built on that finder, a
 * removeBy that deletes what the finder returns, and exists and count queries that repeat the same
 * WHERE clause. Null arguments become IS NULL tests, and parameters are bound by position only for
 * non-null values, so the clause text and the bindings must be changed together. A static Spring
 * context, stored when the container calls setApplicationContext, lets getDAO look up the
 * transactional bean.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.persistence.dao.orm.QueryPos;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.CalendarUtil;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestEntityException;
import com.kt.test.model.TestEntity;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Abstract base that holds the query code; the concrete subclass adds the TestEntityDAO interface,
 * while getSession, remove and findAll come from AbstractHibernateDao.
 */
public abstract class TestEntityDAOBaseImpl extends
		AbstractHibernateDao<TestEntity, Long> implements
		ApplicationContextAware {

	private static Log _log = LogFactory.getLog(TestEntityDAOBaseImpl.class);

	/**
	 * Spring calls this because the class is ApplicationContextAware; it writes a static field, so
	 * the last instance to be initialised sets the context for every caller of getDAO.
	 */
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}

	/**
	 * Looks up the bean named after the TestEntityDAO interface plus ".transaction", e.g.
	 * com.kt.test.dao.TestEntityDAO.transaction; until a context has been injected it asks
	 * SpringServiceLocator for the same name instead.
	 */
	public static TestEntityDAO getDAO() {
		if (applicationContext != null) {
			return (TestEntityDAO) applicationContext.getBean(TestEntityDAO.class.getName() + ".transaction");
		}
		else {
			return (TestEntityDAO) SpringServiceLocator.getBean(TestEntityDAO.class.getName() + ".transaction");
		}
	}

	/**
	 * Unpaged form: -1 for start and maxResults means neither limit is applied.
	 */
	public List<TestEntity> findByPropStrings(String propString1,
			String propString2) {
		return findByPropStrings(propString1, propString2, -1, -1, null);
	}

	public List<TestEntity> findByPropStrings(String propString1,
			String propString2, int start, int maxResults) {
		return findByPropStrings(propString1, propString2, start, maxResults,
				null);
	}

	/**
	 * Builds the HQL text piece by piece, binds the non-null arguments in the order their
	 * placeholders appear, then applies paging. Rows are always sorted by propString1 ascending
	 * and then by lower-cased propString2 descending.
	 */
	public List<TestEntity> findByPropStrings(String propString1,
			String propString2, int start, int maxResults,
			OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		// A null value becomes IS NULL rather than = ?, because in SQL an equality test against a
		// bound null matches no rows.
		if (propString1 == null) {
			query.append("propString1");
			query.append(" IS NULL");
		} else {
			query.append("propString1");
			query.append(" = ?");
		}

		query.append(" AND ");

		if (propString2 == null) {
			query.append("propString2");
			query.append(" IS NULL");
		} else {
			query.append("propString2");
			query.append(" = ?");
		}

		query.append(" ");

		query.append("ORDER BY ");
		query.append("propString1");
		query.append("\tASC, ");
		query.append("lower(");
		query.append("propString2");
		query.append(")");
		query.append("\tDESC");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		// Bindings are positional, so they must follow the same null checks and order as the
		// clause above; with propString1 null and propString2 "b", only "b" is bound, to the
		// single ? that remains.
		if (propString1 != null) {
			qPos.add(propString1);
		}

		if (propString2 != null) {
			qPos.add(propString2);
		}

		// Paging is applied only when the caller passed something other than -1; start is the
		// zero-based offset and maxResults the row limit.
		if (maxResults != -1) {
			q.setMaxResults(maxResults);
		}

		if (start != -1) {
			q.setFirstResult(start);
		}

		List<TestEntity> list = q.list();

		return list;
	}

	/**
	 * Fetches one row from offset 0 and throws NoSuchTestEntityException naming both keys when
	 * nothing matches.
	 */
	public TestEntity findByPropStrings_First(String propString1,
			String propString2, OrderByComparator obc)
			throws NoSuchTestEntityException {
		List<TestEntity> list = findByPropStrings(propString1, propString2, 0, 1,
				obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("propString1=" + propString1);

			msg.append(", ");

			msg.append("propString2=" + propString2);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	/**
	 * Counts the matches first and then asks for the row at offset count - 1; with 3 matches it
	 * queries start 2 and maxResults 3, which can only yield the third row, returned as
	 * list.get(0).
	 */
	public TestEntity findByPropStrings_Last(String propString1,
			String propString2, OrderByComparator obc)
			throws NoSuchTestEntityException {
		// When nothing matches, count - 1 is -1, which the finder treats as "no offset".
		int count = countByPropStrings(propString1, propString2);

		List<TestEntity> list = findByPropStrings(propString1, propString2, count - 1,
				count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("propString1=" + propString1);

			msg.append(", ");

			msg.append("propString2=" + propString2);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	public List<TestEntity> findByPropInt(int propInt) {
		return findByPropInt(propInt, -1, -1, null);
	}

	public List<TestEntity> findByPropInt(int propInt, int start, int maxResults) {
		return findByPropInt(propInt, start, maxResults, null);
	}

	/**
	 * Same pattern as the string finder, but with one parameter that is always present, so the
	 * clause has exactly one ? and one binding; rows are ordered by propInt descending.
	 */
	public List<TestEntity> findByPropInt(int propInt, int start,
			int maxResults, OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		query.append("propInt");
		query.append(" = ?");

		query.append(" ");

		query.append("ORDER BY ");
		query.append("propInt");
		query.append("\tDESC");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(propInt);

		if (maxResults != -1) {
			q.setMaxResults(maxResults);
		}

		if (start != -1) {
			q.setFirstResult(start);
		}

		List<TestEntity> list = q.list();

		return list;
	}

	public TestEntity findByPropInt_First(int propInt, OrderByComparator obc)
			throws NoSuchTestEntityException {
		List<TestEntity> list = findByPropInt(propInt, 0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("propInt=" + propInt);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	public TestEntity findByPropInt_Last(int propInt, OrderByComparator obc)
			throws NoSuchTestEntityException {
		// The count and the finder must keep the same WHERE clause, or the computed last offset
		// points at the wrong row.
		int count = countByPropInt(propInt);

		List<TestEntity> list = findByPropInt(propInt, count - 1, count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("propInt=" + propInt);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	public List<TestEntity> findByDate(Date date) {
		return findByDate(date, -1, -1, null);
	}

	public List<TestEntity> findByDate(Date date, int start, int maxResults) {
		return findByDate(date, start, maxResults, null);
	}

	/**
	 * Unlike the other finders, the ordering here depends on obc: without one, rows sort by
	 * lower-cased propString1 ascending; with one, the text from obc.getOrderBy() is appended
	 * directly after ORDER BY.
	 */
	public List<TestEntity> findByDate(Date date, int start, int maxResults,
			OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		if (date == null) {
			query.append("date_");
			query.append(" IS NULL");
		} else {
			query.append("date_");
			query.append(" = ?");
		}

		query.append(" ");

		if (obc == null) {
			query.append("ORDER BY ");
			query.append("lower(");
			query.append("propString1");
			query.append(")");
			query.append("\tASC");
		} else {
			query.append("ORDER BY ");
			query.append(obc.getOrderBy());
		}

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		if (date != null) {
			// The Date is bound through CalendarUtil.getTimestamp rather than as the raw argument,
			// and only when it is non-null, matching the ? written above.
			qPos.add(CalendarUtil.getTimestamp(date));
		}

		if (maxResults != -1) {
			q.setMaxResults(maxResults);
		}

		if (start != -1) {
			q.setFirstResult(start);
		}

		List<TestEntity> list = q.list();

		return list;
	}

	public TestEntity findByDate_First(Date date, OrderByComparator obc)
			throws NoSuchTestEntityException {
		List<TestEntity> list = findByDate(date, 0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("date=" + date);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	public TestEntity findByDate_Last(Date date, OrderByComparator obc)
			throws NoSuchTestEntityException {
		// Same count-then-offset approach as findByPropStrings_Last, using the date filter.
		int count = countByDate(date);

		List<TestEntity> list = findByDate(date, count - 1, count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("date=" + date);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		} else {
			return list.get(0);
		}
	}

	/**
	 * Loads every matching entity and removes each one through the inherited remove, one call per
	 * row, rather than issuing a bulk delete.
	 */
	public void removeByPropStrings(String propString1, String propString2) {
		for (TestEntity testEntity : findByPropStrings(propString1,
				propString2)) {
			remove(testEntity);
		}
	}

	public void removeByPropInt(int propInt) {
		for (TestEntity testEntity : findByPropInt(propInt)) {
			remove(testEntity);
		}
	}

	public void removeByDate(Date date) {
		for (TestEntity testEntity : findByDate(date)) {
			remove(testEntity);
		}
	}

	/**
	 * Same one-by-one removal over findAll, so the number of remove calls equals the number of
	 * rows in the table.
	 */
	public void removeAll() {
		for (TestEntity testEntity : findAll()) {
			remove(testEntity);
		}
	}

	/**
	 * Selects the constant 1 with a limit of one row, so the result is true as soon as any row
	 * matches and no entity is loaded.
	 */
	public boolean existsPropStrings(String propString1, String propString2) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT 1 ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		if (propString1 == null) {
			query.append("propString1");
			query.append(" IS NULL");
		} else {
			query.append("propString1");
			query.append(" = ?");
		}

		query.append(" AND ");

		if (propString2 == null) {
			query.append("propString2");
			query.append(" IS NULL");
		} else {
			query.append("propString2");
			query.append(" = ?");
		}

		query.append(" ");

		Query q = session.createQuery(query.toString());

		q.setMaxResults(1);

		QueryPos qPos = QueryPos.getInstance(q);

		if (propString1 != null) {
			qPos.add(propString1);
		}

		if (propString2 != null) {
			qPos.add(propString2);
		}

		List<Integer> list = q.list();

		if (list.isEmpty()) {
			return false;
		}

		else {
			return true;
		}
	}

	/**
	 * Repeats the WHERE clause and bindings of findByPropStrings under SELECT COUNT(*);
	 * findByPropStrings_Last relies on this number matching what the finder would return.
	 */
	public int countByPropStrings(String propString1, String propString2) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		if (propString1 == null) {
			query.append("propString1");
			query.append(" IS NULL");
		} else {
			query.append("propString1");
			query.append(" = ?");
		}

		query.append(" AND ");

		if (propString2 == null) {
			query.append("propString2");
			query.append(" IS NULL");
		} else {
			query.append("propString2");
			query.append(" = ?");
		}

		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		if (propString1 != null) {
			qPos.add(propString1);
		}

		if (propString2 != null) {
			qPos.add(propString2);
		}

		Long count = null;

		Iterator<Long> itr = q.list().iterator();

		if (itr.hasNext()) {
			count = itr.next();
		}

		// Falls back to 0 when the query returns no row or a null value, then narrows the Long to
		// int.
		if (count == null) {
			count = new Long(0);
		}

		return count.intValue();
	}

	/**
	 * Same one-row SELECT 1 probe as existsPropStrings, with propInt always bound.
	 */
	public boolean existsPropInt(int propInt) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT 1 ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		query.append("propInt");
		query.append(" = ?");

		query.append(" ");

		Query q = session.createQuery(query.toString());

		q.setMaxResults(1);

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(propInt);

		List<Integer> list = q.list();

		if (list.isEmpty()) {
			return false;
		}

		else {
			return true;
		}
	}

	public int countByPropInt(int propInt) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		query.append("propInt");
		query.append(" = ?");

		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(propInt);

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

	public boolean existsDate(Date date) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT 1 ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		if (date == null) {
			query.append("date_");
			query.append(" IS NULL");
		} else {
			query.append("date_");
			query.append(" = ?");
		}

		query.append(" ");

		Query q = session.createQuery(query.toString());

		q.setMaxResults(1);

		QueryPos qPos = QueryPos.getInstance(q);

		if (date != null) {
			qPos.add(CalendarUtil.getTimestamp(date));
		}

		List<Integer> list = q.list();

		if (list.isEmpty()) {
			return false;
		}

		else {
			return true;
		}
	}

	/**
	 * Count counterpart of findByDate, with the same IS NULL handling and timestamp binding.
	 */
	public int countByDate(Date date) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM ");
		query.append("com.kt.test.model.TestEntity");
		query.append(" WHERE ");

		if (date == null) {
			query.append("date_");
			query.append(" IS NULL");
		} else {
			query.append("date_");
			query.append(" = ?");
		}

		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		if (date != null) {
			qPos.add(CalendarUtil.getTimestamp(date));
		}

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
	 * Counts every TestEntity row with no filter, using the same fallback to 0.
	 */
	public int countAll() {
		Session session = getSession();

		Query q = session
				.createQuery("SELECT COUNT(*) FROM com.kt.test.model.TestEntity");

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
	 * Static so that the static getDAO can read it; it is shared by all instances of this class
	 * and is separate from the field in TestSmallEntityDAOBaseImpl.
	 */
	private static ApplicationContext applicationContext;

}
