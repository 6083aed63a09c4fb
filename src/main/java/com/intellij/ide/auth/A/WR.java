package com.intellij.ide.auth.A;

/** The licence dialog's session handler: it holds the clients' channels and the client registry works for it. */
public class WR {
}
