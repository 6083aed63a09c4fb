package com.jetbrains.config;

/**
 * The licence-server client's checked failure (a refused answer, a bad signature or time stamp).
 * Its statics are the opaque flags that the obfuscated code tests; each answers the value that
 * takes the code's own path.
 */
public class AgreementUpdateException extends Exception {
  public AgreementUpdateException() {
  }

  public AgreementUpdateException(String message) {
    super(message);
  }

  public AgreementUpdateException(Throwable cause) {
    super(cause);
  }

  public static boolean isFlowSwitched() {
    return false;
  }

  public static boolean isFlowChecked() {
    return true;
  }

  public static boolean isVerificationEnabled() {
    return true;
  }

  public static boolean skipLookup() {
    return false;
  }

  public static boolean isStopped() {
    return false;
  }

  public static boolean isReady() {
    return true;
  }
}
