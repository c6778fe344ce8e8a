/*
 * Concrete Schedule DAO that only joins the abstract base implementation to the ScheduleDAO
 * interface.
 */
package com.kt.test.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScheduleDAOImpl extends ScheduleDAOBaseImpl implements ScheduleDAO{
  private static Log log = LogFactory.getLog(ScheduleDAOImpl.class);

  public ScheduleDAOImpl()
  {
    super();
  }
}
