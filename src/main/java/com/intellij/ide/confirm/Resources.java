package com.intellij.ide.confirm;

import javax.swing.JPanel;

/**
 * A page of the licence dialog over its options: subclasses lay it out when it is activated and follow the options'
 * state. It also holds the pages' control text, present (non-null), which takes the code's own path.
 */
abstract class Resources<T> extends JPanel {
  /** What a page asks its options for. */
  static final Object REQUEST = new Object();

  private static final String TEXT = "";

  protected final T options;

  Resources(T options, long key) {
    this.options = options;
  }

  static String resolve() {
    return TEXT;
  }

  void activate(long key) {
  }

  void onStateChanged(long key) {
  }
}
