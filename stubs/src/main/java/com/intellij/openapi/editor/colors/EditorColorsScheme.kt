// Stand-in for the IDE platform's editor colour scheme, written from this project's calls: a scheme known by its name,
// mapping attribute keys to their attributes.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes

open class EditorColorsScheme(val name: String, private val attributes: Map<TextAttributesKey, TextAttributes> = emptyMap()) {
  val keys: Set<TextAttributesKey> get() = attributes.keys

  fun getAttributes(key: TextAttributesKey): TextAttributes? = attributes[key]
}
