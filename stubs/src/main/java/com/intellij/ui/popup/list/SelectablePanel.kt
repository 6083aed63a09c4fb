// Stand-in for the IDE platform's selectable list-cell panel, written from this project's calls: a panel that
// holds its content and the colour, arc and insets of its selection.
package com.intellij.ui.popup.list

import java.awt.BorderLayout
import java.awt.Color
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.JPanel

open class SelectablePanel : JPanel(BorderLayout()) {
  var selectionColor: Color? = null
  var selectionArc: Int = 0
  var selectionInsets: Insets = Insets(0, 0, 0, 0)

  companion object {
    @JvmStatic
    fun wrap(component: JComponent): SelectablePanel = SelectablePanel().also { it.add(component, BorderLayout.CENTER) }
  }
}
