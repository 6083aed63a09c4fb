package com.intellij.ide.dialogs;

/**
 * Where a licence flow's action is hosted. Its values are reached only through the reflection helper's encoded field
 * lookups, whose names are not in the files.
 */
public enum ActionHost {
}
