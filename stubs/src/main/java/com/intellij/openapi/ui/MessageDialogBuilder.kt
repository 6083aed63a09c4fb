// Stand-in for the IDE platform's message dialog builder, written from this project's calls: a yes/no question in a
// modal box; with no screen the question is logged and answered no.
package com.intellij.openapi.ui

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import java.awt.Component
import javax.swing.JOptionPane

object MessageDialogBuilder {
  @JvmStatic
  fun yesNo(title: String, message: String): YesNo = YesNo(title, message)

  class YesNo internal constructor(private val title: String, private val message: String) {
    private var yesText = "Yes"
    private var noText = "No"

    fun yesText(text: String): YesNo = apply { yesText = text }

    fun noText(text: String): YesNo = apply { noText = text }

    /** True when the user chose yes. */
    fun ask(parent: Component?): Boolean {
      if (ApplicationManager.getApplication().isHeadlessEnvironment()) {
        Logger.getInstance(MessageDialogBuilder::class.java).warn("$title: $message")
        return false
      }
      val options = arrayOf(yesText, noText)
      return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, yesText) == 0
    }
  }
}
