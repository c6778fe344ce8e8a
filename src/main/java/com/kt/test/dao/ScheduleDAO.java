/*
 * Generic DAO contract for Schedule entities with Long keys, plus total removal and count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.Schedule;

public interface ScheduleDAO extends GenericDao<Schedule, Long> {

  void removeAll();

  int countAll();

}
