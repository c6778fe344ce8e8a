package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestSmallEntityException;
import com.kt.test.dao.TestSmallEntityDAO;
import com.kt.test.model.TestSmallEntity;

import java.util.List;

/**
 * <code>TestSmallEntity</code>エンティティのサービスインターフェースです。
 *
 */
public interface TestSmallEntityService
    extends ServiceBase<TestSmallEntity, TestSmallEntityDAO, Long> {

  /**
   * プロパティの値の条件に対する<code>TestSmallEntity</code>を検索します。<p/>
   * @param prop 検索条件のtestProp値を指定します。
   * @return 検索結果が存在する場合、該当する<code>TestSmallEntity</code>一覧を返します。
   */
  List<TestSmallEntity> findByTestProp(String prop);

  /**
   * プロパティの値の条件に対する<code>TestSmallEntity</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param prop 検索条件のtestProp値を指定します。
   * @param start TestSmallEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @return 検索結果が存在する場合、該当する<code>TestSmallEntity</code>一覧を返します。
   */
  List<TestSmallEntity> findByTestProp(String prop, int start, int maxResults);

  /**
   * プロパティの値の条件に対する<code>TestSmallEntity</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param prop 検索条件のtestProp値を指定します。
   * @param start TestSmallEntity列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @param orderByComparator 並び順を指定する比較子です。
   * @return 検索結果が存在する場合、該当する<code>TestSmallEntity</code>一覧を返します。
   */
  List<TestSmallEntity> findByTestProp(String prop, int start, int maxResults,
                                       OrderByComparator orderByComparator);

  /**
   * プロパティの値の条件に対する<code>TestSmallEntity</code>での最初のエンティティを検索します。<p/>
   * @param prop 検索条件のtestProp値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestSmallEntityException 該当する<code>TestSmallEntity</code>が存在しない場合、発生されます。
   * @return 最初に該当する<code>TestSmallEntity</code>を返します。
   */
  TestSmallEntity findByTestProp_First(String prop,
                                        OrderByComparator orderByComparator)
      throws NoSuchTestSmallEntityException;

  /**
   * プロパティの値の条件に対する<code>TestSmallEntity</code>での最後のエンティティを検索します。<p/>
   * @param prop 検索条件のtestProp値を指定します。
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchTestSmallEntityException 該当する<code>TestSmallEntity</code>が存在しない場合、発生されます。
   * @return 最後に該当する<code>TestSmallEntity</code>を返します。
   */
  TestSmallEntity findByTestProp_Last(String prop,
                                       OrderByComparator orderByComparator)
      throws NoSuchTestSmallEntityException;

  /**
   * プロパティの値の条件に該当する<code>TestSmallEntity</code>を<code>TestSmallEntity</code>内から削除します。<p/>
   * @param prop 検索条件のtestProp値を指定します。
   */
  void removeByTestProp(String prop);

  /**
   * <code>TestSmallEntity</code>からすべての値を削除します。<p/>
   */
  public void removeAll();

  /**
   * 条件に指定したプロパティ値に該当する<code>TestSmallEntity</code>の数をカウントして取得します。<p/>
   * @param prop 検索条件のtestProp値を指定します。
   * @return 該当する<code>TestSmallEntity</code>をカウントします。
   */
  int countByTestProp(String prop);

  /**
   * すべての<code>TestSmallEntity</code>をカウントします。<p/>
   * @return すべての<code>TestSmallEntity</code>の数を返します。
   */
  public int countAll();

}
