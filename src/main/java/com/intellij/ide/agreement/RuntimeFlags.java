package com.intellij.ide.agreement;

/** The agreement updater's control words: the primary one is not set and the secondary one is, the code's own path. */
final class RuntimeFlags {
  private RuntimeFlags() {
  }

  static int primary() {
    return 0;
  }

  static int secondary() {
    return 1;
  }
}
