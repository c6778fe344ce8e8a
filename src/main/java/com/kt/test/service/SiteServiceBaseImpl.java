/*
 * Implements the Site service by forwarding every lookup, removal and count to the inherited DAO
 * with its arguments unchanged. Matching, paging, ordering and empty results are therefore all
 * decided by the DAO. Spring passes its context to setApplicationContext, which keeps it in a
 * static field. The static getService reads that field to fetch the transactional service bean by
 * name, and uses SpringServiceLocator instead while the field is null.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchSiteException;
import com.kt.test.dao.SiteDAO;
import com.kt.test.model.Site;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * インターフェース <code>SiteService</code>
 * の主な実装を簡素化するためのスーパクラス型です。
 *
 * @see SiteServiceImpl
 * @see SiteService
 */
public abstract class SiteServiceBaseImpl extends
    AbstractServiceBaseImpl<Site, SiteDAO, Long>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(SiteServiceBaseImpl.class);

  /**
   * Static, so one context serves every instance and the static getService; it is null until
   * Spring calls the setter.
   */
  private static ApplicationContext applicationContext;

  /**
   * 現在のアプリケーションコンテキストの情報を指定して呼び出します。
   */
  @Override
  public void setApplicationContext(ApplicationContext applicationContext) {
    this.applicationContext = applicationContext;
  }

  /**
   * 現在のトランザクション機能付のサービスを取得します。
   */
  public static SiteService getService() {
    if (applicationContext != null) {
      return (SiteService) applicationContext
                      .getBean("com.kt.test.service.SiteService.transaction");
    }
    // Not in Service Spring, try Service Locator
    return (SiteService) SpringServiceLocator
                                 .getBean("com.kt.test.service.SiteService.transaction");
  }

  public List<Site> findByName(String siteName) {
    return getDao().findByName(siteName);
  }

  /**
   * start and maxResults are not checked here; for example, start 20 and maxResults 10 reach the
   * DAO exactly as given.
   */
  public List<Site> findByName(String siteName, int start, int maxResults) {
    return getDao().findByName(siteName, start, maxResults);
  }

  public List<Site> findByName(String siteName, int start, int maxResults,
      OrderByComparator orderByComparator) {
    return getDao()
              .findByName(siteName, start, maxResults, orderByComparator);
  }

  /**
   * NoSuchSiteException from the DAO is not caught, so a name with no match reaches the caller;
   * findByName_Last behaves the same.
   */
  public Site findByName_First(String siteName,
                               OrderByComparator orderByComparator)
      throws NoSuchSiteException {

    return getDao().findByName_First(siteName, orderByComparator);
  }

  public Site findByName_Last(String siteName,
                              OrderByComparator orderByComparator)
      throws NoSuchSiteException {

    return getDao().findByName_Last(siteName, orderByComparator);
  }

  /**
   * Returns nothing, so call countByName first if the number of deleted sites matters.
   */
  public void removeByName(String siteName) {
    getDao().removeByName(siteName);
  }

  public void removeAll() {
    getDao().removeAll();
  }

  public int countByName(String siteName) {
    return getDao().countByName(siteName);
  }

  public int countAll() {
    return getDao().countAll();
  }
}
