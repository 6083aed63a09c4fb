package com.intellij.ide.auth.F;

/** The licence dialog's texts, read from its client registry. */
class e implements Wd {
  private final WC registry;

  e(long key, WC registry) {
    this.registry = registry;
  }
}
