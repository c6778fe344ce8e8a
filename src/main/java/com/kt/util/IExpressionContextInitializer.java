package com.kt.util;

import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * You should supply this kind of initializer to make the context variables ready by yourself.
 */
public interface IExpressionContextInitializer {
	/**
	 * This method should register the entities and value into the context. Claim a variable in 
	 * a expression as "#user" and supply a user entity in the context by this method. 
	 * @param context
	 */
	void initialContext(StandardEvaluationContext context);
	
	/**
	 * Cleans up the context
	 */
	void clear();
}
