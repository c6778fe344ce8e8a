/*
 * Generic DAO contract for Site entities with Long keys, adding lookups, removal, existence checks
 * and counts by name. findByName comes in plain, paged (start, maxResults) and ordered forms. The
 * _First and _Last variants declare the checked NoSuchSiteException.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchSiteException;
import com.kt.test.model.Site;

import java.util.List;

public interface SiteDAO extends GenericDao<Site, Long> {

  List<Site> findByName(String name);

  List<Site> findByName(String name, int start, int maxResults);

  List<Site> findByName(String name, int start, int maxResults, OrderByComparator obc);

  Site findByName_First(String name, OrderByComparator obc)
  throws NoSuchSiteException;

  Site findByName_Last(String name, OrderByComparator obc)
  throws NoSuchSiteException;

  void removeByName(String name);

  void removeAll();

  boolean existsName(String name);

  int countByName(String name);

  int countAll();

}
