package com.kt.util;

import java.io.IOException;
import java.util.Map;

/**
 * Calls to a remote REST service; each returns the response body.
 */
public interface IRemoteRestful {

	String doGet(String url, Map<String, String> headers) throws IOException;

	String doPost(String url, String data, Map<String, String> headers) throws IOException;

	String doPut(String url, String data, Map<String, String> headers) throws IOException;

	String doDelete(String url, Map<String, String> headers) throws IOException;
}
