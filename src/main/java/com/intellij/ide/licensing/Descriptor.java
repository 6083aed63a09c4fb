package com.intellij.ide.licensing;

/**
 * The descriptor of a paid plug-in whose name a {@link PaidPluginGate} compares.
 * {@link #currentName()} answers the name set for the current run; no run here sets one, so it answers null,
 * and the gate compares the descriptor it is given.
 */
public class Descriptor {
  public static String currentName() {
    return null;
  }
}
