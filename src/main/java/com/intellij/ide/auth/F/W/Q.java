package com.intellij.ide.auth.F.W;

import javax.swing.JPanel;

/** An entry view over a value; it can be set to its extended state. */
public abstract class Q<V> extends g {
  protected final V value;

  Q(long key, V value) {
    this.value = value;
  }

  /** Builds the view's panel. */
  abstract JPanel W_7(long key);
}
