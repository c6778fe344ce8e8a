/*
 * Generic DAO contract for SiteCategory2 entities identified by a composite SiteCategory2PK key,
 * plus removal of all rows and a count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.SiteCategory2;
import com.kt.test.model.SiteCategory2PK;

public interface SiteCategory2DAO extends GenericDao<SiteCategory2, SiteCategory2PK> {

  void removeAll();

  int countAll();

}
