package com.intellij.ide.auth.F;

import com.intellij.ide.auth.F.n.P;

import javax.swing.JPanel;

/** The left side of the licence dialog's button row, with the presenter's links. */
class M extends JPanel {
  private final P presenter;

  M(long key, P presenter) {
    this.presenter = presenter;
  }
}
