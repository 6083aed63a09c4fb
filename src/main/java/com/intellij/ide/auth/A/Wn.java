package com.intellij.ide.auth.A;

/** A licensing session of a client, as the registry finds it. */
public interface Wn {
}
