package com.intellij.ide.browser.remote;

/** The outcome of a request: canceled, or the value it settled on. */
public interface Handle<T> {
  boolean canceled(long key);

  T getValue(int keyHigh, char keyMiddle, short keyLow);
}
