package com.intellij.ide.auth.A;

/** A licence from a licence server (a floating ticket). */
public class CI extends Cf {
}
