/*
 * A PropertyEditor that converts between JSON text and one fixed target class, both ways through
 * JsonUtil.
 */
package com.kt.web.util;

import java.beans.PropertyEditorSupport;

import org.apache.commons.lang.StringUtils;

/**
 * Binds a request parameter holding JSON text to an object of the given class.
 */
public class JsonObjectEditor extends PropertyEditorSupport {

	private final Class<?> clazz;

	public JsonObjectEditor(Class<?> clazz) {
		this.clazz = clazz;
	}

	@Override
	public void setAsText(String text) {
		// Blank or null text binds null instead of failing to parse, while bad JSON throws
		// IllegalArgumentException from JsonUtil.
		setValue(StringUtils.isBlank(text) ? null : JsonUtil.toObject(text, clazz));
	}

	@Override
	public String getAsText() {
		return getValue() == null ? "" : JsonUtil.toString(getValue());
	}
}
