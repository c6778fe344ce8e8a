/*
 * Implements the SiteStatusType service, with Long keys, by handing removeAll and countAll to the
 * inherited DAO. Spring passes its context to setApplicationContext, which keeps it in a static
 * field. The static getService reads that field to look up the transactional service bean by name.
 * When the field is still null, getService asks SpringServiceLocator for the same bean instead.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.dao.SiteStatusTypeDAO;
import com.kt.test.model.SiteStatusType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * インターフェース <code>SiteStatusTypeService</code>
 * の主な実装を簡素化するためのスーパクラス型です。
 *
 * @see SiteStatusTypeServiceImpl
 * @see SiteStatusTypeService
 */
public abstract class SiteStatusTypeServiceBaseImpl extends
    AbstractServiceBaseImpl<SiteStatusType, SiteStatusTypeDAO, Long>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(SiteStatusTypeServiceBaseImpl.class);

  /**
   * Static per class, so it is shared by all instances and by getService; it stays null until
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
  public static SiteStatusTypeService getService() {
    if (applicationContext != null) {
      return (SiteStatusTypeService) applicationContext
                      .getBean("com.kt.test.service.SiteStatusTypeService.transaction");
    }
    // Not in Service Spring, try Service Locator
    return (SiteStatusTypeService) SpringServiceLocator
                                    .getBean("com.kt.test.service.SiteStatusTypeService.transaction");
  }

  public void removeAll() {
    getDao().removeAll();
  }

  public int countAll() {
    return getDao().countAll();
  }
}
