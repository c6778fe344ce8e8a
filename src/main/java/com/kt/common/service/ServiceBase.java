/*
 * The DAO type D appears only in the bounds, where it ties each service to the DAO of the same
 * entity and key types.
 */
package com.kt.common.service;

import com.kt.common.persistence.dao.GenericDao;

import java.io.Serializable;
import java.util.List;

/**
 * Basic operations of a service over the DAO of one entity type.
 */
public interface ServiceBase<T, D extends GenericDao<T, PK>, PK extends Serializable> {

	List<T> findAll();

	T findById(PK id);

	/**
	 * Saves a new entity or updates a stored one.
	 */
	void update(T entity);

	void remove(T entity);
}
