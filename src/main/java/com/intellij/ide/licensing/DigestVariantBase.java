package com.intellij.ide.licensing;

/**
 * The licence status a session resolves. Its values are reached only through {@code StringTable}'s encoded field
 * lookups, whose names are not in the files.
 */
public enum DigestVariantBase {
}
