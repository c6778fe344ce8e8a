/*
 * Concrete SiteGroup service registered through Spring's @Service; every operation and the context
 * capture come from SiteGroupServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * インターフェース <code>SiteGroupService</code>
 * の主要な実装を含むクラスです。
 *
 * @see SiteGroupServiceBaseImpl
 * @see SiteGroupService
 */
@Service
public class SiteGroupServiceImpl extends SiteGroupServiceBaseImpl implements
                SiteGroupService {
  private static Log log = LogFactory.getLog(SiteGroupServiceImpl.class);
}
