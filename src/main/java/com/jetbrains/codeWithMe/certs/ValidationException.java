package com.jetbrains.codeWithMe.certs;

/**
 * Thrown when a certificate or its chain does not pass {@link CertificateChainBuilder#buildCertPath}.
 */
public class ValidationException extends Exception {
  public ValidationException(String message) {
    super(message);
  }

  public ValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
