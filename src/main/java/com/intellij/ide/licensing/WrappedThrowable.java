package com.intellij.ide.licensing;

/** A licence file store failed to save its licence. */
public class WrappedThrowable extends ReportedException {
  final FileEntryStore store;

  public WrappedThrowable(FileEntryStore store, Throwable cause) {
    super(cause);
    this.store = store;
  }
}
