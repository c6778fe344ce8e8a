/*
 * Implements the TestSmallEntity service by forwarding each find, removal and count on the
 * testProp string to the inherited DAO, with its arguments unchanged. It also keeps a TestEntity
 * DAO and a TestEntity service; each is stored and returned as given by its setter and getter, and
 * is null until set. Spring passes its context to setApplicationContext, which keeps it in a
 * static field. The static getService reads that field to fetch the transactional service bean by
 * name, and SpringServiceLocator supplies it when the field is null.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestSmallEntityException;
import com.kt.test.dao.TestEntityDAO;
import com.kt.test.dao.TestSmallEntityDAO;
import com.kt.test.model.TestSmallEntity;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * インターフェース <code>TestSmallEntityService</code>
 * の主な実装を簡素化するためのスーパクラス型です。
 *
 * @see TestSmallEntityServiceImpl
 * @see TestSmallEntityService
 */
public abstract class TestSmallEntityServiceBaseImpl extends
    AbstractServiceBaseImpl<TestSmallEntity, TestSmallEntityDAO, Long>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(TestSmallEntityServiceBaseImpl.class);

  /**
   * Static, so it is shared by every instance and read by the static getService; it is null until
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
  public static TestSmallEntityService getService() {
    // A null context means the class is used outside Spring's injection, so the locator is asked
    // for the same bean name instead.
    if (applicationContext != null) {
      return (TestSmallEntityService) applicationContext
                      .getBean("com.kt.test.service.TestSmallEntityService.transaction");
    }
    // Not in Service Spring, try Service Locator
    return (TestSmallEntityService) SpringServiceLocator
                                    .getBean("com.kt.test.service.TestSmallEntityService.transaction");
  }

  // 関連する TestEntity の DAO およびサービスです。
  protected com.kt.test.dao.TestEntityDAO testEntityDAO;

  /**
   * Protected, so subclasses can reach it directly as well as through the getter; it is null until
   * setTestEntityService is called.
   */
  protected com.kt.test.service.TestEntityService testEntityService;

  /**
   * 関連付けた{@link TestEntityDAO}を取得します。<p/>
   *
   * @return 現在の<code>testEntityDAO</code>です。
   */
  public com.kt.test.dao.TestEntityDAO getTestEntityDAO() {
    // Returns whatever setTestEntityDAO last stored, or null if the setter was never called.
    return testEntityDAO;
  }

  /**
   * 関連付ける{@link TestEntityDAO}を設定します。<p/>
   *
   * @param testEntityDAO 設定する<code>TestEntity</code>DAO
   */
  public void setTestEntityDAO(com.kt.test.dao.TestEntityDAO testEntityDAO) {
    // There is no null check, so passing null clears the reference.
    this.testEntityDAO = testEntityDAO;
  }

  /**
   * 関連付けた{@link com.kt.test.service.TestEntityService}を取得します。<p/>
   *
   * @return 現在の<code>testEntityService</code>です。
   */
  public com.kt.test.service.TestEntityService getTestEntityService() {
    return testEntityService;
  }

  /**
   * 関連付ける{@link com.kt.test.service.TestEntityService}を設定します。<p/>
   *
   * @param testEntityService 設定する<code>TestEntity</code>サービス
   */
  public void setTestEntityService(com.kt.test.service.TestEntityService testEntityService) {
    this.testEntityService = testEntityService;
  }

  public List<TestSmallEntity> findByTestProp(String testProp) {
    return getDao().findByTestProp(testProp);
  }

  /**
   * start and maxResults are passed on unchecked; for example, start 10 and maxResults 5 asks the
   * DAO for at most 5 matches from index 10.
   */
  public List<TestSmallEntity> findByTestProp(String testProp, int start,
      int maxResults) {
    return getDao()
               .findByTestProp(testProp, start, maxResults);
  }

  public List<TestSmallEntity> findByTestProp(String testProp, int start,
      int maxResults, OrderByComparator orderByComparator) {
    return getDao().findByTestProp(testProp, start, maxResults,
        orderByComparator);
  }

  /**
   * NoSuchTestSmallEntityException from the DAO is not caught, so a testProp with no match reaches
   * the caller; findByTestProp_Last behaves alike.
   */
  public TestSmallEntity findByTestProp_First(String testProp,
                                              OrderByComparator orderByComparator)
      throws NoSuchTestSmallEntityException {

    return getDao().findByTestProp_First(testProp, orderByComparator);
  }

  public TestSmallEntity findByTestProp_Last(String testProp,
                                             OrderByComparator orderByComparator)
      throws NoSuchTestSmallEntityException {

    return getDao().findByTestProp_Last(testProp, orderByComparator);
  }

  /**
   * Returns nothing, so use countByTestProp first when the number removed matters.
   */
  public void removeByTestProp(String testProp) {
    getDao().removeByTestProp(testProp);
  }

  public void removeAll() {
    getDao().removeAll();
  }

  public int countByTestProp(String testProp) {
    return getDao().countByTestProp(testProp);
  }

  public int countAll() {
    return getDao().countAll();
  }
}
