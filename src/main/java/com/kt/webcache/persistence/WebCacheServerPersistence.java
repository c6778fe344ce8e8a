/*
 * Declares only a logger, so every persistence operation here comes from the inherited base
 * implementation.
 */
package com.kt.webcache.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebCacheServerPersistence extends
		WebCacheServerPersistenceBaseImpl {
	private static Log log = LogFactory.getLog(WebCacheServerPersistence.class);
	
	
}
