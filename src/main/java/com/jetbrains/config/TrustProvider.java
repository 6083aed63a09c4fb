/*
 * Named trust source whose default getTrustManager returns null unless an implementer overrides
 * it.
 */
package com.jetbrains.config;

import javax.net.ssl.X509TrustManager;

public interface TrustProvider {

  String getName();

  default X509TrustManager getTrustManager(final long c) {
    return null;
  }

  String describe(int i, char c, short s);
}
