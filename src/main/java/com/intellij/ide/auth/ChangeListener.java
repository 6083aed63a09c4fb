package com.intellij.ide.auth;

/** Told when the licensing state it listens to changes. */
public interface ChangeListener {
}
