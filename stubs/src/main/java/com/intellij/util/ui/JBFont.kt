// Stand-in for the IDE platform's scaled font, written from this project's calls: the label font at scale 1.
package com.intellij.util.ui

import java.awt.Font
import javax.swing.UIManager

class JBFont private constructor(font: Font) : Font(font) {
  /** This font, the given points bigger. */
  fun biggerOn(size: Float): JBFont = JBFont(deriveFont(getSize2D() + size))

  fun asBold(): JBFont = JBFont(deriveFont(BOLD))

  companion object {
    @JvmStatic
    fun regular(): JBFont = JBFont(UIManager.getFont("Label.font") ?: Font(Font.DIALOG, PLAIN, 13))
  }
}
