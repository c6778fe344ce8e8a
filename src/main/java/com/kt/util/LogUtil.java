package com.kt.util;

import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class LogUtil  {
	private static Log log = LogFactory.getLog(LogUtil.class);
	/**
	 * Failures throw by default. After setDebug(false) they are only logged at debug level.
	 */
	private boolean debug = true;
	
	@Autowired
	private EntityServiceUtil entityServiceUtil;
	
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	
	/**
	 * This method is to store the log to the domain class that is indicated by the user. The domain
	 * instance is filled with the context properties and saved through its service.
	 * 
	 * @param context The log class or class name and the property values
	 * 
	 * 
	 */
	public void log(LogContext context) {
		Class<?> logClass = context.getLogClass();
		String className = context.getClassName();
		
		Set<String> propertyNames = context.getPropertyNames();
		log.debug("Log class model name: " + className);
		try {
			Object obj = null;
			
			// logClass wins over className. If both are null, obj stays null and the call ends in
			// the catch block.
			if (null != logClass) {
				obj = logClass.newInstance();
			} else if (null != className) {
				obj = Class.forName(className).newInstance();
			}

			for (String columnName : propertyNames) {
				Object value = context.getPropertyValue(columnName);
				log.debug("model name/value=" +columnName + "/" + value);
				BeanUtils.setProperty(obj, columnName, value);
			}
			
			// The record is saved through the update method of the service for its class.
			entityServiceUtil.updateEntity(obj);
		} catch (Exception e) {
			log.debug("Log fail", e);
			
			if (this.debug) {
				e.printStackTrace();
				
				// The thrown exception carries only the message; the cause is in the debug log and
				// the printed stack trace.
				throw new RuntimeException("Log fail");
			}
		}
	}
}
