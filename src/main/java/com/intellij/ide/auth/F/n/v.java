package com.intellij.ide.auth.F.n;

/** The model of the licence dialog's confirm-action page: the client, its handle, and whether the action is offered. */
public interface v {
}
