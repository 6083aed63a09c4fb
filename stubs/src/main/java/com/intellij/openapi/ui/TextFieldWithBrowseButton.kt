// Stand-in for the IDE platform's text field with a browse button, written from this project's calls: a text field
// whose placeholder is the status text it shows when empty.
package com.intellij.openapi.ui

import com.intellij.util.ui.StatusText
import javax.swing.JPanel

open class TextFieldWithBrowseButton : JPanel(java.awt.BorderLayout()) {
  val emptyText: StatusText = StatusText()
  private val textField = javax.swing.JTextField().also { add(it) }

  var text: String
    get() = textField.text
    set(value) { textField.text = value }
}
