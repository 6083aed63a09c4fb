package com.intellij.ide.auth.A;

/** A licence source node of its own kind, which the registry treats apart. */
public abstract class W5<T> extends com.intellij.ide.n.p<T> {
}
