/*
 * Drives TestController and JsonTestController through MockMvc over a web context whose parent is
 * the root Spring configuration and whose child is the dispatcher servlet's configuration. The
 * transactional TestEntityService bean stores one entity. Both /test requests must then forward to
 * test.jsp with that entity as the entities request attribute. A POST to /jsontest must forward to
 * jsonTest.jsp. The table is emptied before and after, so the list holds only the stored row.
 */
package com.kt.test;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.kt.test.model.TestEntity;
import com.kt.test.service.TestEntityService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/** TestController and JsonTestController through the root and dispatcher contexts of web.xml. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
	@ContextConfiguration("classpath*:spring/*.xml"),
	@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml") })
public class SampleControllersTest {

	@Autowired
	private WebApplicationContext wac;

	// The qualifier picks the transaction-wrapped service bean, so update and removeAll take
	// effect without a transaction in the test.
	@Autowired
	@Qualifier("com.kt.test.service.TestEntityService.transaction")
	private TestEntityService service;

	// Builds a new MockMvc for each request, then requires status 200 and a forward to the named
	// JSP under /WEB-INF/jsp/page/.
	private MvcResult page(RequestBuilder request, String jsp) throws Exception {
		MvcResult result = MockMvcBuilders.webAppContextSetup(wac).build().perform(request).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		assertEquals("/WEB-INF/jsp/page/" + jsp, result.getResponse().getForwardedUrl());
		return result;
	}

	@Test
	public void testPagesListTheEntitiesAndJsonTestAnswersItsView() throws Exception {
		// Emptied first so the listed entities equal exactly the one row added below.
		service.removeAll();
		TestEntity entity = TestEntityServiceTest.entity("listed", "x", 1, null);
		service.update(entity);
		// The action=add request must still list only the stored entity.
		for (RequestBuilder request : new RequestBuilder[] { get("/test"), get("/test").param("action", "add") }) {
			assertEquals(Arrays.asList(entity), page(request, "test.jsp").getRequest().getAttribute("entities"));
		}
		// (a body is checked under jetty:run: MockHttpServletRequest gives a new reader on each getReader())
		page(post("/jsontest").param("key", "value"), "jsonTest.jsp");
		// Removes the stored row so the table is left empty.
		service.removeAll();
	}
}
