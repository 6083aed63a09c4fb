package com.intellij.ide.auth.A;

/**
 * The outcome of attaching a licence source to a client's channel. Its values are reached only through the
 * reflection helper's encoded field lookups, whose names are not in the files.
 */
public enum nK {
}
