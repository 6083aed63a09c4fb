// Stand-in for the IDE platform's theme-aware colour, written from this project's calls: the light theme's colour.
package com.intellij.ui

import java.awt.Color

open class JBColor(regular: Color, @Suppress("UNUSED_PARAMETER") dark: Color) : Color(regular.rgb, true) {
  /** A colour from ARGB values for the light and the dark theme. */
  constructor(regular: Int, dark: Int) : this(Color(regular, true), Color(dark, true))

  companion object {
    @JvmField
    val PINK: JBColor = JBColor(Color.PINK, Color.PINK)

    @JvmField
    val MAGENTA: JBColor = JBColor(Color.MAGENTA, Color.MAGENTA)

    @JvmStatic
    fun background(): Color = Color.WHITE

    @JvmStatic
    fun namedColor(name: String, defaultColor: Color): JBColor = defaultColor as? JBColor ?: JBColor(defaultColor, defaultColor)
  }
}
