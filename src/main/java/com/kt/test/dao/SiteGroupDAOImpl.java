/*
 * Concrete SiteGroupDAO; everything it does comes from SiteGroupDAOBaseImpl.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SiteGroupDAOImpl
	extends SiteGroupDAOBaseImpl implements SiteGroupDAO {

	private static Log log = LogFactory.getLog(SiteGroupDAOImpl.class);
}
