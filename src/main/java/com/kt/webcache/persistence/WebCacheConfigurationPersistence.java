/*
 * Concrete persistence class that inherits all its behaviour from the base implementation and adds
 * only a class-level logger.
 */
package com.kt.webcache.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebCacheConfigurationPersistence extends
		WebCacheConfigurationPersistenceBaseImpl {
	private static Log log = LogFactory.getLog(WebCacheConfigurationPersistence.class);
	
	
}
