package com.intellij.ide.statistics.eventlog;

/**
 * The kind of error a session event reports. Its values are reached only through {@code StringTable}'s encoded
 * field lookups, whose names are not in the files.
 */
public enum ErrorKind {
}
