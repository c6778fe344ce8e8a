/*
 * Concrete TestEntity service registered through Spring's @Service; all finds, removals and counts
 * are inherited from TestEntityServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * インターフェース <code>TestEntityService</code>
 * の主要な実装を含むクラスです。
 *
 * @see TestEntityServiceBaseImpl
 * @see TestEntityService
 */
@Service
public class TestEntityServiceImpl extends TestEntityServiceBaseImpl implements
                TestEntityService {
  private static Log log = LogFactory.getLog(TestEntityServiceImpl.class);
}
