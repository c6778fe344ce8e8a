/*
 * Logs everything about an incoming request, from method, query string and body to each parameter
 * value, then returns the configured success view. defaultView is reached through
 * MultiActionController's method-name dispatch. The view name and message source are injected
 * through setters, and the service through @Autowired.
 */
package com.kt.web.action.test;

import com.kt.test.service.TestEntityService;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

public class JsonTestController extends MultiActionController {
	
	private static Log log = LogFactory.getLog(JsonTestController.class);

	private String successView;

	private MessageSource messageSource;

	@Autowired
	@Qualifier("com.kt.test.service.TestEntityService.transaction")
	private TestEntityService testEntityService;

	public ModelAndView defaultView(HttpServletRequest request,
			HttpServletResponse response) {
		

		testEntityService.findAll();

		log.info("Request method:"+request.getMethod());
		log.info("Request query:"+request.getQueryString());
		// getContentLength returns -1 when the length is unknown, so both an empty and an unknown
		// body skip reading and only the number is logged.
		if(request.getContentLength()<=0){
			log.info("Request content length:"+request.getContentLength());
		}else{
			StringBuffer sb = new StringBuffer();
			try {
				String content = null;
				// Lines are joined with no separator, so a two-line body "a" and "b" logs as "ab".
				while((content = request.getReader().readLine())!=null){
					sb.append(content);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			log.info("Request cotent:"+sb.toString());
		}
		
		// The body was already read through getReader, so form-encoded parameters carried in the
		// body may be unavailable here; query-string parameters still appear.
		Map pars = request.getParameterMap();
		Set parset = pars.entrySet();
		for(Object o:parset){
			Map.Entry entry = (Map.Entry) o;
			Object k = entry.getKey();
			log.info("Request cotent para key:"+k);
			// Each parameter maps to a String array with one entry per repeated value, logged with
			// its index from 0.
			String[] v = (String[])entry.getValue();
			for(int i=0;i<v.length;i++){
				log.info("Request cotent para value"+i+": "+v[i]);
			}
		}
		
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

	public MessageSource getMessageSource() {
		return messageSource;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}
}
