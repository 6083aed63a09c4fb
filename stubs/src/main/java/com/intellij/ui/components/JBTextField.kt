// Stand-in for the IDE platform's text field, written from this project's calls: a Swing text field with the text it
// shows while empty.
package com.intellij.ui.components

import com.intellij.util.ui.StatusText
import javax.swing.JTextField

open class JBTextField(columns: Int) : JTextField(columns) {
  private val emptyText = StatusText()

  fun getEmptyText(): StatusText = emptyText
}
