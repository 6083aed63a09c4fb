package com.intellij.ide.auth;

/**
 * Base of the request holders. Its statics are an opaque flag tested by the obfuscated code:
 * {@code getCurrent()} answers the array last stored with {@code populate}, null (the code's own
 * path) until something stores one.
 */
public abstract class ActiveRequestHolder {
  private static ActiveRequestHolder[] current;

  public static ActiveRequestHolder[] getCurrent() {
    return current;
  }

  public static void populate(ActiveRequestHolder[] holders) {
    current = holders;
  }
}
