/*
 * The context lives in a static field, so every locator instance shares it and the last one Spring
 * creates wins.
 */
package com.kt.common.service;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Gives code that Spring does not create the beans of the program's context; the context is set
 * when Spring creates the locator bean.
 */
public class SpringServiceLocator implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	public static Object getBean(String name) {
		if (applicationContext == null) {
			throw new IllegalStateException("The Spring context has not started: no bean " + name);
		}
		// An unknown name throws Spring's NoSuchBeanDefinitionException, and callers cast the bean
		// themselves.
		return applicationContext.getBean(name);
	}
}
