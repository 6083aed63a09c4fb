package com.intellij.ide.licensing;

/**
 * The state of a licensing session at startup. Its values are reached only through {@code StringTable}'s encoded
 * field lookups, whose names are not in the files.
 */
public enum SessionState {
}
