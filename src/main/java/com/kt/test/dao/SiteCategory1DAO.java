/*
 * Generic DAO contract for SiteCategory1 entities identified by a composite SiteCategory1PK key,
 * plus removal of all rows and a count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.SiteCategory1;
import com.kt.test.model.SiteCategory1PK;

public interface SiteCategory1DAO extends GenericDao<SiteCategory1, SiteCategory1PK> {

  void removeAll();

  int countAll();

}
