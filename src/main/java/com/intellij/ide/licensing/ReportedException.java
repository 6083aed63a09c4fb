package com.intellij.ide.licensing;

/** A licence could not be saved; the cause has been reported. */
public class ReportedException extends Exception {
  public ReportedException(Throwable cause) {
    super(cause);
  }
}
