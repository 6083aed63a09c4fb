// Stand-in for the IDE platform's string helpers, written from this project's calls.
package com.intellij.openapi.util.text

object StringUtilRt {
  @JvmStatic
  fun startsWithIgnoreCase(text: String, prefix: String): Boolean = text.startsWith(prefix, ignoreCase = true)
}
