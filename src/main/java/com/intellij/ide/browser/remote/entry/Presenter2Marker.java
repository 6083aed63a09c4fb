package com.intellij.ide.browser.remote.entry;

/** An entry that marks a presenter. */
public interface Presenter2Marker {
}
