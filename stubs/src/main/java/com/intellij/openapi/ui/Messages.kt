// Stand-in for the IDE platform's message dialogs, written from this project's calls: a modal message box,
// or a line in the log where no screen is attached.
package com.intellij.openapi.ui

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import javax.swing.JOptionPane

object Messages {
  private val log = Logger.getInstance(Messages::class.java)

  @JvmStatic
  fun showErrorDialog(message: String, title: String) {
    if (ApplicationManager.getApplication().isHeadlessEnvironment()) log.warn("$title: $message")
    else JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE)
  }
}
