package com.intellij.ide.auth.A;

/** A status that can be taken off a client. */
public class Wk extends com.intellij.W.n.W {
}
