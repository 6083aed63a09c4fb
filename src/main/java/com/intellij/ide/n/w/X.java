package com.intellij.ide.n.w;

/** A listener a session peer calls back. */
public interface X {
}
