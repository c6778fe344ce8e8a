/*
 * Evaluates SpEL expression strings against a caller-supplied StandardEvaluationContext. Each
 * evaluation first lets the optional function supplier register its functions into that context.
 * The typed getters ask SpEL to convert the result to the requested class.
 */
package com.kt.util;

import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

public class ExpressionUtil {
	/**
	 * Shared by every instance; each call parses its expression again, with nothing cached.
	 */
	private static ExpressionParser parser = new SpelExpressionParser();
	private ICustomizedFunctionSupplier functionSupplier;

	public Object getValue(String expression, StandardEvaluationContext context) {
		registerFunctions(context);
		return parser.parseExpression(expression).getValue(context);
	}

	public Object getValue(String expression, Class clazz,
			StandardEvaluationContext context) {
		registerFunctions(context);
		return parser.parseExpression(expression).getValue(context, clazz);
	}

	public Boolean getBooleanValue(String expression,
			StandardEvaluationContext context) {
		return (Boolean) getValue(expression, Boolean.class, context);
	}

	public Integer getIntegerValue(String expression,
			StandardEvaluationContext context) {
		return (Integer) getValue(expression, Integer.class, context);
	}

	public Long getLongValue(String expression, StandardEvaluationContext context) {
		return (Long) getValue(expression, Long.class, context);
	}
	
	/**
	 * Runs on every evaluation, so the supplier registers into the same context again on each
	 * call; with no supplier set, nothing is registered.
	 */
	protected void registerFunctions(StandardEvaluationContext context) {
		if (functionSupplier != null) {
			functionSupplier.registerFunctions(context);
		}
	}

	public ICustomizedFunctionSupplier getFunctionSupplier() {
		return functionSupplier;
	}
	public void setFunctionSupplier(ICustomizedFunctionSupplier functionSupplier) {
		this.functionSupplier = functionSupplier;
	}
}
