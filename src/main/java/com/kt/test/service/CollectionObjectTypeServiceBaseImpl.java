/*
 * Base CollectionObjectType service whose removeAll and countAll pass straight through to getDao.
 * getService returns the service bean, taken from the context Spring passes to
 * setApplicationContext when one has been set, otherwise from SpringServiceLocator.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.dao.CollectionObjectTypeDAO;
import com.kt.test.model.CollectionObjectType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The implementation of the test module service.
 * 
*/
public abstract class CollectionObjectTypeServiceBaseImpl extends AbstractServiceBaseImpl<CollectionObjectType, CollectionObjectTypeDAO, Long> 
	implements ApplicationContextAware {	
	
	private static Log _log = LogFactory.getLog(CollectionObjectTypeServiceBaseImpl.class);
	
	/**
	 * One static slot for all instances: each setApplicationContext call replaces it, and static
	 * getService reads it without needing an instance.
	 */
	private static ApplicationContext applicationContext;
	
	@Override
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}
	
	@SuppressWarnings("unchecked")
	public static CollectionObjectTypeService getService() {
		// Null until Spring has called setApplicationContext, so early callers go through
		// SpringServiceLocator with the same bean name.
		if (applicationContext != null) {
			return (CollectionObjectTypeService) applicationContext.getBean("com.kt.test.service.CollectionObjectTypeService.transaction");
		}else{
			return (CollectionObjectTypeService) SpringServiceLocator.getBean("com.kt.test.service.CollectionObjectTypeService.transaction");
		}
	}
	
	public void removeAll(){
		getDao().removeAll();
	}
	
	public int countAll() {
		return getDao().countAll();
	}

}
