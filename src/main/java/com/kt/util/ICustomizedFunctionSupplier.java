/*
 * Callback that puts custom functions into an evaluation context.
 */
package com.kt.util;

import org.springframework.expression.spel.support.StandardEvaluationContext;

public interface ICustomizedFunctionSupplier {

	void registerFunctions(StandardEvaluationContext context);
}
