package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.CollectionModuleDAO;
import com.kt.test.model.CollectionModule;

/**
 * The interface for the test module service.
 * 
*/
public interface CollectionModuleService extends ServiceBase<CollectionModule, CollectionModuleDAO, Long>  {	
	
	/**
	 * Removes every stored CollectionModule.
	 */
	public void removeAll();
	
	/**
	 * Returns the total number of CollectionModule records as an int.
	 */
	public int countAll();
	
}
