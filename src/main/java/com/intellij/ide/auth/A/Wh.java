package com.intellij.ide.auth.A;

/** A registry of one session handler's clients, under a base name. */
abstract class Wh {
  protected final WR handler;
  protected final String baseName;

  Wh(WR handler, String baseName) {
    this.handler = handler;
    this.baseName = baseName;
  }
}
