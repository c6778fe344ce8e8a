/*
 * Gives REST controllers the caller id stored as request attribute "userId", parsed from a String,
 * or 0 when the attribute is absent.
 */
package com.kt.web.action;

import javax.servlet.http.HttpServletRequest;

/**
 * Base class for RESTFul controllers.
 *
 */
public abstract class BaseController {

	protected Long getUserId(HttpServletRequest request) {
		
		Long userId = Long.valueOf(0L);
		
		Object obj = request.getAttribute("userId");
		
		if (obj != null) {
			userId = Long.parseLong((String)obj);
		}
		
		return userId;
	}
}
