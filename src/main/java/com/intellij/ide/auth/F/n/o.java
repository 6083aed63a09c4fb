package com.intellij.ide.auth.F.n;

/** The licence handle of a client that a page of the licence dialog shows. */
public interface o {
}
