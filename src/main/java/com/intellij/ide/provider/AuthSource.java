package com.intellij.ide.provider;

/** Where a paid plug-in gate's authorization comes from. */
public interface AuthSource {
}
