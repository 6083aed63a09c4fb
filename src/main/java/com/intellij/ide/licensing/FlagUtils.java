package com.intellij.ide.licensing;

/**
 * A session's licensing state, as the per-client registry sees its owner, with the registry's control table:
 * present (non-null), which takes the code's own path.
 */
public class FlagUtils extends Flags {
  private static final int[] TABLE = new int[0];

  public static int[] getFlags() {
    return TABLE;
  }
}
