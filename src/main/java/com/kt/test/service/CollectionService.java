package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.CollectionDAO;
import com.kt.test.model.Collection;

/**
 * The interface for the test module service.
 * 
*/
public interface CollectionService extends ServiceBase<Collection, CollectionDAO, Long>  {	
	
	/**
	 * Removes every stored Collection.
	 */
	public void removeAll();
	
	/**
	 * Returns the total number of Collection records as an int.
	 */
	public int countAll();
	
}
