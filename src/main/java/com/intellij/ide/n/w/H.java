package com.intellij.ide.n.w;

/** A listener told of a session peer's value. */
public interface H {
}
