package com.intellij.platform.lsp.util

import com.intellij.openapi.editor.Document
import com.intellij.openapi.util.TextRange
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range

/** The LSP position (line, and character within the line) of [offset] in [document]. */
fun getLsp4jPosition(document: Document, offset: Int): Position {
  val line = document.getLineNumber(offset)
  return Position(line, offset - document.getLineStartOffset(line))
}

@JvmName("getLsp4jPositionOf")
fun Document.getLsp4jPosition(offset: Int): Position = getLsp4jPosition(this, offset)

/** The offset of [position] in this document, or null when the document has no such line or character. */
fun Document.getOffsetInDocument(position: Position): Int? {
  if (position.line < 0 || position.line >= lineCount || position.character < 0) return null
  val lineStart = getLineStartOffset(position.line)
  val offset = lineStart + position.character
  return if (offset > getLineEndOffset(position.line)) null else offset
}

/** The text range of [range] in this document, or null when either end does not map into it. */
fun Document.getRangeInDocument(range: Range): TextRange? {
  val start = getOffsetInDocument(range.start) ?: return null
  val end = getOffsetInDocument(range.end) ?: return null
  return if (start <= end) TextRange(start, end) else null
}
