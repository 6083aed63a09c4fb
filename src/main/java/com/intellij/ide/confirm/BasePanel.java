package com.intellij.ide.confirm;

import com.intellij.ide.dialogs.ActionHost;

import javax.swing.JPanel;

/** A page of the licence dialog over its model, hosted where its actions run; subclasses fill it when it is shown. */
abstract class BasePanel<M> extends JPanel {
  protected final ActionHost host;
  protected final M model;

  BasePanel(ActionHost host, long key, M model) {
    this.host = host;
    this.model = model;
  }

  abstract void onShow(long key);
}
