// Stand-in for the IDE platform's message bundle, written from this project's calls: the platform's texts are not
// here, so a message is its key followed by its parameters.
package com.intellij.ide

object IdeBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String =
    if (params.isEmpty()) key else key + params.joinToString(", ", " (", ")")
}
