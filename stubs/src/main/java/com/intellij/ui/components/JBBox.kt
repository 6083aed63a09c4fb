// Stand-in for the IDE platform's box, written from this project's calls: a Swing box.
package com.intellij.ui.components

import javax.swing.Box

open class JBBox(axis: Int) : Box(axis) {
  companion object {
    @JvmStatic
    fun createHorizontalBox(): JBBox = JBBox(javax.swing.BoxLayout.X_AXIS)
  }
}
