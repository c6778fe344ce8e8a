/*
 * @Service registers this Schedule service with Spring; it only declares a logger on top of
 * ScheduleServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class ScheduleServiceImpl extends ScheduleServiceBaseImpl implements ScheduleService {
	
	private static Log log = LogFactory.getLog(ScheduleServiceImpl.class);
	
}
