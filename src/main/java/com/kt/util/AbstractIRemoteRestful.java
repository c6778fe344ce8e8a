/*
 * Routes REST calls by HTTP method to the shared HttpClientUtil instance and returns the response
 * body as a string. Each do* method passes its own headers argument through handleRestAPI, which
 * picks the matching client call, while doPut sends its update as a POST instead.
 */
package com.kt.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpMethod;

public class AbstractIRemoteRestful implements IRemoteRestful {

	public Map<String, String> headers = new HashMap<String, String>();

	public AbstractIRemoteRestful() {
		headers.put("Content-Type", "application/json");
	}

	/**
	 * Any method other than GET, POST, PUT or DELETE matches no branch and yields null, and a null
	 * type throws NullPointerException.
	 */
	public String handleRestAPI(String url, String data, Map<String, String> headers, HttpMethod type) throws IOException {
		String response = null;
		if (type.equals(HttpMethod.GET)) {
			response = HttpClientUtil.getInstance().getMethod(url, headers);
		} else if (type.equals(HttpMethod.POST)) {
			response = HttpClientUtil.getInstance().postMethod(url, data, headers);
		} else if(type.equals(HttpMethod.PUT)){
			response = HttpClientUtil.getInstance().putMethod(url, data, headers);
		} else if (type.equals(HttpMethod.DELETE)) {
			response = HttpClientUtil.getInstance().deleteMethod(url, headers);
		}
		return response;
	}

	@Override
	public String doGet(String url, Map<String, String> headers) throws IOException {
		return handleRestAPI(url, null, headers, HttpMethod.GET);
	}

	@Override
	public String doPost(String url, String data, Map<String, String> headers) throws IOException {
		return handleRestAPI(url, data, headers, HttpMethod.POST);
	}
	
	@Override
	public String doPut(String url, String data, Map<String, String> headers) throws IOException {
		// Appends a form-style override flag, e.g. "a=1" becomes "a=1&_method=PUT", while null or
		// empty data becomes just "_method=PUT".
		if (data != null && data.length() > 0) {
			data += "&_method=PUT";
		} else {
			data = "_method=PUT";
		}
		return handleRestAPI(url, data, headers, HttpMethod.POST);
	}

	@Override
	public String doDelete(String url, Map<String, String> headers) throws IOException {
		return handleRestAPI(url, null, headers, HttpMethod.DELETE);
	}
}
