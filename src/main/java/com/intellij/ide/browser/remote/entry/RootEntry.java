package com.intellij.ide.browser.remote.entry;

/** The root entry of a remote session. */
public interface RootEntry {
}
