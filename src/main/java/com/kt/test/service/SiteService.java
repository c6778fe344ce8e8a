package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchSiteException;
import com.kt.test.dao.SiteDAO;
import com.kt.test.model.Site;

import java.util.List;

/**
 * <code>Site</code>エンティティのサービスインターフェースです。
 *
 */
public interface SiteService
    extends ServiceBase<Site, SiteDAO, Long> {

  /**
   * 条件に指定した名前<code>siteName</code>に該当する<code>Site</code>を検索します。<p/>
   * @param siteName 検索対象
   * @return 検索結果が存在する場合、該当する<code>Site</code>一覧を返します。
   */
  List<Site> findByName(String siteName);

  /**
   * 条件に指定した名前<code>siteName</code>に該当する<code>Site</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param siteName 検索対象
   * @param start Site列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @return 検索結果が存在する場合、該当する<code>Site</code>一覧を返します。
   */
  List<Site> findByName(String siteName, int start, int maxResults);

  /**
   * 条件に指定した名前<code>siteName</code>に該当する<code>Site</code>の中で、指定した範囲の部分的なリストを検索します。<p/>
   * @param siteName 検索対象
   * @param start Site列挙における開始インデックス
   * @param maxResults 取得する最大件数
   * @param orderByComparator 並び順を指定する比較子です。
   * @return 検索結果が存在する場合、該当する<code>Site</code>一覧を返します。
   */
  List<Site> findByName(String siteName, int start, int maxResults,
                        OrderByComparator orderByComparator);

  /**
   * 条件に指定した名前<code>siteName</code>に該当する<code>Site</code>での最初のエンティティを検索します。<p/>
   * @param siteName 検索対象
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchSiteException 該当する<code>Site</code>が存在しない場合、発生されます。
   * @return 最初に該当する<code>Site</code>を返します。
   */
  Site findByName_First(String siteName,
                         OrderByComparator orderByComparator)
      throws NoSuchSiteException;

  /**
   * 条件に指定した名前<code>siteName</code>に該当する<code>Site</code>での最後のエンティティを検索します。<p/>
   * @param siteName 検索対象
   * @param orderByComparator 並び順を指定する比較子です。
   * @exception NoSuchSiteException 該当する<code>Site</code>が存在しない場合、発生されます。
   * @return 最後に該当する<code>Site</code>を返します。
   */
  Site findByName_Last(String siteName, OrderByComparator orderByComparator)
      throws NoSuchSiteException;

  /**
   * 条件に指定した名前<code>siteName</code>に該当する<code>Site</code>を<code>Site</code>内から削除します。<p/>
   * @param siteName 検索対象
   */
  void removeByName(String siteName);

  /**
   * <code>Site</code>からすべての値を削除します。<p/>
   */
  public void removeAll();

  /**
   * 条件に指定した名前<code>siteName</code>に該当する<code>Site</code>の数をカウントして取得します。<p/>
   * @param siteName 検索対象
   * @return 該当する<code>Site</code>をカウントします。
   */
  int countByName(String siteName);

  /**
   * すべての<code>Site</code>をカウントします。<p/>
   * @return すべての<code>Site</code>の数を返します。
   */
  public int countAll();

}
