/*
 * Checks that the JSON exception resolver turns a PlatformException into the /exception view. Its
 * jsonResponse model entry carries the exception's own code and no data, and its message is the
 * class name, a newline, then the text.
 */
package com.kt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kt.exception.PlatformException;
import com.kt.web.vo.JsonResponse;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.ModelAndView;

public class JsonHandlerExceptionResolverTest {

	@Test
	public void platformExceptionAnswersItsOwnCode() {
		// The resolver is built directly, outside any Spring context, and the handler argument is
		// null.
		ModelAndView mv = new JsonHandlerExceptionResolver().resolveException(
				new MockHttpServletRequest("POST", "/ssl/userPublicKey"), new MockHttpServletResponse(), null,
				new PlatformException("no key", -9001));

		assertEquals("/exception", mv.getViewName());
		JsonResponse<?> jr = (JsonResponse<?>) mv.getModel().get("jsonResponse");
		assertEquals(-9001, jr.getCode());
		assertNull(jr.getData());
		assertEquals("com.kt.exception.PlatformException\nno key", jr.getMessage());
	}
}
