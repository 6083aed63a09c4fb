package com.intellij.ide.browser.remote;

/** The state of the licence dialog's server page: it starts the check of the entered server. */
public interface LicenseDialogState {
  void startCheck();
}
