package com.intellij.ide.auth;

/** A licence source that a licence manager holds: a licence server it takes tickets from. */
public interface L {
}
