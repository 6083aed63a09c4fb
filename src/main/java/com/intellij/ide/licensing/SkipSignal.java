package com.intellij.ide.licensing;

/** Thrown by the JSON bridge's walker to stop reading a document. */
public class SkipSignal extends RuntimeException {
  public SkipSignal() {
    super(null, null, false, false);
  }
}
