package com.intellij.ide.confirm;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Tells the licence-server page that its server field changed. */
class EventGroup implements DocumentListener {
  private final LicenseServerPanel panel;

  EventGroup(LicenseServerPanel panel) {
    this.panel = panel;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    panel.onStateChanged(0L);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    panel.onStateChanged(0L);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    panel.onStateChanged(0L);
  }
}
