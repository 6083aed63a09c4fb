package com.intellij.ide.browser.remote;

/** A message of the licence flow shown in a page's banner: its text, the actions beside it, and whether it closes. */
public class ActionDialogDescriptor {
  private final String text;
  private final ActionRunnable[] actions;
  private final boolean closeable;

  public ActionDialogDescriptor(String text, ActionRunnable[] actions, boolean closeable) {
    this.text = text;
    this.actions = actions;
    this.closeable = closeable;
  }

  public String getText() {
    return text;
  }

  public ActionRunnable[] getActions() {
    return actions;
  }

  public boolean isCloseable() {
    return closeable;
  }
}
