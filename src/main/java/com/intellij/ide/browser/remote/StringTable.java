package com.intellij.ide.browser.remote;

/**
 * The key of a remote-session entry's property; its keys are reached only through the reflection helper's encoded
 * field lookups. It also holds the control table the remote-session classes read at the top of their methods:
 * present (non-null), which takes the code's own path.
 */
public final class StringTable {
  private static final String[] TABLE = new String[0];

  public static String[] load() {
    return TABLE;
  }

  public static String[] table() {
    return TABLE;
  }
}
