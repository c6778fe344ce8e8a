/*
 * Turns any exception thrown by a handler into the "/exception" view carrying a JsonResponse with
 * no data, so failures reach the client as a status code plus text. The request is logged first.
 * The code comes from PlatformException itself, else from ExceptionMapping, else -1.
 */
package com.kt.web;

import com.kt.exception.PlatformException;
import com.kt.util.ExceptionMapping;
import com.kt.web.vo.JsonResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

public class JsonHandlerExceptionResolver implements HandlerExceptionResolver {
	
	private static Log log = LogFactory.getLog(JsonHandlerExceptionResolver.class);
	
	public ModelAndView resolveException(HttpServletRequest request,
            HttpServletResponse response, Object handler, Exception ex) {
		
		ModelAndView mv = new ModelAndView("/exception");
		
		String requestMethd = request.getMethod();
		String requestURI = request.getRequestURI();
		
		log.error("Failed request: "+requestMethd+" "+requestURI, ex);
		
		if (ex instanceof PlatformException) {
			
			// The text part is the exception class name, a newline, then the message; a null
			// message is printed as "null" by the string concatenation.
			JsonResponse<String> jr = new JsonResponse<String>(((PlatformException)ex).getErrorCode(), null, ex.getClass().getName()+"\n"+ex.getMessage());
			return mv.addObject(jr);
			
		} else {
			// 异常映射
			Integer status = ExceptionMapping.lookUpErrorCode(ex);
			// An exception that ExceptionMapping does not map gets -1.
			if (status == null) {
				// 系统级
				status = Integer.valueOf(-1);
			}
			JsonResponse<String> jr = new JsonResponse<String>(status.intValue(), null, ex.getClass().getName()+"\n"+ex.getMessage());
			return mv.addObject(jr);
		}
	}
}
