/*
 * Shared base for the server service that passes each configuration-id query, delete and count
 * unchanged to the DAO from the inherited getDao(). A static lookup returns the transactional
 * service bean, preferring the context Spring injects and falling back to SpringServiceLocator.
 */
package com.kt.webcache.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.common.util.OrderByComparator;
import com.kt.webcache.NoSuchWebCacheServerException;
import com.kt.webcache.dao.WebCacheServerDAO;
import com.kt.webcache.model.WebCacheServer;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class WebCacheServerServiceBaseImpl extends AbstractServiceBaseImpl<WebCacheServer,WebCacheServerDAO,Long>  implements ApplicationContextAware{
	
private static Log _log = LogFactory.getLog(WebCacheServerServiceBaseImpl.class);
	
	/**
	 * Static and separate from the configuration service's own copy; whichever instance Spring
	 * configures last sets it for all callers of getService().
	 */
	private static ApplicationContext applicationContext;
	
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}
	


	/**
	 * Resolves the bean named com.kt.webcache.service.WebCacheServerService.transaction. Before
	 * any context is injected, the lookup goes through SpringServiceLocator instead.
	 */
	public static WebCacheServerService getService() {
		

		if (applicationContext != null) {
			return (WebCacheServerService)applicationContext
						.getBean(WebCacheServerService.class.getName()
								 + ".transaction");
		}

		return (WebCacheServerService)SpringServiceLocator.getBean(
			WebCacheServerService.class.getName() + ".transaction");
		
	}
	
	
/**
 * Arguments pass straight through, so the DAO decides how start, maxResults and a null comparator
 * are treated.
 */
public java.util.List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId){
		return getDao().findByWebCacheConfigurationId(webCacheConfigurationId);
}
public java.util.List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId,int start, int maxResults){
		return getDao().findByWebCacheConfigurationId(webCacheConfigurationId,start,maxResults);
}

public java.util.List<WebCacheServer> findByWebCacheConfigurationId(long webCacheConfigurationId,int start, int maxResults, OrderByComparator obc){
		return getDao().findByWebCacheConfigurationId(webCacheConfigurationId,start,maxResults, obc);
}

/**
 * Any NoSuchWebCacheServerException thrown by the DAO reaches the caller unchanged, since nothing
 * here catches it.
 */
public WebCacheServer findByWebCacheConfigurationId_First(long webCacheConfigurationId, OrderByComparator obc) throws NoSuchWebCacheServerException{
		return getDao().findByWebCacheConfigurationId_First(webCacheConfigurationId,obc);
}

public WebCacheServer findByWebCacheConfigurationId_Last(long webCacheConfigurationId, OrderByComparator obc) throws NoSuchWebCacheServerException{
		return getDao().findByWebCacheConfigurationId_Last(webCacheConfigurationId,obc);
}

public void removeByWebCacheConfigurationId(long webCacheConfigurationId){
		getDao().removeByWebCacheConfigurationId(webCacheConfigurationId);
}

public void removeAll(){
		getDao().removeAll();
}

public int countByWebCacheConfigurationId(long webCacheConfigurationId){
		return getDao().countByWebCacheConfigurationId(webCacheConfigurationId);
}

public int countAll(){
		return getDao().countAll();
}

}
