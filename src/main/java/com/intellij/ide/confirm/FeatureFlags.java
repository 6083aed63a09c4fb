package com.intellij.ide.confirm;

/** The consent page's control text: present (non-null), which takes the code's own path. */
final class FeatureFlags {
  private static final String VALUE = "";

  private FeatureFlags() {
  }

  static String value() {
    return VALUE;
  }
}
