/*
 * Concrete configuration DAO; all of its queries come from WebCacheConfigurationDAOBaseImpl.
 */
package com.kt.webcache.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebCacheConfigurationDAOImpl extends WebCacheConfigurationDAOBaseImpl implements WebCacheConfigurationDAO
{
	private static Log log = LogFactory.getLog(WebCacheConfigurationDAOImpl.class);
}
