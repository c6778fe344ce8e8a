package authentication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the authentication service (a sign-in server this machine does not have).
 * It answers the create-session call of /ssl/userPublicKey: a POST (or PUT) whose body is
 * {@code _method=PUT&sessionVO=<json>}, with a JsonResponse whose data is a new session
 * (fresh id and key, the asked activeSeconds). Sessions are not kept.
 * {@code main} listens on 127.0.0.1 at the port and path of {@code authentication.createSessionUrl}
 * (init.properties, or a -D system property as in the Spring contexts).
 */
public class AuthenticationServiceStandIn {

	private static final Pattern ACTIVE_SECONDS = Pattern.compile("\"activeSeconds\"\\s*:\\s*(\\d+)");

	private static final SecureRandom RANDOM = new SecureRandom();

	public static HttpServer start(int port, String path) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(path, AuthenticationServiceStandIn::createSession);
		server.start();
		return server;
	}

	private static void createSession(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String sessionVo = null;
		for (String param : read(exchange.getRequestBody()).split("&")) {
			if (param.startsWith("sessionVO=")) {
				sessionVo = param.substring("sessionVO=".length());
			}
		}
		if (!("POST".equals(method) || "PUT".equals(method)) || sessionVo == null) {
			answer(exchange, 400, "{\"code\":-1,\"data\":null,\"message\":\"expected a POST or PUT with sessionVO\"}");
			return;
		}
		Matcher asked = ACTIVE_SECONDS.matcher(sessionVo);
		byte[] key = new byte[16];
		RANDOM.nextBytes(key);
		StringBuilder keyValue = new StringBuilder();
		for (byte b : key) {
			keyValue.append(String.format("%02x", b));
		}
		answer(exchange, 200, "{\"code\":0,\"data\":{\"sessionId\":\"" + UUID.randomUUID() + "\",\"keyValue\":\"" + keyValue
				+ "\",\"activeSeconds\":" + (asked.find() ? asked.group(1) : "null") + "},\"message\":null}");
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		Properties settings = new Properties();
		InputStream in = AuthenticationServiceStandIn.class.getClassLoader().getResourceAsStream("init.properties");
		settings.load(in);
		in.close();
		URL url = new URL(System.getProperty("authentication.createSessionUrl",
				settings.getProperty("authentication.createSessionUrl")).trim());
		start(url.getPort(), url.getPath());
		System.out.println("Authentication service stand-in listening at " + url);
	}
}
