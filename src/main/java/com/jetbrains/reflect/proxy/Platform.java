package com.jetbrains.reflect.proxy;

/** Opaque flags tested by the obfuscated code; each answers the value that takes the code's own path. */
final class Platform {
  static boolean isEnabled() {
    return true;
  }

  static boolean isLimited() {
    return false;
  }
}
