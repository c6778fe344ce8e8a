/*
 * Routes every Graph API call through one fixed HTTP proxy by giving the default client a
 * requestor whose connections all open through that proxy. The legacy client reuses the same
 * requestor.
 */
package com.restfb;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * The Graph API client with every request sent through the HTTP proxy at proxyIp:proxyPort.
 */
public class ProxyFacebookClient extends DefaultFacebookClient {

  public ProxyFacebookClient(String accessToken, String proxyIp, int proxyPort) {
    super(accessToken, new ProxyWebRequestor(proxyIp, proxyPort), new DefaultJsonMapper());
  }

  /** Opens every connection through the HTTP proxy (CONNECT for https). */
  static class ProxyWebRequestor extends DefaultWebRequestor {

    private final Proxy proxy;

    ProxyWebRequestor(String proxyIp, int proxyPort) {
      // A host name given here is resolved once, when the address is built, and the same proxy
      // then serves every connection this requestor opens.
      proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, proxyPort));
    }

    @Override
    protected HttpURLConnection openConnection(URL url) throws IOException {
      return (HttpURLConnection) url.openConnection(proxy);
    }
  }
}
