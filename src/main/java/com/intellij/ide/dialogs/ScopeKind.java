package com.intellij.ide.dialogs;

/**
 * The scope a licence dialog is shown in. Its values are reached only through {@code StringTable}'s encoded field
 * lookups, whose names are not in the files.
 */
public enum ScopeKind {
}
