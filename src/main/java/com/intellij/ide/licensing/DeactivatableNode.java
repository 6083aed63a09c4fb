package com.intellij.ide.licensing;

/** A licence source that is deactivated when another one is chosen. */
public interface DeactivatableNode {
  void deactivate(long key);
}
