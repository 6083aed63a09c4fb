package com.intellij.ide.licensing.strings;

/** A source of one text, asked for with the caller's key. */
public interface StringSource {
  String getString(long key);
}
