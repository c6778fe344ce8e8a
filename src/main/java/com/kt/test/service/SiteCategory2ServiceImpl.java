/*
 * Concrete SiteCategory2 service that Spring registers through @Service; the context capture and
 * the DAO delegation all come from SiteCategory2ServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * インターフェース <code>SiteCategory2Service</code>
 * の主要な実装を含むクラスです。
 *
 * @see SiteCategory2ServiceBaseImpl
 * @see SiteCategory2Service
 */
@Service
public class SiteCategory2ServiceImpl extends SiteCategory2ServiceBaseImpl implements
                SiteCategory2Service {
  private static Log log = LogFactory.getLog(SiteCategory2ServiceImpl.class);
}
