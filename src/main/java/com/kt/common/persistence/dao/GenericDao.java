/*
 * The entity type T and the key type PK fix the signatures, but remove() takes any IBaseModel
 * rather than a T.
 */
package com.kt.common.persistence.dao;

import com.kt.common.data.IBaseModel;

import java.io.Serializable;
import java.util.List;

import org.hibernate.SessionFactory;

/**
 * Basic persistence operations of one entity type with primary key type PK.
 */
public interface GenericDao<T, PK extends Serializable> {

	/**
	 * AbstractHibernateDao reads its sessions from this factory, so there it must be set before
	 * any other call.
	 */
	void setSessionFactory(SessionFactory sessionFactory);

	List<T> findAll();

	/**
	 * @return the entity with that key, or null when none exists
	 */
	T findById(PK id);

	/**
	 * Saves a new entity (one without a key yet, or whose key is not stored) or updates a stored one.
	 */
	void update(T entity);

	void remove(IBaseModel entity);
}
