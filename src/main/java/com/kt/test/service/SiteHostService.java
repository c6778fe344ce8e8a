package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.SiteHostDAO;
import com.kt.test.model.SiteHost;

/**
 * <code>SiteHost</code>エンティティのサービスインターフェースです。
 *
 */
public interface SiteHostService
    extends ServiceBase<SiteHost, SiteHostDAO, Long> {

  /**
   * <code>SiteHost</code>からすべての値を削除します。<p/>
   */
  public void removeAll();

  /**
   * すべての<code>SiteHost</code>をカウントします。<p/>
   * @return すべての<code>SiteHost</code>の数を返します。
   */
  public int countAll();

}
