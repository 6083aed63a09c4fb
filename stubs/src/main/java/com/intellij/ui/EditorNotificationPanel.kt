// Stand-in for the IDE platform's notification banner, written from this project's calls: a coloured
// panel with a text and a close action.
package com.intellij.ui

import java.awt.Color
import javax.swing.JLabel
import javax.swing.JPanel

open class EditorNotificationPanel(background: Color) : JPanel() {
  private val label = JLabel()
  private var closeAction: Runnable? = null

  init {
    this.background = background
    add(label)
  }

  var text: String
    get() = label.text
    set(value) {
      label.text = value
    }

  fun setCloseAction(action: Runnable) {
    closeAction = action
  }

  /** The kind of a banner: how it is coloured. */
  enum class Status { Info, Success, Warning, Error, Promo }
}
