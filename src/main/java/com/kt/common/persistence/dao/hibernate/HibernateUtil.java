/*
 * The ThreadLocal holds at most one session per thread. currentSession() opens it once and returns
 * it to every later call, getThreadSession() lets AbstractHibernateDao pick it up, and
 * closeSession() unbinds, commits and closes it. Every currentSession() must be matched by
 * closeSession() on the same thread, or the session and its open transaction stay bound to that
 * thread.
 */
package com.kt.common.persistence.dao.hibernate;

import com.kt.common.service.SpringServiceLocator;

import java.io.Serializable;
import java.util.Arrays;

import org.hibernate.EmptyInterceptor;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.type.Type;

/**
 * The program's session factory (the gpSessionFactory bean), and a session bound to the current
 * thread for code that runs outside Spring transactions: currentSession() opens it with a
 * transaction, the DAOs of this thread use it, and closeSession() commits and closes it. Rows
 * that the thread only reads are not written back (see ReadNullStringInterceptor).
 */
public class HibernateUtil {

	public static final String SESSION_FACTORY = "gpSessionFactory";

	private static final ThreadLocal<Session> SESSION = new ThreadLocal<Session>();

	public static SessionFactory getSessionFactory() {
		return (SessionFactory) SpringServiceLocator.getBean(SESSION_FACTORY);
	}

	public static Session currentSession() {
		Session session = SESSION.get();
		if (session == null) {
			session = getSessionFactory().withOptions().interceptor(new ReadNullStringInterceptor()).openSession();
			session.beginTransaction();
			SESSION.set(session);
		}
		return session;
	}

	public static void closeSession() {
		Session session = SESSION.get();
		if (session == null) {
			return;
		}
		// Unbinding comes first, so even a failed commit leaves the thread free to open a fresh
		// session.
		SESSION.remove();
		try {
			Transaction tx = session.getTransaction();
			if (tx.isActive()) {
				tx.commit();
			}
		} finally {
			session.close();
		}
	}

	/**
	 * @return the session that currentSession() opened on this thread for that factory, or null
	 */
	static Session getThreadSession(SessionFactory sessionFactory) {
		Session session = SESSION.get();
		// The factory is compared by identity, so a DAO wired to a different factory gets null and
		// falls back to that factory's current session.
		return session != null && session.getSessionFactory() == sessionFactory ? session : null;
	}

	/**
	 * The models' getters read "" for a String column that holds NULL. Such a property is
	 * unchanged, so the commit in closeSession() does not write "" into a row that was only read.
	 */
	private static class ReadNullStringInterceptor extends EmptyInterceptor {

		private static final long serialVersionUID = 1L;

		@Override
		public int[] findDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
				String[] propertyNames, Type[] types) {
			// With no earlier state to compare, null leaves the check to Hibernate.
			if (previousState == null) {
				return null;
			}
			int[] dirty = new int[currentState.length];
			int count = 0;
			boolean nullRead = false;
			for (int i = 0; i < currentState.length; i++) {
				// For previous [null, "A", set] and current ["", "B", set], the first property is
				// a null read, index 1 is dirty and the collection is skipped, so [1] is returned;
				// previous [null] with current [""] alone returns an empty array, so nothing
				// counts as dirty.
				if (previousState[i] == null && "".equals(currentState[i])) {
					nullRead = true;
				}
				else if (!types[i].isCollectionType() && !types[i].isEqual(previousState[i], currentState[i])) {
					dirty[count++] = i;
				}
			}
			// Without such a property, Hibernate's own dirty check decides.
			return nullRead ? Arrays.copyOf(dirty, count) : null;
		}
	}
}
