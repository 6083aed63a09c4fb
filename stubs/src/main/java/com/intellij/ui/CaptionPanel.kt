// Stand-in for the IDE platform's popup caption, written from this project's calls: the panel above a popup,
// and the one that shows a title with an icon.
package com.intellij.ui

import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel

open class CaptionPanel : JPanel()

class TitlePanel(private val regular: Icon?, private val inactive: Icon?) : CaptionPanel() {
  private val label = JLabel(regular).also { add(it) }

  fun setText(text: String) {
    label.text = text
  }
}
