/*
 * Concrete TestEntity persistence class: it declares a logger and inherits every query, count and
 * removal from TestEntityPersistenceBaseImpl.
 */
package com.kt.test.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestEntityPersistence extends TestEntityPersistenceBaseImpl {

	private static Log log = LogFactory.getLog(TestEntityPersistence.class);

}
