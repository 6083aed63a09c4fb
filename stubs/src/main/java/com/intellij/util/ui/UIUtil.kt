// Stand-in for the IDE platform's UI helpers, written from this project's calls: the light theme's list colours.
package com.intellij.util.ui

import java.awt.Color

object UIUtil {
  private val selectionBackground = Color(0xD5, 0xE1, 0xF5)

  @JvmStatic
  fun getListBackground(): Color = Color.WHITE

  @JvmStatic
  fun getListBackground(selected: Boolean, focused: Boolean): Color = if (selected) selectionBackground else Color.WHITE

  @JvmStatic
  fun getListForeground(selected: Boolean, focused: Boolean): Color = Color.BLACK
}
