package com.intellij.ide.browser.remote;

/** An entry that is an action of the session. */
public interface SessionAction {
}
