/*
 * Concrete CollectionModule DAO that adds no behaviour of its own; it joins the abstract base
 * implementation to the CollectionModuleDAO interface.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CollectionModuleDAOImpl extends CollectionModuleDAOBaseImpl implements CollectionModuleDAO{
  private static Log log = LogFactory.getLog(CollectionModuleDAOImpl.class);

  public CollectionModuleDAOImpl()
  {
    super();
  }
}
