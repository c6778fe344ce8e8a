/*
 * Runs an HTTP server of the JDK on a free loopback port and hands each request's method, URI,
 * headers and whole body to an Answer, whose string is sent back as a 200 response in UTF-8. Tests
 * read url after construction and close the server when done, usually by try-with-resources.
 */
package com.kt.util;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import net.sf.json.JSONObject;

/** HTTP server of the tests on an ephemeral local port; the answer gives each body. */
public class LocalServer implements AutoCloseable {

	/**
	 * Produces the response body for one request; any exception it throws becomes an IOException
	 * in the handler.
	 */
	public interface Answer {
		String answer(String method, String uri, Headers headers, String body) throws Exception;
	}

	/** Echoes a request as {"data": {method, uri, body, header (X-Echo)}}. */
	static final Answer ECHO = (method, uri, headers, body) -> new JSONObject().element("data",
			new JSONObject().element("method", method).element("uri", uri).element("body", body)
					.element("header", headers.getFirst("X-Echo"))).toString();

	private final HttpServer server;
	/**
	 * Set once the server is bound, from the port the system chose.
	 */
	public final String url;

	public LocalServer(Answer answer) throws IOException {
		// Port 0 lets the system pick a free port, and backlog 0 leaves the queue length to the
		// system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			// Reads the whole request body before answering, byte by byte, so the full string is
			// passed on.
			for (int b; (b = in.read()) != -1;) {
				body.write(b);
			}
			byte[] out;
			try {
				out = answer.answer(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
						exchange.getRequestHeaders(), body.toString("UTF-8")).getBytes("UTF-8");
			} catch (Exception e) {
				// The handler may throw only IOException, so other exceptions are wrapped.
				throw new IOException(e);
			}
			// The length is that of the encoded bytes, not of the string, so non-ASCII answers
			// keep a correct Content-Length.
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		url = "http://localhost:" + server.getAddress().getPort();
	}

	@Override
	public void close() {
		// Stops at once, without waiting for exchanges in progress.
		server.stop(0);
	}
}
