/*
 * Concrete SiteCategory2 DAO that adds nothing of its own and exposes the abstract base class as a
 * SiteCategory2DAO.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SiteCategory2DAOImpl extends SiteCategory2DAOBaseImpl implements SiteCategory2DAO{
  private static Log log = LogFactory.getLog(SiteCategory2DAOImpl.class);

  public SiteCategory2DAOImpl()
  {
    super();
  }
}
