/*
 * Loads all TestEntity records through the transactional TestEntityService and exposes them as
 * request attribute "entities" for the configured success view. Both handler methods are reached
 * through MultiActionController's method-name dispatch and do the same load; add also reads and
 * logs parameter "addId".
 */
package com.kt.web.action.test;

import com.kt.test.model.TestEntity;
import com.kt.test.service.TestEntityService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

public class TestController extends MultiActionController {
	
	private static Log log = LogFactory.getLog(TestController.class);

	private String successView;

	/**
	 * The qualifier picks the transactional service bean by name; the setter lets the same field
	 * be wired from XML instead.
	 */
	@Autowired
	@Qualifier("com.kt.test.service.TestEntityService.transaction")
	private TestEntityService testEntityService;

	public ModelAndView defaultView(HttpServletRequest request,
			HttpServletResponse response) {
		
		log.info("1");

		List<TestEntity> entities = testEntityService.findAll();
		
		// The list goes on the request rather than into the returned model, so the view must read
		// it as a request attribute.
		request.setAttribute("entities", entities);
		
		
		return new ModelAndView(getSuccessView());
	}
	
	public ModelAndView add(HttpServletRequest request,
			HttpServletResponse response) {
		
		log.info("2");
		String addId = request.getParameter("addId");

		List<TestEntity> entities = testEntityService.findAll();
		
		request.setAttribute("entities", entities);
		
		log.info(addId);
		
		return new ModelAndView(getSuccessView());
	}

	public String getSuccessView() {
		return successView;
	}

	public void setSuccessView(String successView) {
		this.successView = successView;
	}

	public TestEntityService getTestEntityService() {
		return testEntityService;
	}

	public void setTestEntityService(TestEntityService testEntityService) {
		this.testEntityService = testEntityService;
	}
}
