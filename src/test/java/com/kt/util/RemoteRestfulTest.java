/*
 * Tests the remote REST client and the REST accessors of ContextDataProvider against a fresh echo
 * server per test. The echo reply carries the method, URI, body and X-Echo header it received
 * under "data", so each assertion can compare what the client actually sent. The accessor tests
 * also check placeholder filling with expression results, URL encoding, root-object narrowing,
 * post-processors, choosing one accessor by id and the error for an accessor without a method.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.http.HttpMethod;

/** Remote REST calls: AbstractIRemoteRestful and the REST accessors of ContextDataProvider, against a local echo server. */
public class RemoteRestfulTest {

	/**
	 * A new server per test, started before and stopped after, so each test gets its own port.
	 */
	private LocalServer server;

	@Before
	public void start() throws Exception {
		server = new LocalServer(LocalServer.ECHO);
	}

	@After
	public void stop() {
		server.close();
	}

	/**
	 * Takes the object under "data", where the echo puts what it received.
	 */
	private JSONObject echo(String response) {
		return JSONObject.fromObject(response).getJSONObject("data");
	}

	@Test
	public void getPostPutAsPostAndDelete() throws Exception {
		AbstractIRemoteRestful rest = new AbstractIRemoteRestful();
		Map<String, String> headers = Collections.singletonMap("X-Echo", "h");
		JSONObject get = echo(rest.doGet(server.url + "/r?a=1", headers));
		// A GET sends no body, hence the two spaces.
		assertEquals("GET /r?a=1  h", get.get("method") + " " + get.get("uri") + " " + get.get("body") + " " + get.get("header"));
		JSONObject post = echo(rest.doPost(server.url + "/r", "a=1", rest.headers));
		assertEquals("POST a=1", post.get("method") + " " + post.get("body"));
		JSONObject put = echo(rest.doPut(server.url + "/r", "a=1", rest.headers));
		// PUT goes out as a POST, with _method=PUT appended to the form body.
		assertEquals("POST a=1&_method=PUT", put.get("method") + " " + put.get("body"));
		// An empty body yields just "_method=PUT", and null headers are accepted.
		assertEquals("_method=PUT", echo(rest.doPut(server.url + "/r", "", null)).get("body"));
		assertEquals("DELETE", echo(rest.doDelete(server.url + "/r", null)).get("method"));
		// PATCH is not handled and gives null.
		assertNull(rest.handleRestAPI(server.url + "/r", null, null, HttpMethod.PATCH));
	}

	private EntityAccessor accessor(String id, String method) {
		EntityAccessor accessor = new EntityAccessor();
		accessor.setId(id);
		accessor.setRestfulHttpMethod(method);
		// {name} appears in the path, the query and the body; {literal} only in the query.
		accessor.setRestfulUrl(server.url + "/u/{name}?n={name}&l={literal}");
		accessor.setRestfulRequestBody("v={name}");
		accessor.setRestfulRootObject("data");
		Map<String, String> parameters = new HashMap<String, String>();
		// The value is an expression on the context; with userId "a" it gives "a b&c", which is
		// sent as a+b%26c.
		parameters.put("name", "#userId + ' b&c'");
		parameters.put("literal", "x y");
		accessor.setRestfulMapParameters(parameters);
		// Header values are expressions too; "a" becomes "A".
		accessor.setRestfulHeaders(Collections.singletonMap("X-Echo", "#userId.toUpperCase()"));
		return accessor;
	}

	@Test
	public void restAccessorsOfEachMethod() throws Exception {
		ContextDataProvider provider = new ContextDataProvider();
		List<EntityAccessor> accessors = new ArrayList<EntityAccessor>();
		// Methods in any letter case, each accessor named by the lower-case method.
		for (String method : new String[] { "GET", "post", "PUT", "Delete" }) {
			accessors.add(accessor(method.toLowerCase(), method));
		}
		EntityAccessor processed = accessor("processed", "GET");
		// The post-processor gets the raw response string and the context, and its result becomes
		// the variable.
		processed.setPostProcessor((response, context) -> response.length() + ":" + context.lookupVariable("userId"));
		accessors.add(processed);
		EntityAccessor plain = accessor("plain", "GET");
		// Without a root object the whole reply is stored, so "data" stays one level down.
		plain.setRestfulRootObject(null);
		accessors.add(plain);
		accessors.add(accessor("none", ""));
		// The first six leave out "none", whose empty method would make the whole call fail.
		provider.setContextDescs(accessors.subList(0, 6));
		StandardEvaluationContext context = provider.prepareContextData("a");

		// Both spaces and the ampersand are encoded, in the path and in the query alike.
		String uri = "/u/a+b%26c?n=a+b%26c&l=x+y";
		for (String id : new String[] { "get", "post", "put", "delete" }) {
			JSONObject echo = (JSONObject) context.lookupVariable(id);
			// Only POST and PUT carry the filled body.
			boolean body = id.startsWith("p");
			assertEquals(id.toUpperCase() + " " + uri + " " + (body ? "v=a+b%26c" : "") + " A",
					echo.get("method") + " " + echo.get("uri") + " " + echo.get("body") + " " + echo.get("header"));
		}
		assertTrue(context.lookupVariable("processed").toString().endsWith(":a"));
		assertEquals("GET", ((JSONObject) context.lookupVariable("plain")).getJSONObject("data").get("method"));
		// the configured accessor is left unresolved for the next user
		assertTrue(accessors.get(0).getRestfulUrl().endsWith("/u/{name}?n={name}&l={literal}"));

		provider.setContextDescs(accessors);
		// Naming one accessor loads only that one, so get stays unset.
		context = provider.prepareContextData("b", "put");
		assertEquals("PUT", ((JSONObject) context.lookupVariable("put")).get("method"));
		assertNull(context.lookupVariable("get"));
		try {
			// Named directly, the accessor with an empty method is rejected with this message.
			provider.prepareContextData("b", "none");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Must specify Restful Http Method for context object: none", e.getMessage());
		}
	}
}
