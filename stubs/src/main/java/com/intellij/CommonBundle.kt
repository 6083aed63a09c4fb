// Stand-in for the IDE platform's common texts, written from this project's calls.
package com.intellij

object CommonBundle {
  @JvmStatic
  fun getCancelButtonText(): String = "Cancel"

  /** Its texts are not here: a message is its key. */
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = key
}
