package com.intellij.ide.auth.F;

/** Supplies the texts of the licence dialog's pages. */
public interface Wd {
}
