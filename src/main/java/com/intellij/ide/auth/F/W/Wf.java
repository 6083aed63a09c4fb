package com.intellij.ide.auth.F.W;

import com.intellij.ide.auth.F.n.H;
import com.intellij.ide.auth.F.t;

import javax.swing.JPanel;

/** A page of the licence dialog over its presenter, hosted where its actions run; subclasses fill it when it is shown. */
abstract class Wf<T extends H> extends JPanel {
  protected final t host;
  protected final T presenter;

  @SuppressWarnings("unchecked")
  Wf(t host, long key, H presenter) {
    this.host = host;
    this.presenter = (T) presenter;
  }

  abstract void A(long key);
}
