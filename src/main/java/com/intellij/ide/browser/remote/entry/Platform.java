package com.intellij.ide.browser.remote.entry;

/** An entry that stands for the platform. */
public interface Platform {
}
