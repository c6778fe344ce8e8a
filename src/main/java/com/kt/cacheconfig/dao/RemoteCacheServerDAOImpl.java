/*
 * Declares no methods; every operation comes from RemoteCacheServerDAOBaseImpl, and it adds only a
 * logger.
 */
package com.kt.cacheconfig.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RemoteCacheServerDAOImpl extends RemoteCacheServerDAOBaseImpl implements RemoteCacheServerDAO{	
	private static Log log = LogFactory.getLog(RemoteCacheServerDAOImpl.class);

}
