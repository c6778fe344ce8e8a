/*
 * Holds either a class or a class name, plus property name/value pairs. LogUtil.log uses logClass
 * when set, otherwise className, and copies each pair onto a new instance.
 */
package com.kt.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LogContext {
	Class<?> logClass;

	String className;
	Map<String, Object> properties = new HashMap<String, Object>();

	public String getClassName() {
		return className;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Adds one pair; a repeated name replaces the earlier value.
	 */
	public void setProperties(String columnName, Object value) {
		properties.put(columnName, value);
	}

	public Object getPropertyValue(String columnName) {
		return properties.get(columnName);
	}

	/**
	 * Returns a live view of the map's keys.
	 */
	public Set<String> getPropertyNames() {
		return properties.keySet();
	}

	public Class<?> getLogClass() {
		return logClass;
	}

	public void setLogClass(Class<?> logClass) {
		this.logClass = logClass;
	}
}
