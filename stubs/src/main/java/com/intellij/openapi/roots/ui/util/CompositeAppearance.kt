// Stand-in for the IDE platform's composite appearance, written from this project's calls: a label made of
// text pieces, each with its attributes, added at its end.
package com.intellij.openapi.roots.ui.util

import com.intellij.openapi.editor.markup.TextAttributes

class CompositeAppearance {
  private val sections = mutableListOf<Pair<String, TextAttributes?>>()

  val ending: DequeEnd = DequeEnd()

  val text: String get() = sections.joinToString("") { it.first }

  inner class DequeEnd {
    fun addText(text: String) = addText(text, null)

    fun addText(text: String, attributes: TextAttributes?) {
      sections += text to attributes
    }
  }

  override fun equals(other: Any?): Boolean = other is CompositeAppearance && other.sections == sections
  override fun hashCode(): Int = sections.hashCode()
}
