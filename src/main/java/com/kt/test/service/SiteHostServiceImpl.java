/*
 * Concrete SiteHost service registered through Spring's @Service; all behaviour, including DAO
 * delegation and getService, comes from SiteHostServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * インターフェース <code>SiteHostService</code>
 * の主要な実装を含むクラスです。
 *
 * @see SiteHostServiceBaseImpl
 * @see SiteHostService
 */
@Service
public class SiteHostServiceImpl extends SiteHostServiceBaseImpl implements
                SiteHostService {
  private static Log log = LogFactory.getLog(SiteHostServiceImpl.class);
}
