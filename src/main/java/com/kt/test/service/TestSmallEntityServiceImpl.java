/*
 * Concrete TestSmallEntity service registered through Spring's @Service; the DAO delegation and
 * the TestEntity references come from TestSmallEntityServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * インターフェース <code>TestSmallEntityService</code>
 * の主要な実装を含むクラスです。
 *
 * @see TestSmallEntityServiceBaseImpl
 * @see TestSmallEntityService
 */
@Service
public class TestSmallEntityServiceImpl extends TestSmallEntityServiceBaseImpl
                implements TestSmallEntityService {
  private static Log log = LogFactory.getLog(TestSmallEntityServiceImpl.class);
}
