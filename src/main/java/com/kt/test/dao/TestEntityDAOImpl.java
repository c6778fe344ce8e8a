/*
 * Concrete TestEntity DAO that joins the inherited query code to the TestEntityDAO interface.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestEntityDAOImpl
	extends TestEntityDAOBaseImpl
	implements TestEntityDAO {

	private static Log log = LogFactory.getLog(TestEntityDAOImpl.class);

}
