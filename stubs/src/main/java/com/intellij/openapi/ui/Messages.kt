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

  @JvmStatic
  fun getWarningIcon(): javax.swing.Icon? = javax.swing.UIManager.getIcon("OptionPane.warningIcon")

  /** 0 when the user chose [okText]; with no screen the question is logged and answered cancel. */
  @JvmStatic
  fun showOkCancelDialog(project: com.intellij.openapi.project.Project?, message: String, title: String, okText: String, cancelText: String, icon: javax.swing.Icon?): Int {
    if (ApplicationManager.getApplication().isHeadlessEnvironment()) {
      log.warn("$title: $message")
      return 1
    }
    val answer = JOptionPane.showOptionDialog(null, message, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, icon, arrayOf(okText, cancelText), okText)
    return if (answer == 0) 0 else 1
  }
}
