package com.intellij.ide.auth.A;

/** A licence from an activation code. */
public class Cc extends Cf {
}
