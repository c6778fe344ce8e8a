/*
 * Concrete SiteDAO whose behavior all comes from SiteDAOBaseImpl.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SiteDAOImpl
	extends SiteDAOBaseImpl implements SiteDAO {

	private static Log log = LogFactory.getLog(SiteDAOImpl.class);
}
