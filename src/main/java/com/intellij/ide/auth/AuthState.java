package com.intellij.ide.auth;

/** The account state a licence flow builds its account links from. */
public interface AuthState {
}
