// Stand-in for the IDE platform's string helpers, written from this project's calls.
package com.intellij.util.text

/** Null for an empty string, or (with [nullizeSpaces]) a blank one; else the string. */
fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || (nullizeSpaces && isBlank())) null else this
