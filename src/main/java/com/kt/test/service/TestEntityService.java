package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestEntityException;
import com.kt.test.dao.TestEntityDAO;
import com.kt.test.model.TestEntity;

import java.util.Date;
import java.util.List;

/**
 * <code>TestEntity</code>エンティティのサービスインターフェースです。
 *
 */
public interface TestEntityService
    extends ServiceBase<TestEntity, TestEntityDAO, Long> {

  /**
   * 異なるプロパティの組み合わせ条件下の<code>TestEntity</code>を検索します。<p/>
   * @param prop1 検索条件のpropString1値を指定します。
   * @param prop2 検索条件のpropString2値を指定します。
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByPropStrings(String prop1, String prop2);

  /**
   * 異なるプロパティの組み合わせ条件の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param prop1 検索条件のpropString1値を指定します。
   * @param prop2 検索条件のpropString2値を指定します。
   * @param start TestEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByPropStrings(String prop1, String prop2,
                                     int start, int maxResults);

  /**
   * 異なるプロパティの組み合わせ条件の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param prop1 検索条件のpropString1値を指定します。
   * @param prop2 検索条件のpropString2値を指定します。
   * @param start TestEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @param orderByComparator 並び順を指定する比較子です。
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByPropStrings(String prop1, String prop2,
                                     int start, int maxResults,
                                     OrderByComparator orderByComparator);

  /**
   * 異なるプロパティの組み合わせ条件下の<code>TestEntity</code>での最初のエンティティを検索します。<p/>
   * @param prop1 検索条件のpropString1値を指定します。
   * @param prop2 検索条件のpropString2値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestEntityException 該当する<code>TestEntity</code>が存在しない場合、発生されます。
   * @return 最初に該当する<code>TestEntity</code>を返します。
   */
  TestEntity findByPropStrings_First(String prop1, String prop2,
                                      OrderByComparator orderByComparator)
      throws NoSuchTestEntityException;

  /**
   * 異なるプロパティの組み合わせ条件下の<code>TestEntity</code>での最後のエンティティを検索します。<p/>
   * @param prop1 検索条件のpropString1値を指定します。
   * @param prop2 検索条件のpropString2値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestEntityException 該当する<code>TestEntity</code>が存在しない場合、発生されます。
   * @return 最後に該当する<code>TestEntity</code>を返します。
   */
  TestEntity findByPropStrings_Last(String prop1, String prop2,
                                    OrderByComparator orderByComparator)
      throws NoSuchTestEntityException;

  /**
   * プロパティの値の条件に対する<code>TestEntity</code>を検索します。<p/>
   * @param prop 検索条件のpropInt値を指定します。
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByPropInt(int prop);

  /**
   * プロパティの値の条件に対する<code>TestEntity</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param prop 検索条件のpropInt値を指定します。
   * @param start TestEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByPropInt(int prop, int start, int maxResults);

  /**
   * プロパティの値の条件に対する<code>TestEntity</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param prop 検索条件のpropInt値を指定します。
   * @param start TestEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @param orderByComparator 並び順を指定する比較子です。
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByPropInt(int prop, int start, int maxResults,
                                 OrderByComparator orderByComparator);

  /**
   * プロパティの値の条件に対する<code>TestEntity</code>での最初のエンティティを検索します。<p/>
   * @param prop 検索条件のpropInt値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestEntityException 該当する<code>TestEntity</code>が存在しない場合、発生されます。
   * @return 最初に該当する<code>TestEntity</code>を返します。
   */
  TestEntity findByPropInt_First(int prop,
                                  OrderByComparator orderByComparator)
      throws NoSuchTestEntityException;

  /**
   * プロパティの値の条件に対する<code>TestEntity</code>での最後のエンティティを検索します。<p/>
   * @param prop 検索条件のpropInt値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestEntityException 該当する<code>TestEntity</code>が存在しない場合、発生されます。
   * @return 最後に該当する<code>TestEntity</code>を返します。
   */
  TestEntity findByPropInt_Last(int prop,
                                OrderByComparator orderByComparator)
      throws NoSuchTestEntityException;

  /**
   * 日付プロパティの値の条件に対する<code>TestEntity</code>を検索します。<p/>
   * @param date 検索条件のdate値を指定します。
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByDate(Date date);

  /**
   * 日付プロパティの値の条件に対する<code>TestEntity</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param date 検索条件のdate値を指定します。
   * @param start TestEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByDate(Date date, int start, int maxResults);

  /**
   * 日付プロパティの値の条件に対する<code>TestEntity</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param date 検索条件のdate値を指定します。
   * @param start TestEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @param orderByComparator 並び順を指定する比較子です。
   * @return 検索結果が存在する場合、該当する<code>TestEntity</code>一覧を返します。
   */
  List<TestEntity> findByDate(Date date, int start, int maxResults,
                              OrderByComparator orderByComparator);

  /**
   * 日付プロパティの値の条件に対する<code>TestEntity</code>での最初のエンティティを検索します。<p/>
   * @param date 検索条件のdate値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestEntityException 該当する<code>TestEntity</code>が存在しない場合、発生されます。
   * @return 最初に該当する<code>TestEntity</code>を返します。
   */
  TestEntity findByDate_First(Date date,
                               OrderByComparator orderByComparator)
      throws NoSuchTestEntityException;

  /**
   * 日付プロパティの値の条件に対する<code>TestEntity</code>での最後のエンティティを検索します。<p/>
   * @param date 検索条件のdate値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestEntityException 該当する<code>TestEntity</code>が存在しない場合、発生されます。
   * @return 最後に該当する<code>TestEntity</code>を返します。
   */
  TestEntity findByDate_Last(Date date,
                             OrderByComparator orderByComparator)
      throws NoSuchTestEntityException;

  /**
   * 異なるプロパティの組み合わせ条件に該当する<code>TestEntity</code>を<code>TestEntity</code>内から削除します。<p/>
   * @param prop1 検索条件のpropString1値を指定します。
   * @param prop2 検索条件のpropString2値を指定します。
   */
  void removeByPropStrings(String prop1, String prop2);

  /**
   * プロパティの値の条件に該当する<code>TestEntity</code>を<code>TestEntity</code>内から削除します。<p/>
   * @param prop 検索条件のpropInt値を指定します。
   */
  void removeByPropInt(int prop);

  /**
   * 日付プロパティの値の条件に該当する<code>TestEntity</code>を<code>TestEntity</code>内から削除します。<p/>
   * @param date 検索条件のdate値を指定します。
   */
  void removeByDate(Date date);

  /**
   * <code>TestEntity</code>からすべての値を削除します。<p/>
   */
  public void removeAll();

  /**
   * 条件に指定した異なるプロパティの値に該当する<code>TestEntity</code>の数をカウントして取得します。<p/>
   * @param prop1 検索条件のpropString1値を指定します。
   * @param prop2 検索条件のpropString2値を指定します。
   * @return 該当する<code>TestEntity</code>をカウントします。
   */
  int countByPropStrings(String prop1, String prop2);

  /**
   * 条件に指定したプロパティ値に該当する<code>TestEntity</code>の数をカウントして取得します。<p/>
   * @param prop 検索条件のpropInt値を指定します。
   * @return 該当する<code>TestEntity</code>をカウントします。
   */
  int countByPropInt(int prop);

  /**
   * 日付プロパティの値の条件に対する<code>TestEntity</code>の数をカウントして取得します。<p/>
   * @param date 検索条件のdate値を指定します。
   * @return 該当する<code>TestEntity</code>をカウントします。
   */
  int countByDate(Date date);

  /**
   * すべての<code>TestEntity</code>をカウントします。<p/>
   * @return すべての<code>TestEntity</code>の数を返します。
   */
  public int countAll();

}
