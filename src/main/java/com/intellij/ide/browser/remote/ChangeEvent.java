package com.intellij.ide.browser.remote;

/** A consent option that the user can turn on or off; it has a text for its check box. */
public interface ChangeEvent {
  String getText();
}
