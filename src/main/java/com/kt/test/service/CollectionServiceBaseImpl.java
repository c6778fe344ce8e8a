/*
 * Base Collection service: removeAll and countAll forward to the DAO from getDao.
 * setApplicationContext keeps the Spring context in a static field, and getService uses it to
 * fetch the service bean, or uses SpringServiceLocator while no context is set.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.dao.CollectionDAO;
import com.kt.test.model.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The implementation of the test module service.
 * 
*/
public abstract class CollectionServiceBaseImpl extends AbstractServiceBaseImpl<Collection, CollectionDAO, Long>  implements ApplicationContextAware {	
	
	private static Log _log = LogFactory.getLog(CollectionServiceBaseImpl.class);
	
	/**
	 * Static and shared by every instance; a later setApplicationContext call overwrites an
	 * earlier one.
	 */
	private static ApplicationContext applicationContext;
	
	@Override
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}
	
	@SuppressWarnings("unchecked")
	public static CollectionService getService() {
		// Prefers the injected context; both branches look up the same bean name and cast it to
		// CollectionService.
		if (applicationContext != null) {
			return (CollectionService) applicationContext.getBean("com.kt.test.service.CollectionService.transaction");
		}else{
			return (CollectionService) SpringServiceLocator.getBean("com.kt.test.service.CollectionService.transaction");
		}
	}
	
	public void removeAll(){
		getDao().removeAll();
	}
	
	public int countAll() {
		return getDao().countAll();
	}

}
