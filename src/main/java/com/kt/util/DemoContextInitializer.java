package com.kt.util;

import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * Demo initializer that puts thread-local test values into the evaluation context
 *
 */
public class DemoContextInitializer implements IExpressionContextInitializer {
	public static final String OBJECT_ID = "objectId_in_context";
	public static final String OBJECT_PROPERTY_1 = "objectName_in_context";
	public static final String TEST_PROPERTY = "TestEntityDemoProperty";

	/**
	 * Values are per thread: initialContext sees only what registerValue set on the calling
	 * thread, and other threads get null variables.
	 */
	private static ThreadLocal<Long> objectIdThreadLocal = new ThreadLocal<Long>();
	private static ThreadLocal<String> objectNameThreadLocal = new ThreadLocal<String>();
	
	public DemoContextInitializer() {
		// This sets values only on the thread that constructs the initializer.
		registerValue(1L, TEST_PROPERTY);
	}

	@Override
	public void initialContext(StandardEvaluationContext context) {
		context.setVariable(OBJECT_ID, objectIdThreadLocal.get());
		context.setVariable(OBJECT_PROPERTY_1, objectNameThreadLocal.get());
	}
	
	/*
	 * It is just a demo, please do not use this way in your product code, you must write value to 
	 * the corresponding StandardEvalContext
	 */
	public static void registerValue(Long id, String name) {
		objectIdThreadLocal.set(id);
		objectNameThreadLocal.set(name);
	}

	@Override
	public void clear() {

	}
}
