package com.intellij.ide.consent;

/** The consent helpers' control word: zero, which takes the code's own path. */
final class ControlFlags {
  private ControlFlags() {
  }

  static int mode() {
    return 0;
  }
}
