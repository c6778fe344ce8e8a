/*
 * Generic DAO contract for CollectionModule entities keyed by Long, plus removal of all rows and a
 * total count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.CollectionModule;

public interface CollectionModuleDAO extends GenericDao<CollectionModule, Long> {

  void removeAll();

  int countAll();

}
