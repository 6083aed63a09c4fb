package com.jetbrains.codeWithMe.certs;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

/**
 * A {@link CertPathValidator} over a given service provider interface, opening up the protected constructor.
 */
final class CertPathValidatorAdapter extends CertPathValidator {
  CertPathValidatorAdapter(CertificateChainBuilder owner, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
