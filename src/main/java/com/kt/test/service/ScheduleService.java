package com.kt.test.service;

import com.kt.common.service.ServiceBase;
import com.kt.test.dao.ScheduleDAO;
import com.kt.test.model.Schedule;

/**
 * The interface for the test module service.
 * 
*/
public interface ScheduleService extends ServiceBase<Schedule, ScheduleDAO, Long>  {	
	
	/**
	 * Removes every stored Schedule.
	 */
	public void removeAll();
	
	/**
	 * Returns the total number of Schedule records as an int.
	 */
	public int countAll();
	
}
