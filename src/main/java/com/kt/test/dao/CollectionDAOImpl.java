/*
 * Concrete Collection DAO that inherits all behaviour from the abstract base class and binds it to
 * the CollectionDAO interface.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CollectionDAOImpl extends CollectionDAOBaseImpl implements CollectionDAO{
	 private static Log log = LogFactory.getLog(CollectionDAOImpl.class);

	  public CollectionDAOImpl()
	  {
		super();
	  }
}
