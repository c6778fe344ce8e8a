/*
 * Concrete SiteStatusType service registered through Spring's @Service; the DAO delegation and
 * getService lookup come from SiteStatusTypeServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * インターフェース <code>SiteStatusTypeService</code>
 * の主要な実装を含むクラスです。
 *
 * @see SiteStatusTypeServiceBaseImpl
 * @see SiteStatusTypeService
 */
@Service
public class SiteStatusTypeServiceImpl extends SiteStatusTypeServiceBaseImpl
                implements SiteStatusTypeService {
  private static Log log = LogFactory.getLog(SiteStatusTypeServiceImpl.class);
}
