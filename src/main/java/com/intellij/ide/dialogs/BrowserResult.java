package com.intellij.ide.dialogs;

/**
 * The result a licence check's browser step gives. Its values are reached only through {@code StringTable}'s
 * encoded field lookups, whose names are not in the files.
 */
public enum BrowserResult {
}
