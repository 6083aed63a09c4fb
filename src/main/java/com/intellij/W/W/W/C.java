package com.intellij.W.W.W;

/** A failure of the licence service client while it matches or reports a notification. */
public class C extends RuntimeException {
  public C(String message) {
    super(message);
  }
}
