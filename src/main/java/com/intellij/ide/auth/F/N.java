package com.intellij.ide.auth.F;

/** The description of the licence dialog's client registry. */
public interface N {
}
