/*
 * Creates restfb clients for the current Graph API and for the legacy REST API. One proxy setting
 * chooses, for both kinds, between proxied clients and direct clients.
 */
package com.kt.socialnetwork.util;

import com.kt.util.InitProps;
import com.restfb.DefaultFacebookClient;
import com.restfb.DefaultLegacyFacebookClient;
import com.restfb.FacebookClient;
import com.restfb.LegacyFacebookClient;
import com.restfb.ProxyFacebookClient;
import com.restfb.ProxyLegacyFacebookClient;

public class FacebookClientFactory {

  /**
   * These static fields are read once when the class loads, so later changes to the properties
   * take effect only after a restart.
   */
  private static boolean USE_PROXY = InitProps.getInstance().getBoolean("useProxy", false);
  private static String PROXY_SERVER_IP = InitProps.getInstance().getString("proxyServerIp");
  private static int PROXY_SERVER_PORT = InitProps.getInstance().getInt("proxyServerPort");

  public static FacebookClient createFacebookClient(String accessToken) {
    FacebookClient facebookClient = null;
    if (USE_PROXY) {
      // The token is passed through unchanged, including the null that FacebookUtil.getUser
      // supplies.
      facebookClient = new ProxyFacebookClient(accessToken, PROXY_SERVER_IP, PROXY_SERVER_PORT);
    } else {
      facebookClient = new DefaultFacebookClient(accessToken);
    }

    return facebookClient;
  }

  public static LegacyFacebookClient createLegacyFacebookClient(String accessToken) {
    LegacyFacebookClient legacyFacebookClient = null;
    if (USE_PROXY) {
      // The legacy client follows the same proxy choice, so both APIs always use the same route.
      legacyFacebookClient = new ProxyLegacyFacebookClient(accessToken, PROXY_SERVER_IP, PROXY_SERVER_PORT);
    } else {
      legacyFacebookClient = new DefaultLegacyFacebookClient(accessToken);
    }

    return legacyFacebookClient;
  }
}
