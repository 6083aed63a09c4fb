// Stand-in for the IDE platform's accessibility helpers, written from this project's calls.
package com.intellij.util.ui.accessibility

object AccessibleContextUtil {
  /** Joins the non-empty parts with the separator. */
  @JvmStatic
  fun combineAccessibleStrings(first: String?, separator: String, second: String?): String =
    listOfNotNull(first?.takeIf { it.isNotEmpty() }, second?.takeIf { it.isNotEmpty() }).joinToString(separator)
}
