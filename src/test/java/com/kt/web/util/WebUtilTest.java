/*
 * Tests WebUtil's request helpers: locale choice from the siteLanguage parameter, the LANG cookie
 * and the defLocale attribute, and matching a domain in the request URL. It also covers forwards
 * to the login, redirect and message pages, query-string building, and tracking URLs with their
 * MD5 signature. request builds a bare request carrying whichever locale inputs are given.
 */
package com.kt.web.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Locale;

import javax.servlet.http.Cookie;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class WebUtilTest {

	private static MockHttpServletRequest request(String siteLanguage, String langCookie, Locale defLocale) {
		MockHttpServletRequest req = new MockHttpServletRequest();
		if (siteLanguage != null) {
			req.setParameter("siteLanguage", siteLanguage);
		}
		if (langCookie != null) {
			req.setCookies(new Cookie("LANG", langCookie));
		}
		// Set even when null; the last precedence case then has no input at all and getLocale
		// returns null.
		req.setAttribute("defLocale", defLocale);
		return req;
	}

	private static void assertUrl(String regex, String url) {
		assertTrue(url, url.matches(regex));
	}

	@Test
	public void localePrecedenceIsParameterThenCookieThenDefault() {
		assertEquals(Locale.US, WebUtil.getLocale(request("en_US", "zh_TW", Locale.FRENCH)));
		assertEquals(Locale.TRADITIONAL_CHINESE, WebUtil.getLocale(request(null, "zh_TW", Locale.FRENCH)));
		// A blank cookie counts as absent, so the default attribute is used.
		assertEquals(Locale.FRENCH, WebUtil.getLocale(request(null, " ", Locale.FRENCH)));
		assertNull(WebUtil.getLocale(request(null, null, null)));
	}

	@Test
	public void localeValuesMapToUsTraditionalOrSimplifiedChinese() {
		assertEquals(Locale.TRADITIONAL_CHINESE, WebUtil.getLocale(request("zh_TW", null, null)));
		// An empty parameter is not skipped for the cookie: it gives Simplified Chinese, as does
		// any value other than en_US or zh_TW, such as fr or en.
		assertEquals(Locale.SIMPLIFIED_CHINESE, WebUtil.getLocale(request("", "en_US", null)));
		assertEquals(Locale.SIMPLIFIED_CHINESE, WebUtil.getLocale(request("fr", null, null)));
		assertEquals(Locale.US, WebUtil.getLocale(request(null, "en_US", null)));
		assertEquals(Locale.SIMPLIFIED_CHINESE, WebUtil.getLocale(request(null, "en", null)));
	}

	@Test
	public void domainMatchesAnywhereInTheUrl() {
		// The domain appears only in the path, not the server name, yet isDomain matches it.
		MockHttpServletRequest req = new MockHttpServletRequest("GET", "/games/example.com/x");
		req.setServerName("localhost");
		assertTrue(WebUtil.isDomain(req, "example.com"));
		assertFalse(WebUtil.isDomain(req, "example.org"));
	}

	@Test
	public void forwardsSetAttributesAndUseTheConfiguredPages() throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest();
		MockHttpServletResponse res = new MockHttpServletResponse();
		WebUtil.forwardLogin(req, res);
		assertEquals("/login.jsp", res.getForwardedUrl());

		res = new MockHttpServletResponse();
		WebUtil.forwardRedirect(req, res, "/next");
		assertEquals("/redirect.jsp", res.getForwardedUrl());
		assertEquals("/next", req.getAttribute("redirect"));

		res = new MockHttpServletResponse();
		WebUtil.forwardMessage(req, res, "msg.saved");
		assertEquals("/message.jspl", res.getForwardedUrl());
		assertEquals("msg.saved", req.getAttribute("msgKey"));
		// forwardMessage clears the redirect attribute that forwardRedirect left on the same
		// request.
		assertNull(req.getAttribute("redirect"));
	}

	@Test
	public void queryBuilding() {
		// A path without a query gets ? and one with a query gets &, ready for another parameter;
		// an empty path stays empty.
		assertEquals("/a?", WebUtil.getPathWithQuery("/a"));
		assertEquals("/a?x=1&", WebUtil.getPathWithQuery("/a?x=1"));
		assertEquals("", WebUtil.getPathWithQuery(""));
		assertEquals("/a?x=1&errorMessage=bad", WebUtil.appendError(null, null, "/a?x=1", "bad"));
		// A blank url yields just the errorMessage parameter, with any surrounding spaces trimmed
		// here.
		assertEquals("errorMessage=bad", WebUtil.appendError(null, null, " ", "bad").trim());

		MockHttpServletRequest req = new MockHttpServletRequest();
		assertEquals("/p", WebUtil.appendAllParams("/p", req));
		req.addParameter("a", "1", "2");
		req.addParameter("Pre_b", "3");
		req.addParameter("pre_c", "4");
		// Parameters follow a k=v the helper adds itself, in order, and only the first value of a
		// multi-valued one is kept, so a=2 is dropped.
		assertEquals("/p?k=v&a=1&Pre_b=3&pre_c=4", WebUtil.appendAllParams("/p", req));
		// The prefix match ignores case and returns the values of Pre_b and pre_c; a blank prefix
		// or a null request gives null.
		assertEquals(Arrays.asList("3", "4"), WebUtil.getParameterValues(req, "PRE_"));
		assertNull(WebUtil.getParameterValues(req, " "));
		assertNull(WebUtil.getParameterValues(null, "pre"));
		req = new MockHttpServletRequest();
		req.addParameter("q", "a b&c=d");
		// Values are URL-encoded, with space as + and & and = escaped.
		assertEquals("/p?k=v&q=a+b%26c%3Dd", WebUtil.appendAllParams("/p", req));
	}

	@Test
	public void kontagentUrls() {
		String url = WebUtil.generateKontagentPostUrl("ins", 5L, "7,8", "t", "u1", "s1", "http://kt", "key", "sec");
		// Parameters come out in alphabetical order of name, with a ts of at least 13 digits and
		// the signature last.
		assertUrl("http://kt/key/ins/\\?i=1&r=7,8&s=5&st1=s1&ts=\\d{13,}&tu=t&u=u1&an_sig=[0-9a-f]{32}", url);
		// the signature is the MD5 of the parameters followed by the secret
		String params = url.substring(url.indexOf('?') + 1, url.indexOf("&an_sig="));
		// The joined text drops the & separators but keeps each name=value, so the digest covers
		// i=1r=7,8s=5 and so on, followed by sec.
		assertTrue(url.endsWith("=" + DigestUtils.md5Hex(params.replace("&", "") + "sec")));
		// Null arguments leave their parameters out: no s, st1 or tu, and no an_sig without a
		// secret.
		assertUrl("http://kt/key/inr/\\?i=1&r=9&ts=\\d{13,}&u=u1",
				WebUtil.generateKontagentResponseUrl("inr", 9L, null, "u1", null, "http://kt", "key", null));
		// without a uuid one of 16 digits is generated
		assertUrl("http://kt/x\\?i=1&mt=pst&ts=\\d{13,}&u=\\d{16}",
				WebUtil.appendKontagentParameters("http://kt/x", "pst", null, " ", "", null, null, null));
		assertUrl("\\d{16}", WebUtil.generateKontagentUuid());
	}
}
