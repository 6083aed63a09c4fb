// Stand-in for the IDE platform's colour schemes, written from this project's calls: the global scheme maps
// attribute keys to their attributes; hyperlinks are blue, followed ones purple, both underlined.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.Color
import java.awt.Font

object CodeInsightColors {
  @JvmField
  val HYPERLINK_ATTRIBUTES: TextAttributesKey = TextAttributesKey("CTRL_CLICKABLE")

  @JvmField
  val FOLLOWED_HYPERLINK_ATTRIBUTES: TextAttributesKey = TextAttributesKey("FOLLOWED_HYPERLINK_ATTRIBUTES")
}

class EditorColorsManager private constructor() {
  val globalScheme = EditorColorsScheme("Default", mapOf(
    CodeInsightColors.HYPERLINK_ATTRIBUTES to TextAttributes(Color.BLUE, Font.PLAIN),
    CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES to TextAttributes(Color(0x80, 0x00, 0x80), Font.PLAIN)))

  companion object {
    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
