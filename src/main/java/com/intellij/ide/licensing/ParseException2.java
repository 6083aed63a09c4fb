package com.intellij.ide.licensing;

import java.io.IOException;

/** The JSON bridge met a token it cannot read. */
public class ParseException2 extends IOException {
  public ParseException2(String message) {
    super(message);
  }
}
