/*
 * Generic DAO contract for Collection entities with Long keys, plus whole-table removal and count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.Collection;

public interface CollectionDAO extends GenericDao<Collection, Long> {

  void removeAll();

  int countAll();
}
