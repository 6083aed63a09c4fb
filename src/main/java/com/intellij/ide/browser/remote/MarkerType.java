package com.intellij.ide.browser.remote;

/** An entry that only marks a kind. */
public interface MarkerType {
}
