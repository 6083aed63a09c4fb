// Stand-in for the IDE platform's font facts, written from this project's calls: whether a font is monospaced.
package com.intellij.util.ui

import java.awt.Font
import java.awt.font.FontRenderContext

object FontInfo {
  private val context = FontRenderContext(null, false, false)

  /** Whether a narrow and a wide letter take the same width in [font]. */
  @JvmStatic
  fun isMonospaced(font: Font): Boolean =
    font.getStringBounds("l", context).width == font.getStringBounds("W", context).width
}
