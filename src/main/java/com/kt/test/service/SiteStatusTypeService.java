package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.SiteStatusTypeDAO;
import com.kt.test.model.SiteStatusType;

/**
 * <code>SiteStatusType</code>エンティティのサービスインターフェースです。
 *
 */
public interface SiteStatusTypeService
    extends ServiceBase<SiteStatusType, SiteStatusTypeDAO, Long> {

  /**
   * <code>SiteStatusType</code>からすべての値を削除します。<p/>
   */
  public void removeAll();

  /**
   * すべての<code>SiteStatusType</code>をカウントします。<p/>
   * @return すべての<code>SiteStatusType</code>の数を返します。
   */
  public int countAll();

}
