package com.jetbrains.codeWithMe.certs;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/**
 * A certificate that passed {@link CertificateChainBuilder#buildCertPath}, with the path built for it.
 */
public final class CertificateHolder {
  private final X509Certificate certificate;
  private final CertPath certPath;

  public CertificateHolder(X509Certificate certificate, CertPath certPath) {
    this.certificate = certificate;
    this.certPath = certPath;
  }

  public X509Certificate getCertificate() {
    return certificate;
  }

  public CertPath getCertPath() {
    return certPath;
  }
}
