package com.intellij.ide.licensing;

/**
 * A licence policy's answer for a source. Its values are reached only through {@code StringTable}'s encoded field
 * lookups, whose names are not in the files.
 */
public enum PolicyDecision {
}
