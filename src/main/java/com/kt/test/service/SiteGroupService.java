package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.SiteGroupDAO;
import com.kt.test.model.SiteGroup;

/**
 * <code>SiteGroup</code>エンティティのサービスインターフェースです。
 *
 */
public interface SiteGroupService
    extends ServiceBase<SiteGroup, SiteGroupDAO, Long> {

  /**
   * <code>SiteGroup</code>からすべての値を削除します。<p/>
   */
  public void removeAll();

  /**
   * すべての<code>SiteGroup</code>をカウントします。<p/>
   * @return すべての<code>SiteGroup</code>の数を返します。
   */
  public int countAll();

}
