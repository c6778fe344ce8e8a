/*
 * Declares a logger; all TestSmallEntity persistence behavior comes from
 * TestSmallEntityPersistenceBaseImpl.
 */
package com.kt.test.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestSmallEntityPersistence 
	extends TestSmallEntityPersistenceBaseImpl {
	
	private static Log log = LogFactory.getLog(TestSmallEntityPersistence.class);
	
}
