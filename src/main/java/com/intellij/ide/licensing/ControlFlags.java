package com.intellij.ide.licensing;

/** The machine-id code's control table: present (non-null), which takes the code's own path. */
public final class ControlFlags {
  private static final int[] TABLE = new int[0];

  private ControlFlags() {
  }

  public static int[] current() {
    return TABLE;
  }
}
