package com.intellij.ide.auth.A;

/** A licence the licence server refused: it carries the server's message. */
public class Cr extends Cf {
  private final String message;

  public Cr(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
