package com.intellij.ide.n.w;

/** The state a session peer answers for its session. */
public interface g {
}
