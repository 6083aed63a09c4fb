package com.intellij.ide.auth.A;

/** The client registry's control table: present (non-null), which takes the code's own path. */
final class WY {
  private static final int[] TABLE = new int[0];

  private WY() {
  }

  static int[] W_18() {
    return TABLE;
  }
}
