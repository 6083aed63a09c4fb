// Stand-in for the IDE platform's common texts, written from this project's calls.
package com.intellij

object CommonBundle {
  @JvmStatic
  fun getCancelButtonText(): String = "Cancel"
}
