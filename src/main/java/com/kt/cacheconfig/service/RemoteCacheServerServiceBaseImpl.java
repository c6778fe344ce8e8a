/*
 * Forms the base of the server service: each finder, count and delete forwards its arguments
 * unchanged to the DAO from getDao(), inherited from AbstractServiceBaseImpl, and returns the
 * DAO's result. Spring hands the context in through ApplicationContextAware, and it is kept in a
 * static field so the static getService can return the transaction-named bean; before that
 * happens, getService asks SpringServiceLocator instead. The concrete subclass adds nothing, so
 * the server service's behavior is defined here and in the DAO.
 */
package com.kt.cacheconfig.service;

import com.kt.cacheconfig.NoSuchRemoteCacheServerException;
import com.kt.cacheconfig.dao.RemoteCacheServerDAO;
import com.kt.cacheconfig.model.RemoteCacheServer;
import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class RemoteCacheServerServiceBaseImpl extends AbstractServiceBaseImpl<RemoteCacheServer, RemoteCacheServerDAO, Long> implements ApplicationContextAware {

	private static Log _log = LogFactory.getLog(RemoteCacheServerServiceBaseImpl.class);
	/**
	 * Separate from the configuration service's static context; each base class keeps its own, and
	 * the last instance to set it wins.
	 */
	private static ApplicationContext applicationContext;

	public RemoteCacheServerServiceBaseImpl() {
		super();
	}

	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}
	
	/**
	 * Returns the registered bean, which may differ from a directly constructed instance; the cast
	 * fails with ClassCastException if the named bean does not implement RemoteCacheServerService.
	 */
	public static RemoteCacheServerService getService() {
		if(applicationContext != null) {
			return (RemoteCacheServerService)applicationContext.getBean("com.kt.cacheconfig.service.RemoteCacheServerService.transaction");
		}else {
			return (RemoteCacheServerService)SpringServiceLocator.getBean("com.kt.cacheconfig.service.RemoteCacheServerService.transaction");
		}
	}
	

	public java.util.List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		return getDao().findByRemoteCacheConfigurationId(remoteCacheConfigurationId);
	}

	public java.util.List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId, int start, int max) {
		return getDao().findByRemoteCacheConfigurationId(remoteCacheConfigurationId, start, max);
	}

	public java.util.List<RemoteCacheServer> findByRemoteCacheConfigurationId(long remoteCacheConfigurationId, int start, int max, com.kt.common.util.OrderByComparator obc) {
		return getDao().findByRemoteCacheConfigurationId(remoteCacheConfigurationId, start, max, obc);
	}

	/**
	 * Ordering comes only from obc; there is no overload that picks a default order.
	 */
	public RemoteCacheServer findByRemoteCacheConfigurationId_First(long remoteCacheConfigurationId, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheServerException {
		return getDao().findByRemoteCacheConfigurationId_First(remoteCacheConfigurationId, obc);
	}

	public RemoteCacheServer findByRemoteCacheConfigurationId_Last(long remoteCacheConfigurationId, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheServerException {
		return getDao().findByRemoteCacheConfigurationId_Last(remoteCacheConfigurationId, obc);
	}

	public void removeByRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		getDao().removeByRemoteCacheConfigurationId(remoteCacheConfigurationId);
	}

	public void removeAll() {
		getDao().removeAll();
	}

	public int countByRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		return getDao().countByRemoteCacheConfigurationId(remoteCacheConfigurationId);
	}

	public int countAll() {
		return getDao().countAll();
	}

}
