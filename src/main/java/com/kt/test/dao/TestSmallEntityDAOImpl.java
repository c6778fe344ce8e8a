/*
 * Concrete TestSmallEntity DAO that pairs the inherited query code with the TestSmallEntityDAO
 * interface.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestSmallEntityDAOImpl
	extends TestSmallEntityDAOBaseImpl
	implements TestSmallEntityDAO {

	private static Log log = LogFactory.getLog(TestSmallEntityDAOImpl.class);

}
