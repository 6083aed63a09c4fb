package com.intellij.ide.auth.W;

/** An event of the licence dialog's state that a presenter listens to. */
public interface W {
}
