package com.intellij.ide.auth.F;

/**
 * Where a page of the licence dialog is hosted. Its values are reached only through the reflection helper's encoded
 * field lookups, whose names are not in the files.
 */
public enum t {
}
