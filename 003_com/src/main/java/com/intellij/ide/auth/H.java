package com.intellij.ide.auth;

/** The details of a client registry, told when the licensing state changes. */
public interface H {
}
