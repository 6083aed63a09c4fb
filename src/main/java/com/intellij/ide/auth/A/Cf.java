package com.intellij.ide.auth.A;

/** A licence the licence manager holds; its kinds are the subclasses. */
public abstract class Cf {
}
