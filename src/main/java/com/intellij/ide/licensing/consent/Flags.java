package com.intellij.ide.licensing.consent;

/** The consent helper's control words: the primary one is set and the secondary one is not, the code's own path. */
final class Flags {
  private Flags() {
  }

  static int primary() {
    return 1;
  }

  static int secondary() {
    return 0;
  }
}
