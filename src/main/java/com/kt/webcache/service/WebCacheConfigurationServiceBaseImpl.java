/*
 * Shared base for the configuration service that passes each type-filtered query, delete and count
 * straight to the DAO from the inherited getDao(), adding no logic of its own. It also holds
 * collaborators injected by setter for subclasses: the server DAO, the server service and a cache
 * service. A static lookup finds the transactional service bean by name.
 */
package com.kt.webcache.service;

import com.kt.cache.service.CacheService;
import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheConfigurationException;
import com.kt.webcache.dao.WebCacheConfigurationDAO;
import com.kt.webcache.dao.WebCacheServerDAO;
import com.kt.webcache.model.WebCacheConfiguration;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class WebCacheConfigurationServiceBaseImpl extends AbstractServiceBaseImpl<WebCacheConfiguration,WebCacheConfigurationDAO,Long>  implements ApplicationContextAware{
	
private static Log _log = LogFactory.getLog(WebCacheConfigurationServiceBaseImpl.class);
	
	/**
	 * Static, so the context Spring hands to any one instance is seen by all instances and by
	 * getService(); a later call replaces it for everyone.
	 */
	private static ApplicationContext applicationContext;
	
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}
	


	/**
	 * Looks up the bean named by the interface's full name plus ".transaction", i.e.
	 * com.kt.webcache.service.WebCacheConfigurationService.transaction. It uses the injected
	 * context, or SpringServiceLocator when no instance has been given a context yet.
	 */
	public static WebCacheConfigurationService getService() {
		

		if (applicationContext != null) {
			return (WebCacheConfigurationService)applicationContext
						.getBean(WebCacheConfigurationService.class.getName()
								 + ".transaction");
		}

		return (WebCacheConfigurationService)SpringServiceLocator.getBean(
			WebCacheConfigurationService.class.getName() + ".transaction");
		
	}
	
	/**
	 * Protected so subclasses can use the server DAO directly; it stays null until its setter is
	 * called.
	 */
	protected WebCacheServerDAO webCacheServerDAO;
	
	public WebCacheServerDAO getWebCacheServerDAO() {
		return webCacheServerDAO;
	}

	public void setWebCacheServerDAO(WebCacheServerDAO webCacheServerDAO) {
		this.webCacheServerDAO = webCacheServerDAO;
	}	
	
	protected WebCacheServerService webCacheServerService;

	
	public WebCacheServerService getWebCacheServerService() {
		return webCacheServerService;
	}

	public void setWebCacheServerService(WebCacheServerService webCacheServerService) {
		this.webCacheServerService = webCacheServerService;
	}
	
	
	protected CacheService cacheService;
	
	
	public CacheService getCacheService() {
		return cacheService;
	}
	public void setCacheService(CacheService cacheService) {
		this.cacheService = cacheService;
	}
	
	
/**
 * All finders below pass their arguments through unchanged, so paging, ordering and empty-result
 * behaviour are whatever the DAO implements.
 */
public java.util.List<WebCacheConfiguration> findByType(int type){
		return getDao().findByType(type);
}
public java.util.List<WebCacheConfiguration> findByType(int type,int start, int maxResults){
		return getDao().findByType(type,start,maxResults);
}

public java.util.List<WebCacheConfiguration> findByType(int type,int start, int maxResults, OrderByComparator obc){
		return getDao().findByType(type,start,maxResults, obc);
}

public WebCacheConfiguration findByType_First(int type, OrderByComparator obc) throws NoSuchWebCacheConfigurationException{
		return getDao().findByType_First(type,obc);
}

public WebCacheConfiguration findByType_Last(int type, OrderByComparator obc) throws NoSuchWebCacheConfigurationException{
		return getDao().findByType_Last(type,obc);
}

public void removeByType(int type){
		getDao().removeByType(type);
}

public void removeAll(){
		getDao().removeAll();
}

public int countByType(int type){
		return getDao().countByType(type);
}

public int countAll(){
		return getDao().countAll();
}

}
