// Stand-in for the IDE platform's message bundle, written from this project's calls: its texts are not
// here, so a message is its key.
package com.intellij.ide

object IdeBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = "!$key!"
}
