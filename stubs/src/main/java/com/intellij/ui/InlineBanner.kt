// Stand-in for the IDE platform's inline banner, written from this project's calls: a panel with a message of a
// status, action links, and a close button that runs the close action and hides the banner.
package com.intellij.ui

import java.awt.FlowLayout
import javax.swing.JButton
import javax.swing.JLabel
import javax.swing.JPanel

open class InlineBanner(message: String, status: EditorNotificationPanel.Status) : JPanel(FlowLayout(FlowLayout.LEFT)) {
  private val closeButton = JButton("\u00d7")
  private var closeAction: Runnable? = null

  init {
    add(JLabel(message))
    add(closeButton)
    closeButton.addActionListener {
      closeAction?.run()
      isVisible = false
    }
  }

  fun addAction(name: String, action: Runnable): InlineBanner {
    val link = JButton(name)
    link.addActionListener { action.run() }
    add(link, componentCount - 1)
    return this
  }

  fun setCloseAction(action: Runnable): InlineBanner {
    closeAction = action
    return this
  }

  fun showCloseButton(visible: Boolean): InlineBanner {
    closeButton.isVisible = visible
    return this
  }
}
