package com.intellij.ide.browser.remote;

/** A settings action of a trial's handlers. */
public interface SettingsAction {
}
