package com.intellij.ide.auth.A;

/** A licence-server ticket: a status a client holds on lease, with the access and client tokens it brought. */
public class Wk extends com.intellij.W.n.W {
}
