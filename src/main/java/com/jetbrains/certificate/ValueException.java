package com.jetbrains.certificate;

/**
 * Checked exception holding a message and its CertificateChainValidator; overriding
 * fillInStackTrace skips stack capture entirely.
 */
class ValueException extends Exception {

  final CertificateChainValidator validator;

  ValueException(final CertificateChainValidator validator,
                 final String message) {
    super(message);
    this.validator = validator;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
