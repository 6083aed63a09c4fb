package com.intellij.ide.auth.F;

/** The licence dialog's view of a session peer. */
public interface C {
}
