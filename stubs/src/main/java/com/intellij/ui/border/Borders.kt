// Stand-in for the IDE platform's borders, written from this project's calls: a titled border with its insets
// inside and outside, and a border known by a name.
package com.intellij.ui.border

import java.awt.Component
import java.awt.Insets
import javax.swing.border.Border
import javax.swing.border.EmptyBorder
import javax.swing.border.TitledBorder

class IdeaTitledBorder(title: String, val insideInsets: Insets, val outsideInsets: Insets) : TitledBorder(title)

class NamedBorder(val name: String, private val delegate: Border) : EmptyBorder(0, 0, 0, 0) {
  override fun getBorderInsets(c: Component): Insets = delegate.getBorderInsets(c)
}
