/*
 * Generic DAO contract for CollectionObjectType entities with Long keys, adding whole-table
 * removal and a row count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.CollectionObjectType;

public interface CollectionObjectTypeDAO extends GenericDao<CollectionObjectType, Long> {

  void removeAll();

  int countAll();

}
