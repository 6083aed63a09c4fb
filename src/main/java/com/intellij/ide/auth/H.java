package com.intellij.ide.auth;

import kotlinx.coroutines.CoroutineScope;

/**
 * The details of a client registry, told when the licensing state changes; also a piece of work to run:
 * {@link #W()} starts it, {@link #W_3()} is the scope it belongs to.
 */
public interface H {
  CoroutineScope W_3();

  void W();
}
