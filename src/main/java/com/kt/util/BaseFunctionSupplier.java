/*
 * Registers a LOOKUP(csv, x, y) function on an expression context, first saving that context's
 * userId variable in a per-thread slot.
 */
package com.kt.util;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.expression.spel.support.StandardEvaluationContext;

public class BaseFunctionSupplier implements ICustomizedFunctionSupplier{
	
	private static Log log = LogFactory.getLog(BaseFunctionSupplier.class);

	@Autowired
	protected ApplicationContext applicationContext;
	
	protected static ThreadLocal<Object> userIdThreadLocal = new ThreadLocal<Object>();

	public void registerFunctions(StandardEvaluationContext context) {
		userIdThreadLocal.set(context.lookupVariable("userId"));
		try {
			// Reflection failures are only printed, so the context is then left without LOOKUP.
			context.registerFunction("LOOKUP", BaseFunctionSupplier.class.getDeclaredMethod("lookup", new Class[] { String.class,
					Float.TYPE, Float.TYPE }));
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public static float lookup(String csv, float x, float y) throws IOException {
		// Appends ".csv", so LOOKUP('rates', 2, 3) reads row 3, column 2 of rates.csv, counting
		// from 1 and interpolating fractional positions.
		return CsvUtil.getValue(csv + ".csv", x, y);
	}


}
