/*
 * Drives the expression engine's helpers through the beans of the real contexts: context
 * preparation (including a REST accessor served by the app's own controllers), entity updates,
 * logging into entities, expression values with CSV lookups, and reflective service calls.
 * Entities saved during a test are recorded in a list and removed after it, so tests can share the
 * database. Some tests change shared singleton state (an accessor URL, the log debug flag) and
 * restore it in finally blocks.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.kt.test.model.TestEntity;
import com.kt.test.service.TestEntityService;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.http.HttpMethod;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/** The engine's jobs through the beans of spring/engine.xml in the contexts of web.xml. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
	// The root context is the parent of the dispatcher context, so MockMvc built from wac reaches
	// the controllers and the service beans both.
	@ContextConfiguration("classpath*:spring/*.xml"),
	@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml") })
public class ExpressionEngineTest {

	@Autowired
	private ExpressionUtil expressionUtil;
	@Autowired
	private LogUtil logUtil;
	@Autowired
	private WebApplicationContext wac;
	@Autowired
	private ContextDataProvider contextDataProvider;
	@Autowired
	private EntityUpdateUtil entityUpdateUtil;
	@Autowired
	private EntityServiceUtil entityServiceUtil;
	@Autowired
	private TestEntityService service;

	// Filled by save and by the log test, and emptied into the database by removeSaved after each
	// test.
	private final List<TestEntity> saved = new ArrayList<TestEntity>();

	/** Saves a new TestEntity through EntityServiceUtil (its service bean found by the entity class). */
	private TestEntity save(String propString1) throws Exception {
		TestEntity entity = new TestEntity();
		entity.setPropString1(propString1);
		entity.setPropString2("s");
		entity.setMyRealTest("x");
		// EntityServiceUtil finds the service from the entity's class, so the id is set on this
		// instance.
		entityServiceUtil.updateEntity(entity);
		saved.add(entity);
		return entity;
	}

	@After
	public void removeSaved() {
		for (TestEntity entity : saved) {
			service.remove(entity);
		}
	}

	@Test
	public void contextOfUserWithEntityAndRestData() throws Exception {
		// The new entity's id also serves as the userId that the context is prepared for.
		Long userId = save("ctx").getTestEntityId();
		DemoContextInitializer.registerValue(5L, "demo");
		MockMvc mvc = MockMvcBuilders.webAppContextSetup(wac).build();
		// Index 1 of the configured context descriptions is the REST accessor; its URL is changed
		// below and must be put back.
		EntityAccessor rest = contextDataProvider.getContextDescs().get(1);
		String url = rest.getRestfulUrl();
		StandardEvaluationContext context, restOnly;
		// Every request to the local server is replayed into MockMvc with only its userId header,
		// so the accessor reaches the app's own controller without a servlet container.
		try (LocalServer web = new LocalServer((method, uri, headers, body) -> mvc.perform(
				request(HttpMethod.valueOf(method), URI.create(uri)).header("userId", headers.getFirst("userId")))
				.andReturn().getResponse().getContentAsString())) {
			// Keeps the path from "/resttest/" on but points it at the local server's host and
			// port.
			rest.setRestfulUrl(web.url + url.substring(url.indexOf("/resttest/")));
			context = contextDataProvider.prepareContextData(userId);
			// Naming a single accessor loads only restEntity, so testEntity stays unset below.
			restOnly = contextDataProvider.prepareContextData(userId, "restEntity");
		} finally {
			// Restores the singleton accessor's URL even if preparation fails, since other tests
			// share it.
			rest.setRestfulUrl(url);
		}
		assertEquals(userId, context.lookupVariable("userId"));
		assertEquals(5L, context.lookupVariable(DemoContextInitializer.OBJECT_ID));
		assertEquals("demo", context.lookupVariable(DemoContextInitializer.OBJECT_PROPERTY_1));
		assertEquals("ctx", expressionUtil.getValue("#testEntity.propString1", context));
		// the controller's entity of the user in the header, narrowed to "data"
		assertEquals(Boolean.TRUE, expressionUtil.getBooleanValue("#restEntity.id == #testEntity.testEntityId", context));
		assertEquals(Boolean.TRUE, expressionUtil.getBooleanValue("#restEntity.id == #userId", restOnly));
		assertNull(restOnly.lookupVariable("testEntity"));
	}

	private EntityUpdator updator(String entity, String property, Object value) {
		EntityUpdator updator = new EntityUpdator();
		updator.setEntity(entity);
		updator.setProperty(property);
		updator.setValue(value);
		return updator;
	}

	@Test
	public void updateSetsOrAddsAndSaves() throws Exception {
		Long id = save("upd").getTestEntityId();
		StandardEvaluationContext context = contextDataProvider.prepareContextData(id, "testEntity");
		// With false each value is set, the string "3" being converted to the int property.
		entityUpdateUtil.update(Arrays.asList(updator("testEntity", "propString1", "set"),
				updator("testEntity", "propInt", "3")), context, false);
		// With true values are added: propInt 3 + 2 gives 5, and propDouble 0.5 added to its
		// initial value gives 0.5, as the stored string "set 5 0.5" shows.
		entityUpdateUtil.update(Arrays.asList(updator("testEntity", "propInt", 2),
				updator("testEntity", "propDouble", "0.5")), context, true);
		TestEntity stored = service.findById(id);
		assertEquals("set 5 0.5", stored.getPropString1() + " " + stored.getPropInt() + " " + stored.getPropDouble());
		try {
			// An entity name with no variable in the context is rejected with
			// IllegalArgumentException.
			entityUpdateUtil.update(Arrays.asList(updator("missing", "propInt", 1)), context, false);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void logStoresRecordByClassOrNameAndFailureThrowsUnlessDebugIsOff() {
		// A mark that differs between runs, so the finder meets only the rows logged here.
		String mark = "log" + System.nanoTime();
		for (boolean byClass : new boolean[] { true, false }) {
			LogContext context = new LogContext();
			if (byClass) {
				context.setLogClass(TestEntity.class);
			} else {
				context.setClassName(TestEntity.class.getName());
			}
			// Property values are given as strings; propInt "4" is stored as the int 4.
			context.setProperties("propString1", mark);
			context.setProperties("propString2", String.valueOf(byClass));
			context.setProperties("myRealTest", "x");
			context.setProperties("propInt", "4");
			logUtil.log(context);
			List<TestEntity> found = service.findByPropStrings(mark, String.valueOf(byClass));
			// Recorded before the asserts, so the rows are removed even if an assert fails.
			saved.addAll(found);
			assertEquals(1, found.size());
			assertEquals(4, found.get(0).getPropInt());
		}
		try {
			// With debug on, an empty LogContext fails with "Log fail".
			logUtil.log(new LogContext());
			fail();
		} catch (RuntimeException e) {
			assertEquals("Log fail", e.getMessage());
		}
		// With debug off the same failure is not thrown; the flag is set back in finally because
		// the bean is shared.
		logUtil.setDebug(false);
		try {
			logUtil.log(new LogContext());
		} finally {
			logUtil.setDebug(true);
		}
	}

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
		// Column 2.5 of row 1 falls halfway between 2 and 3, giving 2.5.
		assertEquals(2.5f, expressionUtil.getValue("#LOOKUP('rates', 2.5, 1)", context));
		// Row 1.5 of column 2 falls halfway between 2 and 5, giving 3.5.
		assertEquals(3.5f, expressionUtil.getValue("#LOOKUP('rates', 2, 1.5)", context));
		// Both halfway: row 2 gives 5.5 at column 2.5 and row 3 gives 9, and halfway between them
		// is 7.25.
		assertEquals(7.25f, expressionUtil.getValue("#LOOKUP('rates', 2.5, 2.5)", context));
		// Counts this process's open file descriptors, which works only where /proc exists.
		int open = new File("/proc/self/fd").list().length;
		// Column 0.5 and row 0 both lie below the first column or row, so each lookup must throw.
		for (float[] colRow : new float[][] { { 0.5f, 1 }, { 1, 0 } }) {
			try {
				CsvUtil.getValue("rates.csv", colRow[0], colRow[1]);
				fail();
			} catch (IllegalArgumentException e) {
			}
		}
		// each lookup closes its file
		for (int i = 0; i < 50; i++) {
			CsvUtil.getValue("rates.csv", 1, 1);
		}
		// After 50 lookups fewer than 10 extra descriptors are open, which holds only if each
		// lookup closes its file.
		assertTrue(new File("/proc/self/fd").list().length < open + 10);
	}

	@Test
	public void classByNameAndEntityByClass() throws Exception {
		// Primitive type names map to the primitive classes; other names resolve as class names.
		String[] names = { "long", "short", "int", "float", "double", "char", "java.lang.Long" };
		Class<?>[] classes = { long.class, short.class, int.class, float.class, double.class, char.class, Long.class };
		for (int i = 0; i < names.length; i++) {
			assertEquals(classes[i], EntityServiceUtil.getClassByName(names[i]));
		}
		TestEntity entity = save("svc" + System.nanoTime());
		String name = TestEntity.class.getName();
		// Calls the named method on the service of the named entity class, with the given
		// arguments and parameter types.
		TestEntity found = (TestEntity) entityServiceUtil.getEntity(name, "findById",
				new Object[] { entity.getTestEntityId() }, new Class[] { Long.class });
		assertEquals(entity.getPropString1(), found.getPropString1());
		// A finder returning a list comes back as that list.
		assertEquals(Arrays.asList(found), entityServiceUtil.getEntity(name, "findByPropStrings",
				new Object[] { entity.getPropString1(), "s" }, new Class[] { String.class, String.class }));
	}
}
