/*
 * Implements the SiteCategory2 service by handing each call to the inherited DAO, keyed by
 * SiteCategory2PK. Spring passes its context to setApplicationContext, which keeps it in a static
 * field. The static getService uses that field to look up the transactional service bean by name.
 * When no context has been set, it asks SpringServiceLocator for the same bean instead.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.dao.SiteCategory2DAO;
import com.kt.test.model.SiteCategory2;
import com.kt.test.model.SiteCategory2PK;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * インターフェース <code>SiteCategory2Service</code>
 * の主な実装を簡素化するためのスーパクラス型です。
 *
 * @see SiteCategory2ServiceImpl
 * @see SiteCategory2Service
 */
public abstract class SiteCategory2ServiceBaseImpl extends
    AbstractServiceBaseImpl<SiteCategory2, SiteCategory2DAO, SiteCategory2PK>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(SiteCategory2ServiceBaseImpl.class);

  /**
   * Static and shared by all instances, so the last context set wins; it stays null until Spring
   * calls the setter.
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
  public static SiteCategory2Service getService() {
    // A null context routes the lookup to the locator under the same bean name.
    if (applicationContext != null) {
      return (SiteCategory2Service) applicationContext
                      .getBean("com.kt.test.service.SiteCategory2Service.transaction");
    }
    // SpringService動作でない場合は、SpringServiceLocatorから取得する。
    return (SiteCategory2Service) SpringServiceLocator
                                    .getBean("com.kt.test.service.SiteCategory2Service.transaction");
  }

  public void removeAll() {
    getDao().removeAll();
  }

  public int countAll() {
    return getDao().countAll();
  }

}
