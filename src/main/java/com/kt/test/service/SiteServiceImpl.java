/*
 * Concrete Site service registered through Spring's @Service; every find, removal and count is
 * inherited from SiteServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * インターフェース <code>SiteService</code>
 * の主要な実装を含むクラスです。
 *
 * @see SiteServiceBaseImpl
 * @see SiteService
 */
@Service
public class SiteServiceImpl extends SiteServiceBaseImpl implements
                SiteService {
  private static Log log = LogFactory.getLog(SiteServiceImpl.class);
}
