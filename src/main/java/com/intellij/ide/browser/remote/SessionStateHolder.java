package com.intellij.ide.browser.remote;

/** An entry that holds a session's consent state. */
public interface SessionStateHolder {
}
