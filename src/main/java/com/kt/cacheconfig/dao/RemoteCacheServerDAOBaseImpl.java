/*
 * Implements the server DAO's queries, all filtered on remoteCacheConfigurationId, as Hibernate
 * query strings run on the inherited session. The shorter finders pass -1 placeholders into the
 * four-argument form, which the first and last lookups and the bulk removal reuse. The last lookup
 * first counts the matching servers to find the final offset. getDAO reads a static Spring context
 * set through ApplicationContextAware and falls back to SpringServiceLocator when no context was
 * set.
 */
package com.kt.cacheconfig.dao;

import com.kt.cacheconfig.NoSuchRemoteCacheServerException;
import com.kt.cacheconfig.model.RemoteCacheServer;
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

public abstract class RemoteCacheServerDAOBaseImpl
	extends AbstractHibernateDao<RemoteCacheServer,Long>
	implements ApplicationContextAware {
    private static Log _log = LogFactory.getLog(RemoteCacheServerDAOBaseImpl.class);
    /**
     * Shared by every instance and by the static getDAO, so a context set once serves all lookups.
     */
    private static ApplicationContext applicationContext;
    
    public void setApplicationContext(ApplicationContext _applicationContext) {
        applicationContext = _applicationContext;
    }
    
    /**
     * Both branches look up the same transactional bean name and cast it to the server DAO
     * interface.
     */
    public static RemoteCacheServerDAO getDAO() {
        if(applicationContext!=null) {
            return (RemoteCacheServerDAO)applicationContext.getBean("com.kt.cacheconfig.dao.RemoteCacheServerDAO.transaction");
        } else
            return (RemoteCacheServerDAO)SpringServiceLocator.getBean("com.kt.cacheconfig.dao.RemoteCacheServerDAO.transaction");
    }
	public RemoteCacheServerDAOBaseImpl() {
	}

	/**
	 * A value of -1 for start and maxResults means no offset and no limit, so all servers of the
	 * configuration are returned.
	 */
	public List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		return findByRemoteCacheConfigurationId(remoteCacheConfigurationId, -1, -1, null);
	}

	public List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId,
		int start, int maxResults) {
		return findByRemoteCacheConfigurationId(remoteCacheConfigurationId, start, maxResults, null);
	}

	public List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId,
		int start, int maxResults, OrderByComparator obc) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("FROM com.kt.cacheconfig.model.RemoteCacheServer WHERE ");


        query.append("remoteCacheConfigurationId = ?");

		query.append(" ");

		// The comparator's ORDER BY text is appended verbatim after the where clause. Without a
		// comparator, row order is left to the database.
		if (obc != null) {
			query.append("ORDER BY ");
			query.append(obc.getOrderBy());
		}

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		// The configuration id, passed as a long, is the value for the single ? placeholder.
		qPos.add(remoteCacheConfigurationId);

		// For example, start 10 and maxResults 5 return up to five servers, beginning at the
		// eleventh match.
		if (maxResults != -1) {
			q.setMaxResults(maxResults);
		}

		if (start != -1) {
			q.setFirstResult(start);
		}

		List<RemoteCacheServer> list = (List<RemoteCacheServer>)q.list();

		return list;
	}

	public RemoteCacheServer findByRemoteCacheConfigurationId_First(long remoteCacheConfigurationId,
		OrderByComparator obc) throws NoSuchRemoteCacheServerException {
		// Offset 0 and a limit of 1 fetch only the first server under the comparator's order.
		List<RemoteCacheServer> list = findByRemoteCacheConfigurationId(remoteCacheConfigurationId,
				0, 1, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No RemoteCacheServer exists with the key {");

			msg.append("remoteCacheConfigurationId=" + remoteCacheConfigurationId);

			msg.append("}");

			throw new NoSuchRemoteCacheServerException(msg.toString());
		}

		return list.get(0);
	}

	public RemoteCacheServer findByRemoteCacheConfigurationId_Last(long remoteCacheConfigurationId,
		OrderByComparator obc) throws NoSuchRemoteCacheServerException {
		// With 3 servers the query starts at offset 2 with a limit of 3, leaving just the last
		// server, which list.get(0) returns.
		int count = countByRemoteCacheConfigurationId(remoteCacheConfigurationId);

		List<RemoteCacheServer> list = findByRemoteCacheConfigurationId(remoteCacheConfigurationId,
				count - 1, count, obc);

		if (list.size() == 0) {
			StringBuilder msg = new StringBuilder();

			msg.append("No RemoteCacheServer exists with the key {");

			msg.append("remoteCacheConfigurationId=" + remoteCacheConfigurationId);

			msg.append("}");

			throw new NoSuchRemoteCacheServerException(msg.toString());
		}

		return list.get(0);
	}

	public void removeByRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		// Loads all servers of the configuration, then deletes them one at a time through the
		// inherited remove.
		for (RemoteCacheServer remoteCacheServer : findByRemoteCacheConfigurationId(
				remoteCacheConfigurationId)) {
			remove(remoteCacheServer);
		}
	}



	public void removeAll() {
		for (RemoteCacheServer remoteCacheServer : findAll()) {
			remove(remoteCacheServer);
		}
	}

	public boolean existsRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT 1 ");
		query.append("FROM com.kt.cacheconfig.model.RemoteCacheServer WHERE ");

        query.append("remoteCacheConfigurationId = ?");

		query.append(" ");

		Query q = session.createQuery(query.toString());

		// A single row is enough to prove existence, so the result is capped at one.
		q.setMaxResults(1);

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(remoteCacheConfigurationId);

		return !q.list().isEmpty();
	}

	public int countByRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		Session session = getSession();

		StringBuilder query = new StringBuilder();

		query.append("SELECT COUNT(*) ");
		query.append("FROM com.kt.cacheconfig.model.RemoteCacheServer WHERE ");

        query.append("remoteCacheConfigurationId = ?");

		query.append(" ");

		Query q = session.createQuery(query.toString());

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(remoteCacheConfigurationId);

		Long count = null;

		// The COUNT(*) result arrives as a one-element list holding a Long. An absent or null
		// value becomes 0 before intValue narrows it.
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
	 * Counts servers across all configurations, using the same null-to-zero fallback.
	 */
	public int countAll() {
		Session session = getSession();

		Query q = session.createQuery("SELECT COUNT(*) FROM com.kt.cacheconfig.model.RemoteCacheServer");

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
