package com.intellij.ide.browser.remote;

/** An entry that listens to the session. */
public interface SessionListener {
  void refresh();
}
