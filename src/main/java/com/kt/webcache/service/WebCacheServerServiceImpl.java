/*
 * Concrete server service registered as a Spring component, adding only a logger to the inherited
 * delegation.
 */
package com.kt.webcache.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class WebCacheServerServiceImpl extends WebCacheServerServiceBaseImpl implements WebCacheServerService{
	private static Log log = LogFactory.getLog(WebCacheServerServiceImpl.class);
}
