package com.intellij.ide.n;

/** A client (a licensed product) of the licence dialog. */
public interface b {
}
