package com.intellij.ide.auth.F;

/** An update of the licence dialog's state, handed on to each client handler. */
public interface Wb {
}
