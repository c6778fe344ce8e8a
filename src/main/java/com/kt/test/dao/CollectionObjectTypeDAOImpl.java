/*
 * Concrete CollectionObjectType DAO that inherits everything from the abstract base class and
 * exposes it as a CollectionObjectTypeDAO.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CollectionObjectTypeDAOImpl extends CollectionObjectTypeDAOBaseImpl implements CollectionObjectTypeDAO {
  private static Log log = LogFactory.getLog(CollectionObjectTypeDAOImpl.class);

  public CollectionObjectTypeDAOImpl() {
    super();
  }
}
