/*
 * Contract for the SiteCategory1 service, whose ServiceBase key type is SiteCategory1PK rather
 * than Long, adding removeAll and countAll.
 */
package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.SiteCategory1DAO;
import com.kt.test.model.SiteCategory1;
import com.kt.test.model.SiteCategory1PK;

/**
 * The interface for the sitecategory 1 service.
 * 
*/
public interface SiteCategory1Service extends ServiceBase<SiteCategory1, SiteCategory1DAO, SiteCategory1PK>  {	
	
	public void removeAll();
	
	public int countAll();
	
}
