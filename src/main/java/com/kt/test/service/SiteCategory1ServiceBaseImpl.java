/*
 * Base SiteCategory1 service keyed by SiteCategory1PK; removeAll and countAll delegate to the DAO
 * from getDao. A static context, stored by setApplicationContext when Spring calls it, lets the
 * static getService find the service bean, and SpringServiceLocator answers instead while that
 * context is still null.
 */
package com.kt.test.service;

import com.kt.common.service.AbstractServiceBaseImpl;
import com.kt.common.service.SpringServiceLocator;
import com.kt.test.dao.SiteCategory1DAO;
import com.kt.test.model.SiteCategory1;
import com.kt.test.model.SiteCategory1PK;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The implementation of the sitecategory 1 service.
 * 
*/
public abstract class SiteCategory1ServiceBaseImpl 
	extends AbstractServiceBaseImpl<SiteCategory1, SiteCategory1DAO, SiteCategory1PK>  implements ApplicationContextAware {	
	
	private static Log _log = LogFactory.getLog(SiteCategory1ServiceBaseImpl.class);
	
	/**
	 * Static field shared across instances; the last setApplicationContext call decides which
	 * context getService uses.
	 */
	private static ApplicationContext applicationContext;
	
	@Override
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}
	
	@SuppressWarnings("unchecked")
	public static SiteCategory1Service getService() {
		// Both branches fetch the same bean name; the cast requires that bean to implement
		// SiteCategory1Service.
		if (applicationContext != null) {
			return (SiteCategory1Service) applicationContext.getBean("com.kt.test.service.SiteCategory1Service.transaction");
		}else{
			return (SiteCategory1Service) SpringServiceLocator.getBean("com.kt.test.service.SiteCategory1Service.transaction");
		}
	}
	
	/**
	 * Delegates to SiteCategory1DAO.removeAll; what it removes is up to that DAO.
	 */
	public void removeAll(){
		getDao().removeAll();
	}
	
	public int countAll() {
		return getDao().countAll();
	}

}
