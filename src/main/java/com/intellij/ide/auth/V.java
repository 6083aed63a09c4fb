package com.intellij.ide.auth;

/**
 * Opaque flag holder tested by the obfuscated code: {@code W()} answers the array last stored with
 * {@code W(V[])}, and null (the code's own path) until something stores one.
 */
public final class V {
  private static V[] flags;

  public static V[] W() {
    return flags;
  }

  public static void W(V[] value) {
    flags = value;
  }
}
