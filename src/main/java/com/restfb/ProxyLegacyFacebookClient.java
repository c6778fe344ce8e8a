/*
 * Sends legacy REST API calls through the HTTP proxy by reusing the Graph client's package-private
 * proxy requestor with a default JSON mapper.
 */
package com.restfb;

/**
 * The legacy REST API client with every request sent through the HTTP proxy at proxyIp:proxyPort.
 */
public class ProxyLegacyFacebookClient extends DefaultLegacyFacebookClient {

  public ProxyLegacyFacebookClient(String accessToken, String proxyIp, int proxyPort) {
    super(accessToken, new ProxyFacebookClient.ProxyWebRequestor(proxyIp, proxyPort), new DefaultJsonMapper());
  }
}
