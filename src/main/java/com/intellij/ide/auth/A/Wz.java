package com.intellij.ide.auth.A;

/** The licence server refused the request. */
public class Wz extends RuntimeException {
  public Wz(String message) {
    super(message);
  }
}
