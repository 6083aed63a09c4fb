package com.intellij.ide.auth.F.n;

/** A client handler of the licence dialog that also takes the dialog's configuration and its updates. */
public abstract class M implements Wg {
}
