/*
 * Concrete server service registered as a Spring @Service; all behavior is inherited from
 * RemoteCacheServerServiceBaseImpl.
 */
package com.kt.cacheconfig.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class RemoteCacheServerServiceImpl extends RemoteCacheServerServiceBaseImpl implements RemoteCacheServerService {
	private static Log log = LogFactory.getLog(RemoteCacheServerServiceImpl.class);
	
}
