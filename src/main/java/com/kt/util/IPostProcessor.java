package com.kt.util;

import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * An EntityAccessor holds one of these through setPostProcessor.
 */
public interface IPostProcessor {
	/**
	 * This is the postprocessor interface, implement this interface to process the object that
	 * return from the restfulResult  
	 *
	 * @param restfulResult The result of remote response
	 * @param context
	 * @return
	 */
	public Object handleRemoteResponse(String restfulResult, StandardEvaluationContext context);
}
