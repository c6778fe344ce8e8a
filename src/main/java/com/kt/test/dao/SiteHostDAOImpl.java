/*
 * Concrete SiteHostDAO; all of its behavior is inherited from SiteHostDAOBaseImpl.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SiteHostDAOImpl
	extends SiteHostDAOBaseImpl implements SiteHostDAO {

	private static Log log = LogFactory.getLog(SiteHostDAOImpl.class);
}
