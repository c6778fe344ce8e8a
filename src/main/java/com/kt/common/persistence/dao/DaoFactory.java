package com.kt.common.persistence.dao;

import com.kt.common.persistence.dao.hibernate.HibernateUtil;

import org.hibernate.SessionFactory;

/**
 * Responsible to instantiate the DAO object.
 */

public class DaoFactory {
	public static <T extends GenericDao> T getDao(Class<T> clazz) {
		return getDao(clazz, null, null);
	}

	public static <T extends GenericDao> T getDao(Class<T> clazz, SessionFactory sessionFactory) {
		return getDao(clazz, null, sessionFactory);
	}

	/**
	 * Instantiate the DAO object.
	 *
	 * @param clazz indicating class
	 * @param cl indicating classloader
	 * @param sessionFactory session factory to use, or null for the default one
	 * @return the DAO instance
	 */

	public static <T extends GenericDao> T getDao(Class<T> clazz, ClassLoader cl, SessionFactory sessionFactory) {
		// clazz is reloaded by name, through cl when one is given, so the instance may come from a
		// different class loader than clazz. A null sessionFactory selects HibernateUtil's
		// default. Any failure becomes a RuntimeException that names the class.
		T dao = null;

		try {
			if (cl != null) {
				dao = (T) Class.forName(clazz.getName(), true, cl).newInstance();
			} else  {
				dao = (T) Class.forName(clazz.getName()).newInstance();
			}

			if (sessionFactory == null)
				dao.setSessionFactory(HibernateUtil.getSessionFactory());
			else
				dao.setSessionFactory(sessionFactory);
		}
		catch (Exception e) {
			throw new RuntimeException("Could not instantiate DAO class ["
										+ clazz.getName() + "]", e);
		}

		return dao;
	}
}
