package com.intellij.ide.auth;

/** Dispatches the licence requests of one context. */
public interface RequestDispatcher {
}
