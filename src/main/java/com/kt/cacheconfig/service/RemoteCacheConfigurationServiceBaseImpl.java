/*
 * Supplies the base of the configuration service, where every query, count and delete method
 * forwards its arguments unchanged to the DAO from getDao(), inherited from
 * AbstractServiceBaseImpl. Spring passes in a context through ApplicationContextAware, and it is
 * kept statically so that static callers can fetch the transaction-named service bean. Without
 * that context, the lookup falls back to SpringServiceLocator. The server DAO and server service
 * are held as injected fields for subclasses, such as the one that attaches servers to
 * configurations.
 */
package com.kt.cacheconfig.service;

import com.kt.cacheconfig.NoSuchRemoteCacheConfigurationException;
import com.kt.cacheconfig.dao.RemoteCacheConfigurationDAO;
import com.kt.cacheconfig.dao.RemoteCacheServerDAO;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class RemoteCacheConfigurationServiceBaseImpl extends AbstractServiceBaseImpl<RemoteCacheConfiguration, RemoteCacheConfigurationDAO, Long> implements ApplicationContextAware {

	private static Log _log = LogFactory.getLog(RemoteCacheConfigurationServiceBaseImpl.class);
	/**
	 * Static, so the last context passed to any instance's setter is shared by all instances and
	 * by getService.
	 */
	private static ApplicationContext applicationContext;

	public RemoteCacheConfigurationServiceBaseImpl() {
		super();
	}

	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}
	
	/**
	 * Looks up the bean named with the .transaction suffix, not this instance; before any context
	 * is set, SpringServiceLocator resolves the same name.
	 */
	public static RemoteCacheConfigurationService getService() {
		if(applicationContext != null) {
			return (RemoteCacheConfigurationService)applicationContext.getBean("com.kt.cacheconfig.service.RemoteCacheConfigurationService.transaction");
		}else {
			return (RemoteCacheConfigurationService)SpringServiceLocator.getBean("com.kt.cacheconfig.service.RemoteCacheConfigurationService.transaction");
		}
	}
	
	protected RemoteCacheServerDAO remoteCacheServerDAO;

	public RemoteCacheServerDAO getRemoteCacheServerDAO() {
		return remoteCacheServerDAO;
	}

	public void setRemoteCacheServerDAO(RemoteCacheServerDAO remoteCacheServerDAO) {
		this.remoteCacheServerDAO = remoteCacheServerDAO;
	}

	/**
	 * Used by RemoteCacheConfigurationServiceImpl to load servers per configuration; it must be
	 * injected before getRemoteCacheConfigurations runs.
	 */
	protected RemoteCacheServerService remoteCacheServerService;

	public RemoteCacheServerService getRemoteCacheServerService() {
		return remoteCacheServerService;
	}

	public void setRemoteCacheServerService(RemoteCacheServerService remoteCacheServerService) {
		this.remoteCacheServerService = remoteCacheServerService;
	}

	public java.util.List<RemoteCacheConfiguration> findByType(int type) {
		return getDao().findByType(type);
	}

	public java.util.List<RemoteCacheConfiguration> findByType(int type, int start, int max) {
		return getDao().findByType(type, start, max);
	}

	public java.util.List<RemoteCacheConfiguration> findByType(int type, int start, int max, com.kt.common.util.OrderByComparator obc) {
		return getDao().findByType(type, start, max, obc);
	}

	public RemoteCacheConfiguration findByType_First(int type, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheConfigurationException {
		return getDao().findByType_First(type, obc);
	}

	public RemoteCacheConfiguration findByType_Last(int type, com.kt.common.util.OrderByComparator obc) throws NoSuchRemoteCacheConfigurationException {
		return getDao().findByType_Last(type, obc);
	}

	/**
	 * Forwards only to the configuration DAO; it does not call the server service to remove linked
	 * servers.
	 */
	public void removeByType(int type) {
		getDao().removeByType(type);
	}

	public void removeAll() {
		getDao().removeAll();
	}

	public int countByType(int type) {
		return getDao().countByType(type);
	}

	public int countAll() {
		return getDao().countAll();
	}

}
