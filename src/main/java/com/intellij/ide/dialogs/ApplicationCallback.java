package com.intellij.ide.dialogs;

/** Run on the event thread with the value a licensing future completed with. */
@FunctionalInterface
public interface ApplicationCallback {
  void run(Object application);
}
