/*
 * A plain mutable bean with no checks or defaults; all three fields start null, and the setters
 * store what they are given.
 */
package com.kt.util;

/**
 * One change for EntityUpdateUtil: the context variable naming the entity, the bean property path
 * to change and the value to set (or to add, in delta mode).
 */
public class EntityUpdator {
	private String entity;
	private String property;
	/**
	 * Typed as Object so that one change can carry any type; reading it correctly is up to the
	 * caller.
	 */
	private Object value;

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
