package net.hi.lit.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Hands out HTTP clients for the app's requests.
 */
public class HttpRequestService {

  /**
   * A new client for each call, so no connection or state is shared between requests.
   */
  public static HttpClient getNewHttpClient() {
    return new DefaultHttpClient();
  }
}
