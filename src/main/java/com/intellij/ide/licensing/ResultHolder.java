package com.intellij.ide.licensing;

/** Holds the answer to a consent request until it is given. */
public interface ResultHolder {
}
