package com.intellij.ide.auth.F;

/** The licence dialog's control text: absent (null), which takes the code's own path. */
final class v {
  private v() {
  }

  static String W() {
    return null;
  }
}
