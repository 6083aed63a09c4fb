package com.intellij.ide.licensing;

/**
 * The state of a component's plug-in refresh. Its values are reached only through {@code StringTable}'s encoded
 * field lookups, whose names are not in the files.
 */
public enum Status {
}
