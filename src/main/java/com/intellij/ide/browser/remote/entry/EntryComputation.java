package com.intellij.ide.browser.remote.entry;

/** A computation an entry started over its properties. */
public interface EntryComputation {
}
