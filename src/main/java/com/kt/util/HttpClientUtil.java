/*
 * Every public method funnels into call(), which opens a fresh HttpURLConnection, sets the method
 * and headers, writes the body if there is one, reads the whole response into memory and
 * disconnects. The single instance holds no state.
 */
package com.kt.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HTTP calls that return the response body as text (UTF-8). Headers and bodies may be null.
 * An answer with an error status throws an IOException.
 */
public class HttpClientUtil {

	private static final HttpClientUtil INSTANCE = new HttpClientUtil();

	private HttpClientUtil() {
	}

	public static HttpClientUtil getInstance() {
		return INSTANCE;
	}

	public String getMethod(String url, Map<String, String> headers) throws IOException {
		return call("GET", url, null, headers);
	}

	public String postMethod(String url, String body, Map<String, String> headers) throws IOException {
		return call("POST", url, body, headers);
	}

	public String putMethod(String url, String body, Map<String, String> headers) throws IOException {
		return call("PUT", url, body, headers);
	}

	public String deleteMethod(String url, Map<String, String> headers) throws IOException {
		return call("DELETE", url, null, headers);
	}

	private String call(String method, String url, String body, Map<String, String> headers) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (body != null) {
				// A body switches the connection to output; GET and DELETE pass null and send
				// none.
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			// For a status of 400 or above, getInputStream() throws, so the error body is never
			// read.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read() returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				response.write(buffer, 0, n);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the response declares.
			return new String(response.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			connection.disconnect();
		}
	}
}
