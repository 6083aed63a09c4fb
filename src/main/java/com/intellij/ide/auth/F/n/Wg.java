package com.intellij.ide.auth.F.n;

/** The handler the licence dialog's presenter keeps for one client: its page shows the handler's view. */
public interface Wg {
}
