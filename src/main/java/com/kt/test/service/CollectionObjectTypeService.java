/*
 * Contract for the CollectionObjectType service: ServiceBase over CollectionObjectTypeDAO keyed by
 * Long, plus removeAll and countAll.
 */
package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.CollectionObjectTypeDAO;
import com.kt.test.model.CollectionObjectType;

/**
 * The interface for the test module service.
 * 
*/
public interface CollectionObjectTypeService extends ServiceBase<CollectionObjectType, CollectionObjectTypeDAO, Long>  {	
	
	public void removeAll();
	
	public int countAll();
	
}
