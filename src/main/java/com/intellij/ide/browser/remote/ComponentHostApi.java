package com.intellij.ide.browser.remote;

/** An entry that hosts a component. */
public interface ComponentHostApi {
}
