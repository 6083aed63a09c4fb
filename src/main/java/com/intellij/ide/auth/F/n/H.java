package com.intellij.ide.auth.F.n;

/** The presenter of a licence dialog page. */
public interface H {
}
