package com.jetbrains.certificate;

/**
 * Checked exception carrying a message and the related CertificateChainValidator; fillInStackTrace
 * returns this, so no stack trace is recorded.
 */
class StateException extends Exception {

  final CertificateChainValidator validator;

  StateException(final CertificateChainValidator validator,
                 final String message) {
    super(message);
    this.validator = validator;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
