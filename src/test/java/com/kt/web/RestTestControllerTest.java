/*
 * Drives RestTestController through MockMvc built on the real root and dispatcher contexts, so the
 * dispatcher's locale resolver and exception handling take part in every request. Each request
 * goes through call, which demands HTTP 200 and a JSON content type. data then checks the
 * JsonResponse code and unwraps its data as a Map. One test sets the clientSecurity property
 * inside the InitProps instance by reflection and restores it in finally, because that change
 * would otherwise last for the rest of the run.
 */
package com.kt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.kt.util.InitProps;
import com.kt.web.util.JsonUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.HiddenHttpMethodFilter;

/** The REST jobs of RestTestController through the root and dispatcher contexts of web.xml. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
	@ContextConfiguration("classpath*:spring/*.xml"),
	@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml") })
public class RestTestControllerTest {

	@Autowired
	private WebApplicationContext wac;

	private MockMvc mvc;

	@Before
	public void setUp() {
		// HiddenHttpMethodFilter turns a POST carrying a _method parameter into that method;
		// without it the second request in mapByPutAndByPostWithHiddenMethod would not reach the
		// PUT mapping.
		mvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(new HiddenHttpMethodFilter()).build();
	}

	private MvcResult call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// Even failed requests must answer 200, because errors are reported through the JSON code,
		// as unmappedErrorAnswersMinusOneAsJson relies on.
		assertEquals(200, result.getResponse().getStatus());
		assertTrue(result.getResponse().getContentType().startsWith("application/json"));
		return result;
	}

	private Map<?, ?> data(RequestBuilder request, int code) throws Exception {
		String json = call(request).getResponse().getContentAsString();
		// The raw JSON is the assertion message, so a wrong code shows the whole answer.
		assertEquals(json, code, JsonUtil.getJsonResponseStatusCode(json));
		return JsonUtil.convertJsonResponseObject(json, Map.class);
	}

	@Test
	public void playersAllAndByGroup() throws Exception {
		assertEquals(Arrays.asList("DemoPlayer1", "DemoPlayer2", "DemoPlayer3", "DemoPlayer4", "DemoPlayer5",
				"DemoPlayer6"), data(get("/resttest/players"), 0).get("recipients"));
		assertEquals(Arrays.asList("DemoPlayer1", "DemoPlayer2", "DemoPlayer3"),
				data(get("/resttest/players/friends"), 0).get("recipients"));
		// the localeResolver (KtCookieLocalResolver) is the one the dispatcher uses
		assertEquals(Locale.TRADITIONAL_CHINESE,
				call(get("/resttest/players").with(request -> {
					// A server name of SOME_DOMAIN makes the resolver choose Traditional Chinese.
					request.setServerName("SOME_DOMAIN");
					return request;
				})).getResponse().getLocale());
	}

	@Test
	public void mapByPutAndByPostWithHiddenMethod() throws Exception {
		// The same call is made once as a real PUT and once as a POST turned into PUT by the
		// filter; both must give the same three-entry map with the path id as a number.
		for (RequestBuilder request : new RequestBuilder[] { put("/resttest/map/7").param("objectName", "x"),
				post("/resttest/map/7").param("_method", "PUT").param("objectName", "x") }) {
			Map<?, ?> data = data(request, 0);
			assertEquals(3, data.size());
			assertEquals(7, data.get("id"));
			assertEquals("x", data.get("name"));
			assertEquals("RestTestController", data.get("author"));
		}
	}

	@Test
	public void entityOfTheUserInHeaderOrParameter() throws Exception {
		// values[id - 1] is the intValue and longValue expected for that user, for example id 9
		// expects 6 and id 10 expects -1; each request names the same user in the userId header as
		// in the path.
		int[] values = { 0, 1, 2, 5, 9, 10, 11, 16, 6, -1, 15 };
		for (int id = 1; id <= values.length; id++) {
			Map<?, ?> data = data(get("/resttest/entity/" + id).header("userId", id), 0);
			assertEquals(id, data.get("id"));
			assertEquals(values[id - 1], data.get("intValue"));
			assertEquals(values[id - 1], data.get("longValue"));
			assertEquals(null, data.get("stringValue"));
		}
		// The user id may come as a request parameter instead of a header: id 3 again gives
		// values[2], which is 2.
		assertEquals(2, data(get("/resttest/entity/3").param("userId", "3"), 0).get("intValue"));

		// A header naming another user than the path still answers code 0, but with an entity of
		// id 0, intValue -1 and stringValue wrongUser.
		Map<?, ?> wrong = data(get("/resttest/entity/3").header("userId", "4"), 0);
		assertEquals(0, wrong.get("id"));
		assertEquals(-1, wrong.get("intValue"));
		assertEquals("wrongUser", wrong.get("stringValue"));

		// with client security on, no token is verified here: the request is refused
		Field field = InitProps.class.getDeclaredField("properties");
		// properties is private, so reflection reaches the live Properties object held by the
		// InitProps instance.
		field.setAccessible(true);
		Properties properties = (Properties) field.get(InitProps.getInstance());
		properties.setProperty("clientSecurity", "true");
		try {
			// call is bypassed because it would also require status 200 and a JSON content type;
			// only the empty body is checked.
			assertEquals("", mvc.perform(get("/resttest/entity/3").header("userId", "3").header("token", "any"))
					.andReturn().getResponse().getContentAsString());
		} finally {
			// Restored in finally so later tests, which share the InitProps instance, keep client
			// security off.
			properties.setProperty("clientSecurity", "false");
		}
	}

	@Test
	public void unmappedErrorAnswersMinusOneAsJson() throws Exception {
		// The path id abc cannot bind to the numeric id, so Spring raises a type mismatch that is
		// answered as JSON code -1, still with status 200.
		String json = call(get("/resttest/entity/abc").header("userId", "1")).getResponse().getContentAsString();
		assertEquals(-1, JsonUtil.getJsonResponseStatusCode(json));
		assertEquals(null, JsonUtil.convertJsonResponseObject(json, Map.class));
		// The message has the same shape JsonHandlerExceptionResolverTest checks: the exception
		// class name, a newline, then text that quotes the rejected value.
		String message = JsonUtil.toObject(json, Map.class).get("message").toString();
		assertTrue(message, message.startsWith(
				"org.springframework.web.method.annotation.MethodArgumentTypeMismatchException\n"));
		assertTrue(message, message.contains("\"abc\""));
	}
}
