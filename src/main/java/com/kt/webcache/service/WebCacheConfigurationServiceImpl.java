/*
 * Concrete configuration service registered as a Spring component; it adds only a logger to the
 * inherited delegating behaviour.
 */
package com.kt.webcache.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class WebCacheConfigurationServiceImpl extends WebCacheConfigurationServiceBaseImpl implements WebCacheConfigurationService{
	private static Log log = LogFactory.getLog(WebCacheConfigurationServiceImpl.class);
}
