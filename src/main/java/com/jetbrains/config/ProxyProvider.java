/*
 * Chooses a proxy for a URL by asking ProxyProvider instances in order. Providers come from
 * ServiceLoader at class initialisation, also from the module layer when there is one, plus any
 * added through register. selectProxy converts the URL to a URI and splits a key into three parts
 * for findProxy. findProxy takes the first provider whose selector lists an HTTP or DIRECT proxy,
 * and within that list HTTP wins over DIRECT.
 */
package com.jetbrains.config;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ProxyProvider {

  /**
   * Copy-on-write, so register may run while findProxy iterates; a running loop sees the list as
   * it was when it began.
   */
  private static final List<ProxyProvider> providers = new CopyOnWriteArrayList<>();

  static {
    var c = ProxyProvider.class;

    for (var provider : ServiceLoader.load(c)) {
      providers.add(provider);
    }

    var layer = c.getModule().getLayer();

    if (layer != null) {
      for (var provider : ServiceLoader.load(layer, c)) {
        providers.add(provider);
      }
    }
  }

  public static void register(@NotNull long __codeWithMeValueKey, @NotNull ProxyProvider provider) {
    providers.add(provider);
  }

  @Nullable
  public static Proxy selectProxy(long __codeWithMeValueKey, URL url) throws IOException {
    // The XOR-ed key is split into the top 32 bits for the int, bits 16 to 31 for the char and the
    // low 16 bits for the short; for example 0x0000123456789ABC gives 0x1234, 0x5678 and 0x9ABC.
    long key = __codeWithMeValueKey ^ 0x27ae094544acL;
    try {
      return findProxy((int) (key >>> 32), (char) (key << 32 >>> 48), url.toURI(), (short) (key << 48 >>> 48));
    } catch (URISyntaxException e) {
      throw new IOException(e);
    }
  }

  @Nullable
  public static Proxy findProxy(final int a, final char c, final URI uri, final short s) {
    // Reassembles the three parts into exactly the 64 bits selectProxy split, since each shift
    // masks its part into its own range.
    long key = (long) a << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;

    for (var provider : providers) {
      ProxySelector selector = provider.getProxySelector(key ^ 0x2ba8ce8fe16L);
      if (selector == null) {
        continue;
      }

      List<Proxy> list = selector.select(uri);

      // an HTTP proxy is preferred, a direct connection is the fallback
      for (Proxy proxy : list) {
        if (proxy.type() == Proxy.Type.HTTP) {
          return proxy;
        }
      }

      for (Proxy proxy : list) {
        if (proxy.type() == Proxy.Type.DIRECT) {
          return proxy;
        }
      }
    }

    // Reached when providers is empty or none returned a selector whose list held an HTTP or
    // DIRECT entry.
    return null;
  }

  @Nullable
  public abstract ProxySelector getProxySelector(long __codeWithMeValueKey);
}
