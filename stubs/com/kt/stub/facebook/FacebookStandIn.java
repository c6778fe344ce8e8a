/*
 * STAND-IN for Facebook's servers (Graph API, FQL and the legacy REST API), which cannot be reached
 * here. It is the HTTP proxy that init.properties points the project's proxy clients at (useProxy,
 * proxyServerIp, proxyServerPort): plain HTTP requests are answered directly, a CONNECT tunnel is
 * answered over TLS with the certificate of the JVM's key store (-Djavax.net.ssl.keyStore=
 * stubs/com/kt/stub/facebook/standin.p12, which the clients trust through -Djavax.net.ssl.trustStore).
 * From a small table of users, friends and app users it answers only the calls FacebookUtil makes:
 * GET /{id} and /me with the asked fields, GET /me/friends, the FQL user query by uids
 * (/method/fql.query) and friends.getAppUsers (restserver.php).
 */
package com.kt.stub.facebook;

import com.kt.util.InitProps;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class FacebookStandIn {

  // id, first_name, last_name, gender, email, access token
  private static final String[][] USERS = {
    {"1000000001", "Minsu", "Kim", "male", "minsu@example.com", "token-minsu"},
    {"1000000002", "Jiyoung", "Lee", "female", "jiyoung@example.com", "token-jiyoung"},
    {"1000000003", "Hyunwoo", "Park", "male", "hyunwoo@example.com", "token-hyunwoo"},
    {"1000000004", "Soyeon", "Choi", "female", "soyeon@example.com", "token-soyeon"},
  };
  private static final String[][] FRIENDS = {
    {"1000000001", "1000000002"}, {"1000000001", "1000000003"}, {"1000000001", "1000000004"}, {"1000000002", "1000000003"},
  };
  // users who installed the application
  private static final List<String> APP_USERS = Arrays.asList("1000000001", "1000000002", "1000000004");

  private static final Pattern FQL = Pattern.compile("(?is)SELECT\\s+(.+?)\\s+FROM\\s+user\\s+WHERE\\s+(.+)");
  private static final Pattern UID = Pattern.compile("(?i)uid\\s*=\\s*(\\d+)");

  public static void main(String[] args) throws IOException {
    int port = InitProps.getInstance().getInt("proxyServerPort");
    ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    System.out.println("Facebook stand-in: HTTP proxy on 127.0.0.1:" + port);
    serve(server);
  }

  /** Serves on the port in a background thread (for tests). */
  public static ServerSocket start(int port) throws IOException {
    final ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    Thread acceptor = new Thread(() -> serve(server), "facebook-stand-in");
    acceptor.setDaemon(true);
    acceptor.start();
    return server;
  }

  private static void serve(ServerSocket server) {
    while (!server.isClosed()) {
      try {
        final Socket socket = server.accept();
        Thread connection = new Thread(() -> {
          try (Socket s = socket) {
            handle(s);
          } catch (Exception ex) {
            System.err.println("Facebook stand-in: " + ex);
          }
        });
        connection.setDaemon(true);
        connection.start();
      } catch (IOException ex) {
        // closed
      }
    }
  }

  private static void handle(Socket socket) throws IOException {
    InputStream in = socket.getInputStream();
    String[] request = readLine(in).split(" ");
    int length = 0;
    for (String line = readLine(in); line.length() > 0; line = readLine(in)) {
      if (line.toLowerCase().startsWith("content-length:")) {
        length = Integer.parseInt(line.substring(15).trim());
      }
    }
    OutputStream out = socket.getOutputStream();
    if ("CONNECT".equals(request[0])) {
      out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
      out.flush();
      String[] hostPort = request[1].split(":");
      SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
          .createSocket(socket, hostPort[0], Integer.parseInt(hostPort[1]), true);
      tls.setUseClientMode(false);
      handle(tls);
      return;
    }
    byte[] body = new byte[length];
    new DataInputStream(in).readFully(body);
    URI uri = URI.create(request[1]);
    Map<String, String> params = parseParams(uri.getRawQuery());
    params.putAll(parseParams(new String(body, "UTF-8")));
    int status = 200;
    String json;
    try {
      json = answer(uri.getPath(), params);
    } catch (Failure failure) {
      status = failure.status;
      json = failure.getMessage();
    }
    byte[] bytes = json.getBytes("UTF-8");
    out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Bad Request") + "\r\nContent-Type: text/javascript; charset=UTF-8\r\n"
        + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
    out.write(bytes);
    out.flush();
  }

  private static String answer(String path, Map<String, String> params) {
    // This stub ignores the format parameter and always answers in JSON, whereas Facebook's legacy
    // REST API answers in XML unless format=json is asked.
    if (path.endsWith("/restserver.php")) {
      if (!"friends.getAppUsers".equalsIgnoreCase(params.get("method"))) {
        throw legacyError(3, "Unknown method");
      }
      List<String> ids = new ArrayList<String>();
      for (String[] friend : friends(currentUser(params, true))) {
        if (APP_USERS.contains(friend[0])) {
          ids.add(friend[0]);
        }
      }
      return "[" + String.join(",", ids) + "]";
    }
    if (path.equals("/method/fql.query")) {
      return fql(params.get("query"));
    }
    // In this stub a versioned path such as /v2.3/me takes its version segment as the id and
    // fails, unlike Facebook's Graph API, which accepts the version prefix.
    String[] parts = path.substring(1).split("/");
    String[] user = "me".equals(parts[0]) ? currentUser(params, false) : userById(parts[0]);
    if (user == null) {
      throw graphError("GraphMethodException", 100, "Unsupported get request.");
    }
    if (parts.length == 1) {
      return object(user, params.get("fields"));
    }
    if (parts.length == 2 && "friends".equals(parts[1])) {
      List<String> data = new ArrayList<String>();
      for (String[] friend : friends(user)) {
        data.add(object(friend, params.get("fields")));
      }
      return "{\"data\":[" + String.join(",", data) + "]}";
    }
    throw graphError("GraphMethodException", 100, "Unsupported get request.");
  }

  private static String fql(String query) {
    Matcher select = FQL.matcher(query == null ? "" : query.trim());
    if (!select.matches()) {
      throw legacyError(601, "Parser error: only SELECT ... FROM user WHERE uid=... is served");
    }
    List<String> rows = new ArrayList<String>();
    // Only uid=N conditions joined by OR are read, so this stub rejects Facebook FQL forms such as
    // uid IN (...) with error 601, unlike Facebook, which accepts them.
    for (String condition : select.group(2).trim().split("(?i)\\s+OR\\s+")) {
      Matcher uid = UID.matcher(condition.trim());
      if (!uid.matches()) {
        throw legacyError(601, "Parser error: unexpected condition " + condition);
      }
      String[] user = userById(uid.group(1));
      if (user != null) {
        rows.add(object(user, select.group(1)));
      }
    }
    return "[" + String.join(",", rows) + "]";
  }

  /** The user as a JSON object of the asked Graph fields or FQL columns (comma separated). */
  private static String object(String[] user, String fields) {
    List<String> members = new ArrayList<String>();
    for (String field : (fields == null ? "id,name,first_name,last_name,gender" : fields).split(",")) {
      field = field.trim();
      members.add(quote(field) + ":" + value(user, field));
    }
    return "{" + String.join(",", members) + "}";
  }

  private static String value(String[] user, String field) {
    String pictureUrl = "https://graph.facebook.com/" + user[0] + "/picture";
    switch (field) {
      case "id": return quote(user[0]);
      case "uid": return user[0];
      case "name": return quote(user[1] + " " + user[2]);
      case "first_name": return quote(user[1]);
      case "last_name": return quote(user[2]);
      case "gender":
      case "sex": return quote(user[3]);
      case "email": return quote(user[4]);
      case "picture": return "{\"data\":{\"url\":" + quote(pictureUrl) + ",\"is_silhouette\":false}}";
      case "pic": return quote(pictureUrl);
      // An unknown column in an FQL query also lands here and gets this Graph-style error with
      // status 400, while Facebook answered FQL errors in the legacy error_code and error_msg
      // form.
      default: throw graphError("OAuthException", 100, "(#100) Tried accessing nonexisting field (" + field + ")");
    }
  }

  private static String[] currentUser(Map<String, String> params, boolean legacy) {
    for (String[] user : USERS) {
      if (user[5].equals(params.get("access_token"))) {
        return user;
      }
    }
    throw legacy ? legacyError(102, "Session key invalid or no longer valid")
        : graphError("OAuthException", 2500, "An active access token must be used to query information about the current user.");
  }

  private static String[] userById(String id) {
    for (String[] user : USERS) {
      if (user[0].equals(id)) {
        return user;
      }
    }
    return null;
  }

  private static List<String[]> friends(String[] user) {
    List<String[]> friends = new ArrayList<String[]>();
    for (String[] pair : FRIENDS) {
      if (pair[0].equals(user[0])) {
        friends.add(userById(pair[1]));
      } else if (pair[1].equals(user[0])) {
        friends.add(userById(pair[0]));
      }
    }
    return friends;
  }

  private static Map<String, String> parseParams(String encoded) throws IOException {
    Map<String, String> params = new HashMap<String, String>();
    if (encoded != null && encoded.length() > 0) {
      for (String pair : encoded.split("&")) {
        int eq = pair.indexOf('=');
        params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    return params;
  }

  private static String readLine(InputStream in) throws IOException {
    StringBuilder line = new StringBuilder();
    for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
      if (c != '\r') {
        line.append((char) c);
      }
    }
    return line.toString();
  }

  private static String quote(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  private static Failure graphError(String type, int code, String message) {
    return new Failure(400, "{\"error\":{\"message\":" + quote(message) + ",\"type\":" + quote(type) + ",\"code\":" + code + "}}");
  }

  private static Failure legacyError(int code, String message) {
    return new Failure(200, "{\"error_code\":" + code + ",\"error_msg\":" + quote(message) + "}");
  }

  /** An error answer: Graph errors go with status 400, legacy REST errors with 200. */
  private static class Failure extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int status;

    Failure(int status, String json) {
      super(json);
      this.status = status;
    }
  }
}
