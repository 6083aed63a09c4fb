package com.jetbrains.codeWithMe.certs;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

/**
 * A {@link CertStore} over a given service provider interface, opening up the protected constructor.
 */
final class CertStoreService extends CertStore {
  CertStoreService(CertificateChainBuilder owner, CertStoreSpi spi, Provider provider, String type, CertStoreParameters params) {
    super(spi, provider, type, params);
  }
}
