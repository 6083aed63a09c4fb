package com.jetbrains.config;

/** Opaque flags tested by the obfuscated code; each answers the value that takes the code's own path. */
final class Switches {
  static boolean proceed() {
    return true;
  }

  static boolean halt() {
    return false;
  }
}
