package com.intellij.ide.auth.A;

/** A failure of a licence-server request; it carries the text to show. */
public class n8 extends RuntimeException {
  public n8(String message) {
    super(message);
  }
}
