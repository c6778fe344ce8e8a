/*
 * Implements the TestEntity service by forwarding each call to the inherited DAO with its
 * arguments unchanged. It covers three criteria: a pair of string properties, one int property and
 * one date. Each criterion has the same set of plain, paged and ordered finds, first and last
 * finds, a removal and a count. Spring passes its context to setApplicationContext, which keeps it
 * in a static field. The static getService reads that field to fetch the transactional service
 * bean by name, and SpringServiceLocator supplies it while the field is null.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestEntityException;
import com.kt.test.dao.TestEntityDAO;
import com.kt.test.model.TestEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * インターフェース <code>TestEntityService</code>
 * の主な実装を簡素化するためのスーパクラス型です。
 *
 * @see TestEntityServiceImpl
 * @see TestEntityService
 */
public abstract class TestEntityServiceBaseImpl extends
    AbstractServiceBaseImpl<TestEntity, TestEntityDAO, Long>
    implements ApplicationContextAware {

  private static Log _log = LogFactory.getLog(TestEntityServiceBaseImpl.class);

  /**
   * Static per class, so it is shared by all instances and by getService; the last context set
   * wins.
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
  public static TestEntityService getService() {
    // A non-null context is used first; null means Spring has not injected one, as happens outside
    // the container, so the locator is asked for the same bean name.
    if (applicationContext != null) {
      return (TestEntityService) applicationContext
                      .getBean("com.kt.test.service.TestEntityService.transaction");
    }
    // Not in Service Spring, try Service Locator
    return (TestEntityService) SpringServiceLocator
                                    .getBean("com.kt.test.service.TestEntityService.transaction");
  }

  /**
   * Both strings go to the DAO together as one combined condition; how null values are treated is
   * left to the DAO.
   */
  public List<TestEntity> findByPropStrings(String propString1,
      String propString2) {
    return getDao()
              .findByPropStrings(propString1, propString2);
  }

  /**
   * start and maxResults pass through unchecked; for example, start 0 and maxResults 25 asks the
   * DAO for the first page of at most 25 matches.
   */
  public List<TestEntity> findByPropStrings(String propString1,
      String propString2, int start, int maxResults) {
    return getDao()
              .findByPropStrings(propString1, propString2, start, maxResults);
  }

  public List<TestEntity> findByPropStrings(String propString1,
      String propString2, int start, int maxResults,
      OrderByComparator orderByComparator) {
    return getDao()
        .findByPropStrings(propString1, propString2, start, maxResults,
                           orderByComparator);
  }

  /**
   * NoSuchTestEntityException thrown by the DAO when nothing matches is not caught here, so it
   * reaches the caller as is; the same holds for every other _First and _Last find.
   */
  public TestEntity findByPropStrings_First(String propString1,
      String propString2, OrderByComparator orderByComparator)
      throws NoSuchTestEntityException {

    return getDao().findByPropStrings_First(propString1, propString2,
                                            orderByComparator);
  }

  public TestEntity findByPropStrings_Last(String propString1,
      String propString2, OrderByComparator orderByComparator)
      throws NoSuchTestEntityException {

    return getDao().findByPropStrings_Last(propString1, propString2,
        orderByComparator);
  }

  /**
   * propInt is a primitive, so unlike the string and date criteria this one can never be null.
   */
  public List<TestEntity> findByPropInt(int propInt) {
    return getDao().findByPropInt(propInt);
  }

  public List<TestEntity> findByPropInt(int propInt, int start, int maxResults) {
    return getDao().findByPropInt(propInt, start, maxResults);
  }

  public List<TestEntity> findByPropInt(int propInt, int start, int maxResults,
      OrderByComparator orderByComparator) {
    return getDao()
              .findByPropInt(propInt, start, maxResults, orderByComparator);
  }

  public TestEntity findByPropInt_First(int propInt,
                                        OrderByComparator orderByComparator)
      throws NoSuchTestEntityException {

    return getDao().findByPropInt_First(propInt, orderByComparator);
  }

  public TestEntity findByPropInt_Last(int propInt,
                                       OrderByComparator orderByComparator)
      throws NoSuchTestEntityException {

    return getDao().findByPropInt_Last(propInt, orderByComparator);
  }

  /**
   * The Date object is handed over as is; whether the match compares the full timestamp or only
   * part of it is decided by the DAO.
   */
  public List<TestEntity> findByDate(Date propDate) {
    return getDao().findByDate(propDate);
  }

  public List<TestEntity> findByDate(Date propDate, int start, int maxResults) {
    return getDao().findByDate(propDate, start, maxResults);
  }

  public List<TestEntity> findByDate(Date propDate, int start, int maxResults,
      OrderByComparator orderByComparator) {
    return getDao()
              .findByDate(propDate, start, maxResults, orderByComparator);
  }

  public TestEntity findByDate_First(Date propDate,
                                     OrderByComparator orderByComparator)
      throws NoSuchTestEntityException {

    return getDao().findByDate_First(propDate, orderByComparator);
  }

  public TestEntity findByDate_Last(Date propDate,
                                    OrderByComparator orderByComparator)
      throws NoSuchTestEntityException {

    return getDao().findByDate_Last(propDate, orderByComparator);
  }

  /**
   * Removal returns nothing, so call countByPropStrings first if the number of deleted rows
   * matters; removeByPropInt and removeByDate behave alike.
   */
  public void removeByPropStrings(String propString1, String propString2) {
    getDao().removeByPropStrings(propString1, propString2);
  }

  public void removeByPropInt(int propInt) {
    getDao().removeByPropInt(propInt);
  }

  public void removeByDate(Date propDate) {
    getDao().removeByDate(propDate);
  }

  /**
   * Deletes every TestEntity through the DAO, regardless of any criterion.
   */
  public void removeAll() {
    getDao().removeAll();
  }

  public int countByPropStrings(String propString1, String propString2) {
    return getDao().countByPropStrings(propString1, propString2);
  }

  public int countByPropInt(int propInt) {
    return getDao().countByPropInt(propInt);
  }

  public int countByDate(Date propDate) {
    return getDao().countByDate(propDate);
  }

  public int countAll() {
    return getDao().countAll();
  }
}
