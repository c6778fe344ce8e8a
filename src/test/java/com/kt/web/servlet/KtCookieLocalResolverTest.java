/*
 * Checks how KtCookieLocalResolver picks a locale: a host containing SOME_DOMAIN gives Traditional
 * Chinese over both the default locale and the browser's preference. Other hosts fall back to the
 * default and then to the request's preferred locale, and a locale cookie wins over all.
 */
package com.kt.web.servlet;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.i18n.CookieLocaleResolver;

public class KtCookieLocalResolverTest {

	private static Locale resolve(String host, Locale defaultLocale, String cookie) {
		MockHttpServletRequest req = new MockHttpServletRequest("GET", "/resttest/players");
		req.setServerName(host);
		// French is the browser preference every case falls back to when no default or cookie
		// applies.
		req.addPreferredLocale(Locale.FRENCH);
		if (cookie != null) {
			req.setCookies(new Cookie(CookieLocaleResolver.DEFAULT_COOKIE_NAME, cookie));
		}
		KtCookieLocalResolver resolver = new KtCookieLocalResolver();
		resolver.setDefaultLocale(defaultLocale);
		return resolver.resolveLocale(req);
	}

	@Test
	public void someDomainDefaultsToTraditionalChinese() {
		assertEquals(Locale.TRADITIONAL_CHINESE, resolve("www.SOME_DOMAIN.com", null, null));
		assertEquals(Locale.TRADITIONAL_CHINESE, resolve("SOME_DOMAIN", Locale.US, null));
	}

	@Test
	public void otherHostsKeepTheDefaultAndCookieWins() {
		assertEquals(Locale.FRENCH, resolve("localhost", null, null));
		assertEquals(Locale.US, resolve("localhost", Locale.US, null));
		assertEquals(Locale.GERMAN, resolve("SOME_DOMAIN", null, "de"));
	}
}
