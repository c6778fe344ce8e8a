package com.kt.common.persistence.dao.hibernate;

import com.kt.common.service.SpringServiceLocator;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * The program's session factory (the gpSessionFactory bean), and a session bound to the current
 * thread for code that runs outside Spring transactions: currentSession() opens it with a
 * transaction, the DAOs of this thread use it, and closeSession() commits and closes it.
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
			session = getSessionFactory().openSession();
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
		return session != null && session.getSessionFactory() == sessionFactory ? session : null;
	}
}
