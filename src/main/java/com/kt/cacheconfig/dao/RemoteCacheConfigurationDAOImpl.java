/*
 * Concrete configuration DAO that inherits all its queries from the abstract base and implements
 * the DAO interface with them.
 */
package com.kt.cacheconfig.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RemoteCacheConfigurationDAOImpl extends RemoteCacheConfigurationDAOBaseImpl
	implements RemoteCacheConfigurationDAO {
    private static Log log = LogFactory.getLog(RemoteCacheConfigurationDAOImpl.class);

	public RemoteCacheConfigurationDAOImpl() {
	}
}
