/*
 * Asks the default ProxySelector which proxies apply to a URL and wraps each one in a ProxyInfo.
 * describeProxies then flattens that array into one line of text.
 */
package app.proxy;

import android.content.Context;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

import app.util.CommonHelpers;

/**
 * Looks up the proxies that the default ProxySelector chooses for a URL
 */
public class ProxyFinder {
  public static ProxyInfo[] findProxies(Context context, String url) {
    ProxyInfo[] proxyServers = null;
    // URI.create throws IllegalArgumentException for a malformed url.
    URI uri = URI.create(url);
    ProxySelector selector = ProxySelector.getDefault();

    List<Proxy> proxyList = selector.select(uri);

    // An empty selection gives null rather than an empty array, so callers must check for null.
    if (proxyList.size() > 0) {
      proxyServers = new ProxyInfo[proxyList.size()];
      for (int idx = 0; idx < proxyList.size(); idx++) {
        Proxy proxy = proxyList.get(idx);
        proxyServers[idx] = new ProxyInfo(proxy);
      }
    }

    return proxyServers;
  }

  public static String describeProxies(Context context, String url) {
    String result = "";
    ProxyInfo[] proxies = findProxies(context, url);
    // The first proxy's text starts the result and each later one is added after a ';' separator.
    // With no proxies the result is an empty string, and a DIRECT entry adds empty text.
    if (proxies != null && proxies.length != 0) {
      result = proxies[0].toString();
      for (int i = 1; i < proxies.length; i++) {
        result = CommonHelpers.newBuilderConcatStrings(result,";").append(proxies[i].toString()).toString();
      }
    }

    return result;
  }
}
