/*
 * Every call fetches its session afresh through getSession(), so the DAO holds no session between
 * calls. update() chooses between save, nothing or replacement from the entity's key and the
 * session's state.
 */
package com.kt.common.persistence.dao.hibernate;

import com.kt.common.data.IBaseModel;
import com.kt.common.persistence.dao.GenericDao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionImplementor;

/**
 * GenericDao on Hibernate. The entity class is the first type argument given to this class by
 * the DAO's class hierarchy. The session is the one HibernateUtil has opened for this thread, or
 * else the session factory's current (Spring transaction) session.
 */
public abstract class AbstractHibernateDao<T, PK extends Serializable> implements GenericDao<T, PK> {

	private final Class<T> entityClass;

	private SessionFactory sessionFactory;

	@SuppressWarnings("unchecked")
	public AbstractHibernateDao() {
		Class<?> clazz = getClass();
		// For FooDao extends BaseFooDao extends AbstractHibernateDao<Foo, Long>, the loop stops at
		// BaseFooDao and the entity class is Foo; a raw superclass there makes the
		// ParameterizedType cast throw ClassCastException.
		while (clazz.getSuperclass() != AbstractHibernateDao.class) {
			clazz = clazz.getSuperclass();
		}
		Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
		entityClass = (Class<T>) type;
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	protected Session getSession() {
		Session session = HibernateUtil.getThreadSession(sessionFactory);
		// A thread session is taken only when it comes from this same factory.
		return session != null ? session : sessionFactory.getCurrentSession();
	}

	@SuppressWarnings("unchecked")
	public List<T> findAll() {
		return getSession().createCriteria(entityClass).list();
	}

	@SuppressWarnings("unchecked")
	public T findById(PK id) {
		return (T) getSession().get(entityClass, id);
	}

	public void update(T entity) {
		Session session = getSession();
		// The cast needs a SessionImplementor, which Hibernate's own sessions are; a null id means
		// the key has yet to be generated on save.
		Serializable id = sessionFactory.getClassMetadata(entityClass).getIdentifier(entity, (SessionImplementor) session);
		// An entity that the session already holds falls through both branches, and its changes
		// are flushed with the session.
		if (id == null) {
			session.save(entity);
		} else if (!session.contains(entity)) {
			// Inserts an entity whose assigned key is not stored yet; else the given object takes
			// the place of the stored copy, so that it and its new children become the persistent ones.
			Object stored = session.get(entityClass, id);
			if (stored == null) {
				session.save(entity);
			} else {
				session.evict(stored);
				session.update(entity);
			}
		}
	}

	public void remove(IBaseModel entity) {
		Session session = getSession();
		// A detached entity is merged first, and the persistent copy that merge returns is the one
		// deleted.
		session.delete(session.contains(entity) ? entity : session.merge(entity));
	}
}
