package com.intellij.ide.browser.remote.entry;

/** An entry that refers to a remote entry. */
public interface RemoteRef {
}
