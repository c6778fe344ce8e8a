/*
 * Static helpers for servlet requests: choosing a locale, forwarding to configured views,
 * collecting parameters and building query-string URLs. The forward helpers put their target URL
 * in the "redirect" request attribute, and the login, redirect and logout views come from
 * InitProps. The two message-URL builders create host/apiKey/messageType/? and pass it to
 * appendKontagentParameters. That method adds its parameters in a fixed order and uses
 * appendUrlParamSeparator for each "?" or "&". It stamps the current time, fills in a generated
 * uuid when none is given, and signs the result when a secret is supplied.
 */
package com.kt.web.util;

import com.kt.util.InitProps;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebUtil {
	private static final Log log = LogFactory.getLog(WebUtil.class);
	
	/**
	 * Checks three sources in order: the siteLanguage parameter, then the LANG cookie, then a
	 * Locale stored in the defLocale request attribute. A value must equal Locale.toString()
	 * exactly, so "en_US" gives US and "zh_TW" gives traditional Chinese, while "en" or "fr" gives
	 * simplified Chinese. Returns null when there is no parameter, no non-blank cookie and no
	 * defLocale attribute.
	 */
	public static Locale getLocale(HttpServletRequest req) {
		Locale locale = null;
		
		String langParam = req.getParameter("siteLanguage");
		// An empty siteLanguage value still counts as present, so it gives simplified Chinese and
		// the cookie is not read.
		if (langParam != null) {
			if (langParam.equals(Locale.US.toString())) {
				locale = Locale.US;
			} else if (langParam.equals(Locale.TRADITIONAL_CHINESE.toString())) {
				locale = Locale.TRADITIONAL_CHINESE;
			}  else {
				locale = Locale.SIMPLIFIED_CHINESE;
			}
		} else {
			String lang = CookieUtil.get(req, "LANG");
			if (StringUtils.isNotBlank(lang)) { 
				if (lang != null && lang.equals(Locale.US.toString())) {
					locale = Locale.US;
				} else if (lang != null && lang.equals(Locale.TRADITIONAL_CHINESE.toString())) {
					locale = Locale.TRADITIONAL_CHINESE;
				} else {
					locale = Locale.SIMPLIFIED_CHINESE;
				}
			} else {
				Locale defLocale = (Locale) req.getAttribute("defLocale");
				if (defLocale != null) {
					locale = defLocale;
				}
			}
		}
		
		return locale;
	}
	
	
	/**
	 * Searches the whole request URL, scheme and path included, so domain "shop" also matches a
	 * path such as "/shop/list". A null domain gives false.
	 */
	public static boolean isDomain(HttpServletRequest req, String domain) {
		boolean result = false;
		StringBuffer hostname = req.getRequestURL();
		if (StringUtils.isNotBlank(hostname.toString()) && StringUtils.contains(hostname.toString(), domain)) {
			result = true;
		}
		
		return result;
	}
	
    /**
     * A server-side forward, so the browser URL does not change and the response must not be
     * committed yet. The client-security flag decides which configured view is used.
     */
    public static void forwardLogin(HttpServletRequest request,
    		HttpServletResponse response) throws Exception {
    	if(InitProps.getInstance().isClientSecurity()) {
    		request.getRequestDispatcher(InitProps.getInstance().getClientLoginView()).forward(request, response);
    	} else {
    		request.getRequestDispatcher(InitProps.getInstance().getLoginUrl()).forward(request, response);
    	}
	}

    public static void forwardRedirect(HttpServletRequest request,
    		HttpServletResponse response, String url) throws Exception {
		request.setAttribute("redirect", url);
		request.getRequestDispatcher(InitProps.getInstance().getRedirectUrl()).forward(request, response);
	}
	
	public static void forwardLogout(HttpServletRequest request,
    		HttpServletResponse response, String url) throws Exception {
		request.setAttribute("redirect", url);
		request.getRequestDispatcher(InitProps.getInstance().getClientLogoutUrl()).forward(request, response);
	}

	public static void forwardMessage(HttpServletRequest request,
    		HttpServletResponse response, String page) throws Exception {
    	forwardMessage(request, response, page, null);
	}
	
	/**
	 * The three-argument overload passes a null url. Under the Servlet API, setting a null
	 * attribute value removes any earlier "redirect".
	 */
	public static void forwardMessage(HttpServletRequest request,
    		HttpServletResponse response, String page, String url) throws Exception {
    	request.setAttribute("msgKey", page);
    	request.setAttribute("redirect", url);
		request.getRequestDispatcher("/message.jspl").forward(request, response);
	}
	
    public static void setForwardRedirect(HttpServletRequest request,
    		HttpServletResponse response, String url) {
    	request.setAttribute("redirect", url);
	}
	
	/**
	 * Keeps the first value of each parameter whose name starts with the prefix, ignoring case, so
	 * prefix "item" picks ITEM_1 and item2. Returns null when the request is null or the prefix is
	 * blank, and an empty list when no name matches.
	 */
	public static List<String> getParameterValues(HttpServletRequest request, String startsWith) {
		List<String> values = null;
		if (request != null && StringUtils.isNotBlank(startsWith)) {
			values = new ArrayList<String>();
			Enumeration names = request.getParameterNames();
			while(names.hasMoreElements()) {
				String name = (String) names.nextElement();
				if (name.toLowerCase().startsWith(startsWith.toLowerCase())) {
					String value = request.getParameter(name);
					values.add(value);
				}
			}
		}
		
		return values;
	}

	/**
	 * Prepares a path for one more parameter: "/p" becomes "/p?" and "/p?a=1" becomes "/p?a=1&". A
	 * blank or null path is returned unchanged.
	 */
	public static String getPathWithQuery(String path) {
		String newPath = path;
		if (StringUtils.isNotBlank(newPath)) {
			if (newPath.indexOf("?") != -1) {
				newPath += "&";
			} else {
				newPath += "?";
			}
		}

		return newPath;
	}

	/**
	 * "/login" with error "bad" gives "/login?errorMessage=bad". The error is added without URL
	 * encoding, and a blank path gets no "?".
	 */
	public static String appendError(HttpServletRequest request,
    		HttpServletResponse response, String path, String error) {
		StringBuilder newPath = new StringBuilder(getPathWithQuery(path));
		newPath.append("errorMessage");
		newPath.append("=");
		newPath.append(error);
	
		return newPath.toString();
	}
	
	/**
	 * Assumes the path has no query yet. The dummy "k=v" pair lets every real parameter start with
	 * "&": "/p" with a=1 gives "/p?k=v&a=1". Only each parameter's first value is kept; names and
	 * values are URL-encoded (UTF-8).
	 */
	public static String appendAllParams(String path, HttpServletRequest request) {
		StringBuilder buf = new StringBuilder(path);
		
		java.util.Enumeration pen = request.getParameterNames();
		if(pen != null && pen.hasMoreElements()) {
			buf.append("?k=v");
			java.util.Enumeration en  = request.getParameterNames();
			while (en.hasMoreElements()) {
				String key = (String)en.nextElement();
				String value = request.getParameter(key);
				buf.append("&");
				try {
					buf.append(URLEncoder.encode(key, "UTF-8"));
					buf.append("=");
					buf.append(URLEncoder.encode(value, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this branch only turns the
					// checked exception into an unchecked one.
					throw new IllegalStateException(e);
				}
			}
		}
		return buf.toString();
	}
	
	/**
	 * The message type is already in the path, so null is passed in its place and no "mt" is
	 * written; userId becomes "s" and recipientIds becomes "r". For host "h", key "k" and type
	 * "t", the URL starts "h/k/t/?i=1".
	 */
	public static String generateKontagentPostUrl(String messageType, Long userId,
			String recipientIds, String type, String uuid, String st1, String host, String apiKey,
			String secret) {
		StringBuilder buf = new StringBuilder();
		buf.append(host);
		buf.append("/");
		buf.append(apiKey);
		buf.append("/");
		buf.append(messageType);
		buf.append("/?");
		String url = WebUtil.appendKontagentParameters(buf.toString(), null,
				userId, recipientIds, type, uuid, st1, secret);
		
		return url;
	}

	public static String generateKontagentResponseUrl(String messageType, 
			Long responseUserId, String type, String uuid, String st1, String host, String apiKey,
			String secret) {
		StringBuilder buf = new StringBuilder();
		buf.append(host);
		buf.append("/");
		buf.append(apiKey);
		buf.append("/");
		buf.append(messageType);
		buf.append("/?");
		
		// The responding user's id goes into the recipient slot and is written as "r". userId is
		// passed as null, so no "s" is written.
		String responseUserIdStr = null;
		if (responseUserId != null) {
			responseUserIdStr = responseUserId.toString();
		}
		String url = WebUtil.appendKontagentParameters(buf.toString(), null,
				null, responseUserIdStr, type, uuid, st1, secret);
		
		return url;
	}

	/**
	 * Parameters are written in this order: i, mt, r, s, st1, ts, tu, u, an_sig. Only "i", "ts"
	 * and "u" are always present; "an_sig" is signed with the secret, which is never sent. The url
	 * must either lack "?" or end with it, because the first parameter is appended with no "&".
	 */
	public static String appendKontagentParameters(String url,
			String messageType, Long userId,
			String recipientIds, String type, String uuid, String st1, String secret) {
		StringBuilder buf = new StringBuilder(url);

		// fixed "i" parameter
		boolean first = true;
		first = appendUrlParamSeparator(first, buf);
		buf.append("i");
		buf.append("=");
		buf.append(1);
		
		// optional message type
		if (StringUtils.isNotBlank(messageType)) {
			first = appendUrlParamSeparator(first, buf);
			buf.append("mt");
			buf.append("=");
			buf.append(messageType);
		}

		// optional recipient
		if (StringUtils.isNotBlank(recipientIds)) {
			first = appendUrlParamSeparator(first, buf);
			buf.append("r");
			buf.append("=");
			buf.append(recipientIds);
		}

		// optional sender
		if (userId != null) {
			first = appendUrlParamSeparator(first, buf);
			buf.append("s");
			buf.append("=");
			buf.append(userId);
		}

		// optional st1
		if (StringUtils.isNotBlank(st1)) {
			first = appendUrlParamSeparator(first, buf);
			buf.append("st1");
			buf.append("=");
			buf.append(st1);
		}
		
		// timestamp always need to add
		String ts1 = Long.toString(System.currentTimeMillis());
		first = appendUrlParamSeparator(first, buf);
		buf.append("ts");
		buf.append("=");
		buf.append(ts1);
		
		// optional type
		if (StringUtils.isNotBlank(type)) {
			first = appendUrlParamSeparator(first, buf);
			buf.append("tu");
			buf.append("=");
			buf.append(type);
		}

		// required UUID always need to add
		String finalUuid = null;
		if (StringUtils.isNotBlank(uuid)) {
			finalUuid = uuid;
		} else {
			finalUuid = WebUtil.generateKontagentUuid();
		}

		first = appendUrlParamSeparator(first, buf);
		buf.append("u");
		buf.append("=");
		buf.append(finalUuid);
		
		// optional signature: the MD5 of the parameters above, without "&", followed by the secret
		if (StringUtils.isNotBlank(secret)) {
			// For "h/k/t/?i=1&ts=5&u=9" this gives "i=1ts=5u=9", and the secret is appended before
			// hashing.
			String params = buf.substring(buf.indexOf("?") + 1).replace("&", "");
			first = appendUrlParamSeparator(first, buf);
			buf.append("an_sig");
			buf.append("=");
			buf.append(MD5Util.MD5(params + secret));
		}

		return buf.toString();
	}

	/**
	 * Returns false in both branches, so only the caller's first call, made with first=true, can
	 * add "?"; every later call writes "&".
	 */
	public static boolean appendUrlParamSeparator(boolean first, StringBuilder buf) {
		if (first) {
			// add question mark only if the url has none yet
			if (buf.indexOf("?") == -1) {
				buf.append("?");
			}
			return false;
		} else {
			// separate from the previous parameter
			buf.append("&");
			return false;
		}
	}

	/**
	 * The current millisecond count padded to 16 digits with random digits: a 13-digit count gets
	 * 3 more. Uniqueness is not checked.
	 */
	public static String generateKontagentUuid() {
		long time = System.currentTimeMillis();
		
		int len = Long.toString(time).length();
		int lenFill = 16 - len;
		String str = RandomStringUtils.randomNumeric(lenFill);
		
		String uuid = time + str;
		return uuid;
	}
}
