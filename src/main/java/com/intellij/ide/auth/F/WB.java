package com.intellij.ide.auth.F;

/** The licence dialog's configuration as its store loads it. */
public interface WB {
}
