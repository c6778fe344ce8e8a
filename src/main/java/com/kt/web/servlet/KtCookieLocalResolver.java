/*
 * Cookie locale resolver whose fallback, used when no locale cookie is present, switches to
 * Traditional Chinese when the full request URL contains "SOME_DOMAIN" (case-sensitive, path
 * included). Otherwise it keeps the parent's default.
 */
package com.kt.web.servlet;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.servlet.i18n.CookieLocaleResolver;

public class KtCookieLocalResolver extends CookieLocaleResolver {

	@Override
	protected Locale determineDefaultLocale(HttpServletRequest request)
	{
		Locale locale = super.determineDefaultLocale(request);

		StringBuffer hostname = request.getRequestURL();
		
		if (hostname != null && StringUtils.isNotBlank(hostname.toString()) && 
			StringUtils.contains(hostname.toString(), "SOME_DOMAIN")) {
			locale = Locale.TRADITIONAL_CHINESE;
		}

		return locale;
	}
}
