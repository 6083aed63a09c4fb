package com.intellij.ide.auth.F.n;

/** The licence dialog presenter's control table: present (non-null), which takes the code's own path. */
final class u {
  private static final String[] TABLE = new String[0];

  private u() {
  }

  static String[] W() {
    return TABLE;
  }
}
