package com.intellij.ide.auth.A;

/** An evaluation licence. */
public class Ce extends Cf {
}
