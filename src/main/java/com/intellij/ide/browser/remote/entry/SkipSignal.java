package com.intellij.ide.browser.remote.entry;

/** An entry that is skipped. */
public interface SkipSignal {
}
