// Stand-in for the IDE platform's editor document, written from this project's calls: a text with its lines.
package com.intellij.openapi.editor

open class Document(var text: String = "") {
  val textLength: Int get() = text.length
  val lineCount: Int get() = text.count { it == '\n' } + 1

  fun getLineNumber(offset: Int): Int = text.substring(0, offset).count { it == '\n' }

  fun getLineStartOffset(line: Int): Int =
    if (line == 0) 0 else text.indices.filter { text[it] == '\n' }[line - 1] + 1

  fun getLineEndOffset(line: Int): Int = text.indexOf('\n', getLineStartOffset(line)).let { if (it < 0) text.length else it }

  fun insertString(offset: Int, s: CharSequence) {
    text = text.substring(0, offset) + s + text.substring(offset)
  }
}
