/*
 * Holds no state but the DAO, which must be set before any other call; each method returns exactly
 * what the DAO returns.
 */
package com.kt.common.service;

import com.kt.common.data.IBaseModel;
import com.kt.common.persistence.dao.GenericDao;

import java.io.Serializable;
import java.util.List;

/**
 * ServiceBase that hands every call to its DAO.
 */
public abstract class AbstractServiceBaseImpl<T, D extends GenericDao<T, PK>, PK extends Serializable>
		implements ServiceBase<T, D, PK> {

	private D dao;

	public D getDao() {
		return dao;
	}

	public void setDao(D dao) {
		this.dao = dao;
	}

	public List<T> findAll() {
		return dao.findAll();
	}

	public T findById(PK id) {
		return dao.findById(id);
	}

	public void update(T entity) {
		dao.update(entity);
	}

	public void remove(T entity) {
		// The cast throws ClassCastException for an entity that is not an IBaseModel.
		dao.remove((IBaseModel) entity);
	}
}
