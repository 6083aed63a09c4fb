package com.intellij.ide.licensing;

/** A licence source could not be activated. */
public class ActivationException extends Exception {
  public ActivationException(String message) {
    super(message);
  }
}
