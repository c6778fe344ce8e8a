/*
 * Builds HQL queries over TestEntity by joining clause fragments, binds values in placeholder
 * order through QueryPos, and runs them on the session from getSession. Each property has one
 * paged finder that the other finders call. The short overloads pass -1 for start and maxResults,
 * meaning no offset and no limit. _First asks for one row at offset 0, and _Last first calls the
 * matching count method to work out the offset of the final row. Removals reuse the unpaged
 * finders and delete entities one at a time, and counts repeat each finder's WHERE clause under
 * SELECT COUNT(*).
 */
package com.kt.test.persistence;

import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.persistence.dao.orm.QueryPos;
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

/**
 * The persistence implementation for the test entity service.
 * 
*/
public class TestEntityPersistenceBaseImpl extends AbstractHibernateDao<TestEntity, Long> {	
	
	private static Log _log = LogFactory.getLog(TestEntityPersistenceBaseImpl.class);

	/**
	 * Returns all matches with no offset and no row limit, because -1 disables both.
	 */
	public List<TestEntity> findByPropStrings(String propString1, String propString2) {
		return findByPropStrings(propString1, propString2, -1, -1, null);
	}

	/**
	 * Paged variant; a start or maxResults of -1 leaves that bound unset.
	 */
	public List<TestEntity> findByPropStrings(String propString1, String propString2, int start, int maxResults) {
		return findByPropStrings(propString1, propString2, start, maxResults, null);
	}

	/**
	 * Builds the WHERE clause per argument, so a null argument matches rows whose column IS NULL;
	 * binding null to '=' would match nothing in SQL. For example, propString1 "a" and propString2
	 * null give 'FROM com.kt.test.model.TestEntity WHERE propString1 = ? AND propString2 IS NULL
	 * ORDER BY propString1 ASC, lower(propString2) DESC' with one bound value.
	 */
	public List<TestEntity> findByPropStrings(String propString1, String propString2, int start, int maxResults, OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM com.kt.test.model.TestEntity WHERE ");

		if (propString1 == null) {
			query.append("propString1 IS NULL");
		}
		else {
			query.append("propString1 = ?");
		}

		query.append(" AND ");

		if (propString2 == null) {
			query.append("propString2 IS NULL");
		}
		else {
			query.append("propString2 = ?");
		}

		query.append(" ");

		// fixed ordering; obc is not applied here
		query.append("ORDER BY ");
		// Rows sort by propString1 ascending, then by lower-cased propString2 descending; the tab
		// characters only separate each property from its direction keyword.
		query.append("propString1");
		query.append("\tASC, ");
		query.append("lower(");
		query.append("propString2");
		query.append(")");
		query.append("\tDESC");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		// Values are bound in placeholder order and only for non-null arguments, so the number of
		// bound values equals the number of ? marks; swapping these two blocks would swap the
		// parameters.
		if (propString1 != null) {
			qPos.add(propString1);
		}

		if (propString2 != null) {
			qPos.add(propString2);
		}

		// -1 means no limit; any other value, including 0, is passed to Hibernate unchanged.
		if (maxResults != -1) {
			q.setMaxResults(maxResults);
		}

		// Offset of the first row returned; start 0 with maxResults 1 fetches only the first row.
		if (start != -1) {
			q.setFirstResult(start);
		}

		List<TestEntity> list = q.list();

		return list;
	}

	/**
	 * Fetches at most one row from offset 0 and throws NoSuchTestEntityException naming both keys
	 * when nothing matches; a null key prints as the text null.
	 */
	public TestEntity findByPropStrings_First(String propString1, String propString2, OrderByComparator obc)
		throws NoSuchTestEntityException {

		List<TestEntity> list = findByPropStrings(propString1, propString2, 0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append(
				"propString1=" + propString1);

			msg.append(", ");
			msg.append(
				"propString2=" + propString2);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		}
		else {
			return list.get(0);
		}
	}

	/**
	 * Finds the last match in two queries: it counts the rows, then reads from offset count - 1.
	 * With three matches the read starts at offset 2, so list.get(0) is the third row. With no
	 * matches the offset is -1, which the finder treats as no offset, and an empty list raises the
	 * exception below.
	 */
	public TestEntity findByPropStrings_Last(String propString1, String propString2, OrderByComparator obc)
		throws NoSuchTestEntityException {

		int count = countByPropStrings(propString1, propString2);

		List<TestEntity> list = findByPropStrings(propString1, propString2, count - 1, count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append(
				"propString1=" + propString1);

			msg.append(", ");
			msg.append(
				"propString2=" + propString2);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		}
		else {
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
	 * propInt is a primitive and cannot be null, so the clause is always 'propInt = ?' with
	 * exactly one bound value. Every row returned shares that propInt, so ORDER BY propInt leaves
	 * the order among them to the database.
	 */
	public List<TestEntity> findByPropInt(int propInt, int start, int maxResults, OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM com.kt.test.model.TestEntity WHERE ");

		query.append("propInt = ?");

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

	/**
	 * Reads one row from offset 0; throws NoSuchTestEntityException with propInt in the message
	 * when there is no match.
	 */
	public TestEntity findByPropInt_First(int propInt, OrderByComparator obc)
		throws NoSuchTestEntityException {

		List<TestEntity> list = findByPropInt(propInt, 0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("propInt=" + propInt);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		}
		else {
			return list.get(0);
		}
	}

	/**
	 * countByPropInt gives the number of matches, and the read starts at count - 1; a count of 5
	 * gives offset 4, the fifth row.
	 */
	public TestEntity findByPropInt_Last(int propInt, OrderByComparator obc)
		throws NoSuchTestEntityException {

		int count = countByPropInt(propInt);

		List<TestEntity> list = findByPropInt(propInt, count - 1, count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("propInt=" + propInt);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		}
		else {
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
	 * This finder applies obc: when obc is given, obc.getOrderBy() is appended directly after
	 * ORDER BY, so it must be a valid HQL ordering over TestEntity properties. Without obc, rows
	 * sort by lower(propString1) ascending. The property is date_ in the query, while the messages
	 * print it as date.
	 */
	public List<TestEntity> findByDate(Date date, int start, int maxResults, OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM com.kt.test.model.TestEntity WHERE ");

		if (date == null) {
			query.append("date_ IS NULL");
		}
		else {
			query.append("date_ = ?");
		}

		query.append(" ");

		if (obc != null) {
			query.append("ORDER BY ");
			query.append(obc.getOrderBy());
		}
		else {
			query.append("ORDER BY ");
			query.append("lower(");
			query.append("propString1");
			query.append(")");
			query.append("\tASC");
		}

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		// A non-null date goes through CalendarUtil.getTimestamp before it is bound; a null date
		// binds nothing because the clause is date_ IS NULL.
		if (date != null) {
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

	/**
	 * Reads one row from offset 0 under the ordering obc selects; throws
	 * NoSuchTestEntityException, with the Date printed by its toString, when none match.
	 */
	public TestEntity findByDate_First(Date date, OrderByComparator obc)
		throws NoSuchTestEntityException {

		List<TestEntity> list = findByDate(date, 0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("date=" + date);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		}
		else {
			return list.get(0);
		}
	}

	/**
	 * countByDate supplies the row count, so the row at offset count - 1 is the last one under the
	 * chosen ordering.
	 */
	public TestEntity findByDate_Last(Date date, OrderByComparator obc)
		throws NoSuchTestEntityException {

		int count = countByDate(date);

		List<TestEntity> list = findByDate(date, count - 1, count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No TestEntity exists with the key {");

			msg.append("date=" + date);

			msg.append("}");

			throw new NoSuchTestEntityException(msg.toString());
		}
		else {
			return list.get(0);
		}
	}

	/**
	 * Loads every match unpaged, then removes each entity through the inherited remove, so
	 * deleting n rows costs one select and n removals. Null arguments delete the rows whose column
	 * is null.
	 */
	public void removeByPropStrings(String propString1, String propString2) {
		Iterator<TestEntity> itr = findByPropStrings(propString1, propString2).iterator();

		while (itr.hasNext()) {
			TestEntity testEntity = itr.next();

			remove(testEntity);
		}
	}

	/**
	 * Removes every entity with this propInt, one remove call per loaded entity.
	 */
	public void removeByPropInt(int propInt) {
		Iterator<TestEntity> itr = findByPropInt(propInt).iterator();

		while (itr.hasNext()) {
			TestEntity testEntity = itr.next();

			remove(testEntity);
		}
	}

	/**
	 * Removes every entity whose date_ equals date, or whose date_ is null when date is null.
	 */
	public void removeByDate(Date date) {
		Iterator<TestEntity> itr = findByDate(date).iterator();

		while (itr.hasNext()) {
			TestEntity testEntity = itr.next();

			remove(testEntity);
		}
	}
	
	/**
	 * Empties the table through findAll from AbstractHibernateDao, removing the entities one at a
	 * time.
	 */
	public void removeAll() {
		Iterator<TestEntity> itr = findAll().iterator();

		while (itr.hasNext()) {
			TestEntity testEntity = itr.next();

			remove(testEntity);
		}
	}

	/**
	 * Repeats the WHERE clause and the parameter binding of findByPropStrings, so the count agrees
	 * with that finder's list; findByPropStrings_Last relies on this to compute its offset.
	 */
	public int countByPropStrings(String propString1, String propString2) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM com.kt.test.model.TestEntity WHERE ");

		if (propString1 == null) {
			query.append("propString1 IS NULL");
		}
		else {
			query.append("propString1 = ?");
		}

		query.append(" AND ");

		if (propString2 == null) {
			query.append("propString2 IS NULL");
		}
		else {
			query.append("propString2 = ?");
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

		// COUNT(*) comes back as one Long row; a missing or null row counts as 0, and intValue
		// narrows the total to int, keeping only its low 32 bits.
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
	 * Counts the rows with the given propInt; findByPropInt_Last uses the result as its offset
	 * base.
	 */
	public int countByPropInt(int propInt) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM com.kt.test.model.TestEntity WHERE ");

		query.append("propInt = ?");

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

	public int countByDate(Date date) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM com.kt.test.model.TestEntity WHERE ");

		if (date == null) {
			query.append("date_ IS NULL");
		}
		else {
			query.append("date_ = ?");
		}

		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		// Binding must match findByDate, getTimestamp conversion included, or findByDate_Last
		// would take its offset from a different set of rows.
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
	 * Counts every TestEntity with no filter and no bound parameters; a missing result counts as
	 * 0.
	 */
	public int countAll() {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");

		query.append("FROM com.kt.test.model.TestEntity");

		Query q = session.createQuery(query.toString());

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
}
