/*
 * Spring binding initializer that, for every data binder, registers a JsonObjectEditor for each
 * class named in supportClasses. Request values for those types are then bound through that
 * editor.
 */
package com.kt.web.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.support.WebBindingInitializer;
import org.springframework.web.context.request.WebRequest;

public class JsonBindingInitializer implements WebBindingInitializer {
	private static Log log=LogFactory.getLog(JsonBindingInitializer.class);
	private List<String> supportClasses=new ArrayList<String>();
	public List<String> getSupportClasses() {
		return supportClasses;
	}

	public void setSupportClasses(List<String> supportClasses) {
		this.supportClasses = supportClasses;
	}


	@SuppressWarnings("unchecked")
	@Override
	public void initBinder(WebDataBinder binder, WebRequest request) {

		// register my complex object editor for jsoned string data
		for (String className : supportClasses) {
				Class clazz = null;
				try {
					// Class names are resolved again on every initBinder call. A name that can't
					// be loaded is logged and skipped, and the other classes stay registered.
					clazz = Class.forName(className);
					binder.registerCustomEditor(clazz,new JsonObjectEditor(clazz));
				} catch (ClassNotFoundException e) {
					log.error(e.getMessage());
				}

		}
	}
}
