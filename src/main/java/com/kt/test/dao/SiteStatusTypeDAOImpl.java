/*
 * Concrete SiteStatusTypeDAO; it adds nothing to what SiteStatusTypeDAOBaseImpl provides.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SiteStatusTypeDAOImpl
	extends SiteStatusTypeDAOBaseImpl implements SiteStatusTypeDAO {

	private static Log log = LogFactory.getLog(SiteStatusTypeDAOImpl.class);
}
