/*
 * Implements the configuration DAO's type-based queries as Hibernate query strings built in place,
 * each run on the session from the inherited getSession. The shorter findByType overloads pass -1
 * placeholders into the four-argument form, which the first and last lookups and removeByType
 * reuse. findByType_Last calls countByType first to locate the final row. getDAO reads a static
 * context that Spring fills in, so it can hand out the transactional bean without an instance.
 */
package com.kt.cacheconfig.dao;

import com.kt.cacheconfig.NoSuchRemoteCacheConfigurationException;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.common.persistence.dao.hibernate.AbstractHibernateDao;
import com.kt.common.persistence.dao.orm.QueryPos;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class RemoteCacheConfigurationDAOBaseImpl
	extends AbstractHibernateDao<RemoteCacheConfiguration,Long>
	implements ApplicationContextAware {
    private static Log _log = LogFactory.getLog(RemoteCacheConfigurationDAOBaseImpl.class);
    /**
     * Static, so a context given to any one instance serves every caller of getDAO.
     */
    private static ApplicationContext applicationContext;
    
    public void setApplicationContext(ApplicationContext _applicationContext) {
        applicationContext = _applicationContext;
    }
        
    /**
     * Returns the bean registered as the transactional DAO. It comes from the stored context when
     * Spring has set it, and otherwise from SpringServiceLocator under the same bean name.
     */
    public static RemoteCacheConfigurationDAO getDAO() {
        if(applicationContext!=null) {
            return (RemoteCacheConfigurationDAO)applicationContext.getBean("com.kt.cacheconfig.dao.RemoteCacheConfigurationDAO.transaction");
        } else
            return (RemoteCacheConfigurationDAO)SpringServiceLocator.getBean("com.kt.cacheconfig.dao.RemoteCacheConfigurationDAO.transaction");
    }
	public RemoteCacheConfigurationDAOBaseImpl() {
	}
	public List<RemoteCacheConfiguration> findByType(int type) {
		return findByType(type, -1, -1, null);
	}	public List<RemoteCacheConfiguration> findByType(int type, int start, int maxResults) {
		return findByType(type, start, maxResults, null);
	}    public List<RemoteCacheConfiguration> findByType(int type, int start, int maxResults, OrderByComparator obc) {
		// A start or maxResults of -1 leaves that limit unset, so findByType(type) returns every
		// match. For example, start 2 and maxResults 3 yield at most three rows, beginning with
		// the third.
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM com.kt.cacheconfig.model.RemoteCacheConfiguration WHERE ");


        query.append("type = ?");

		query.append(" ");

		// Without a comparator no ORDER BY is added, and the rows come back in whatever order the
		// database returns them.
		if (obc != null) {
			query.append("ORDER BY ");
			query.append(obc.getOrderBy());
		}

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		// The type becomes the value of the query's single ? placeholder.
		qPos.add(type);

		if (maxResults != -1) {
			q.setMaxResults(maxResults);
		}

		if (start != -1) {
			q.setFirstResult(start);
		}

		List<RemoteCacheConfiguration> list = (List<RemoteCacheConfiguration>)q.list();

		return list;
	}

	public RemoteCacheConfiguration findByType_First(int type, OrderByComparator obc)
		throws NoSuchRemoteCacheConfigurationException {
		// Offset 0 and a limit of 1 fetch one row, so the comparator's ordering decides which
		// configuration counts as first.
		List<RemoteCacheConfiguration> list = findByType(type, 0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No RemoteCacheConfiguration exists with the key {");

			msg.append("type=" + type);

			msg.append("}");

			throw new NoSuchRemoteCacheConfigurationException(msg.toString());
		}

		return list.get(0);
	}

	public RemoteCacheConfiguration findByType_Last(int type, OrderByComparator obc)
		throws NoSuchRemoteCacheConfigurationException {
		// The count locates the final row: with 5 matches the query starts at offset 4, and the
		// single remaining row is returned.
		int count = countByType(type);

		List<RemoteCacheConfiguration> list = findByType(type, count - 1, count,
				obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No RemoteCacheConfiguration exists with the key {");

			msg.append("type=" + type);

			msg.append("}");

			throw new NoSuchRemoteCacheConfigurationException(msg.toString());
		}

		return list.get(0);
	}

	public void removeByType(int type) {
		// Each match is loaded first and then removed one by one through the inherited remove.
		for (RemoteCacheConfiguration remoteCacheConfiguration : findByType(type)) {
			remove(remoteCacheConfiguration);
		}
	}



	public void removeAll() {
		for (RemoteCacheConfiguration remoteCacheConfiguration : findAll()) {
			remove(remoteCacheConfiguration);
		}
	}

	public boolean existsType(int type) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT 1 ");
		query.append("FROM com.kt.cacheconfig.model.RemoteCacheConfiguration WHERE ");

        query.append("type = ?");

		query.append(" ");

		Query q = session.createQuery(query.toString());

		// Only the presence of a row matters, so at most one is fetched.
		q.setMaxResults(1);

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(type);

		return !q.list().isEmpty();
	}

	public int countByType(int type) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");
		query.append("FROM com.kt.cacheconfig.model.RemoteCacheConfiguration WHERE ");

        query.append("type = ?");

		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(type);

		Long count = null;

		// COUNT(*) yields one Long. If no row or a null comes back, the count falls back to 0
		// before narrowing to int.
		Iterator<Long> itr = q.list().iterator();

		if (itr.hasNext()) {
			count = itr.next();
		}

        if (count==null) {
            count = new Long(0);
        }

		return count.intValue();
	}

	/**
	 * Counts every configuration regardless of type, with the same zero fallback as countByType.
	 */
	public int countAll() {
		Session session = getSession();

		Query q = session.createQuery("SELECT COUNT(*) FROM com.kt.cacheconfig.model.RemoteCacheConfiguration");

		Long count = null;

		Iterator<Long> itr = q.list().iterator();

		if (itr.hasNext()) {
			count = itr.next();
		}

        if (count==null) {
            count = new Long(0);
        }

		return count.intValue();
	}


}
