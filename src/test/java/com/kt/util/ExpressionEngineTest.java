package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

/** The engine's jobs through the beans of spring/engine.xml in the contexts of web.xml. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
	@ContextConfiguration("classpath*:spring/*.xml"),
	@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml") })
public class ExpressionEngineTest {

	@Autowired
	private ExpressionUtil expressionUtil;
	@Autowired
	private LogUtil logUtil;

	@Test
	public void valuesAndLookupWithInterpolation() throws Exception {
		StandardEvaluationContext context = new StandardEvaluationContext();
		context.setVariable("n", 3);
		assertEquals("ab", expressionUtil.getValue("'a' + 'b'", context));
		assertEquals(Boolean.TRUE, expressionUtil.getBooleanValue("#n > 2", context));
		assertEquals(Integer.valueOf(7), expressionUtil.getIntegerValue("#n * 2 + 1", context));
		assertEquals(Long.valueOf(3), expressionUtil.getLongValue("#n", context));
		// csv/rates.csv: 1,2,3 / 4,5,6 / 7,8,10; LOOKUP(name, column, row)
		assertEquals(8f, expressionUtil.getValue("#LOOKUP('rates', 2, #n)", context));
		assertEquals(2.5f, expressionUtil.getValue("#LOOKUP('rates', 2.5, 1)", context));
		assertEquals(3.5f, expressionUtil.getValue("#LOOKUP('rates', 2, 1.5)", context));
		assertEquals(7.25f, expressionUtil.getValue("#LOOKUP('rates', 2.5, 2.5)", context));
		for (float[] colRow : new float[][] { { 0.5f, 1 }, { 1, 0 } }) {
			try {
				CsvUtil.getValue("rates.csv", colRow[0], colRow[1]);
				fail();
			} catch (IllegalArgumentException e) {
			}
		}
	}

	@Test
	public void classByName() throws Exception {
		String[] names = { "long", "short", "int", "float", "double", "char", "java.lang.Long" };
		Class<?>[] classes = { long.class, short.class, int.class, float.class, double.class, char.class, Long.class };
		for (int i = 0; i < names.length; i++) {
			assertEquals(classes[i], EntityServiceUtil.getClassByName(names[i]));
		}
	}

	@Test
	public void logFailureThrowsUnlessDebugIsOff() {
		try {
			logUtil.log(new LogContext());
			fail();
		} catch (RuntimeException e) {
			assertEquals("Log fail", e.getMessage());
		}
		logUtil.setDebug(false);
		try {
			logUtil.log(new LogContext());
		} finally {
			logUtil.setDebug(true);
		}
	}
}
