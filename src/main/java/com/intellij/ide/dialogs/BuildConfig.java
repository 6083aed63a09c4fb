package com.intellij.ide.dialogs;

/**
 * The client list renderer's marker: unset (null) unless a licensed client runtime is current, which takes the
 * renderer's own path.
 */
public final class BuildConfig {
  private static volatile String marker;

  private BuildConfig() {
  }

  public static String marker() {
    return marker;
  }

  public static void setMarker(String value) {
    marker = value;
  }
}
