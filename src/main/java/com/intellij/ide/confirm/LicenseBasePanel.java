package com.intellij.ide.confirm;

import com.intellij.ide.browser.remote.EntryHandler;

import javax.swing.JPanel;

/**
 * A page of the licence dialog over an entry of the flow. The page lays itself out once, when it is first shown
 * (its subclasses' fields are set by then), and names the button that takes the focus.
 */
abstract class LicenseBasePanel<T extends EntryHandler> extends JPanel {
  protected final T handler;
  private final long key;
  private boolean laidOut;

  @SuppressWarnings("unchecked")
  LicenseBasePanel(EntryHandler handler, long key) {
    this.handler = (T) handler;
    this.key = key;
  }

  abstract void buildLayout(long key);

  /** The index of the page's button that takes the focus, or -1 for none. */
  int getFocusedButtonIndex(long key) {
    return -1;
  }

  @Override
  public void addNotify() {
    if (!laidOut) {
      laidOut = true;
      buildLayout(key);
    }
    super.addNotify();
  }
}
