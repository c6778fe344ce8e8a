/*
 * Contract for the SiteCategory2 service, whose ServiceBase key type is SiteCategory2PK rather
 * than Long, adding removeAll and countAll.
 */
package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.SiteCategory2DAO;
import com.kt.test.model.SiteCategory2;
import com.kt.test.model.SiteCategory2PK;

/**
 * The interface for the sitecategory 2 service.
 * 
*/
public interface SiteCategory2Service extends ServiceBase<SiteCategory2, SiteCategory2DAO, SiteCategory2PK>  {	
	
	public void removeAll();
	
	public int countAll();
	
}
