/*
 * Concrete SiteCategory1 DAO that inherits all behaviour from its abstract base class and binds it
 * to SiteCategory1DAO.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SiteCategory1DAOImpl extends SiteCategory1DAOBaseImpl implements SiteCategory1DAO{
  private static Log log = LogFactory.getLog(SiteCategory1DAOImpl.class);

  public SiteCategory1DAOImpl()
  {
    super();
  }
}
