package com.intellij.ide.licensing;

/**
 * The WMI properties the machine-id code queries. Its values are reached only through {@code StringTable}'s
 * encoded field lookups, whose names are not in the files.
 */
public enum WmiProperty {
}
