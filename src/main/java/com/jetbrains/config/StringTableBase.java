package com.jetbrains.config;

/**
 * Base of the config {@link StringTable}: answers the entry at an index of its packed table. The
 * packed table is not in the files, so it is empty and every lookup throws.
 */
abstract class StringTableBase {
  private final String[] entries = {};

  public String getString(int keyHigh, char keyMid, int index, short keyLow) {
    return entries[index];
  }
}
