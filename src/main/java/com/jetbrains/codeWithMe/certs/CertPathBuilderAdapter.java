package com.jetbrains.codeWithMe.certs;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

/**
 * A {@link CertPathBuilder} over a given service provider interface, opening up the protected constructor.
 */
final class CertPathBuilderAdapter extends CertPathBuilder {
  CertPathBuilderAdapter(CertificateChainBuilder owner, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
